/*
 * Robolectric tests of AsmaAllahActivity cover four areas: the list of ninety-nine names with its
 * detail panel, the recitation player's buttons and status text, the Runnable that polls the sound
 * from another thread, and the release of every player when the screen is destroyed. Before each
 * test, the recitation's length is registered with ShadowMediaPlayer so a player can be prepared
 * without real audio. Screens supplies open, all and text for building screens and reading views
 * by id.
 */
package com.app.azkar.azkarmuslim;

import static com.app.azkar.azkarmuslim.Screens.all;
import static com.app.azkar.azkarmuslim.Screens.open;
import static com.app.azkar.azkarmuslim.Screens.registerRecitation;
import static com.app.azkar.azkarmuslim.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import com.app.azkar.azkarmuslim.AsmaAllah.AsmaAllahActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsmaAllahTest {

    /**
     * Every test creates a player for the raw recitation, and ShadowMediaPlayer needs that
     * source's media info before the player is prepared.
     */
    @Before
    public void registerTheRecitation() {
        registerRecitation();
    }

    @Test
    public void ninetyNineNamesAndATapShowsTheNameAndItsMeaning() {
        AsmaAllahActivity asma = open(AsmaAllahActivity.class);
        View root = asma.getWindow().getDecorView();
        List<View> cards = all(root, R.id.card_view_asma_allah);

        // cards.get(98) is the last card, and its index of 99 shows the numbering starts at 1;
        // card 84, the 85th name, is expected to appear cut short with a trailing ellipsis.
        assertEquals(99, cards.size());
        assertEquals("99", text(cards.get(98), R.id.view_index_name));
        assertTrue(text(cards.get(84), R.id.view_name_allah).endsWith("..."));
        // Read before any tap, so the later check tests the marquee's own text, which must hold
        // the 85th name in full as " (85) name ".
        String marquee = text(root, R.id.view_text_marquee);

        // A tap fills the detail panel with that card's title and its meaning; card 3 is the
        // fourth name.
        cards.get(3).performClick();
        assertEquals(text(cards.get(3), R.id.view_name_allah), text(root, R.id.view_detail_title_asma_allah));
        assertEquals("المالك لكل شيء المتصرف فيه", text(root, R.id.view_detail_text_asma_allah));
        // After this tap the detail title is the full name rather than the list's shortened text,
        // and that full form is what the marquee has to contain.
        cards.get(84).performClick();
        assertTrue(marquee.contains(" (85) " + text(root, R.id.view_detail_title_asma_allah) + " "));
        assertEquals("صاحب العظمة والإحسان", text(root, R.id.view_detail_text_asma_allah));
    }

    @Test
    public void playerPlaysPausesStopsAndHides() throws InterruptedException {
        // A one-slot array lets the lambda pass out the player the activity creates, because a
        // lambda can only capture effectively final locals.
        final MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        ActivityController<AsmaAllahActivity> controller = Robolectric.buildActivity(AsmaAllahActivity.class).create();
        View root = controller.get().getWindow().getDecorView();
        SeekBar seekBar = root.findViewById(R.id.seekbarSound);
        // The seek bar's max arrives asynchronously, so it is polled up to 50 times at 100 ms,
        // about five seconds in all, until it reaches the registered 83000 ms.
        for (int wait = 0; wait < 50 && seekBar.getMax() != 83000; wait++) {
            Thread.sleep(100);
        }
        assertEquals(83000, seekBar.getMax());
        // Draining the main looper lets the posted duration text appear: 83000 ms is 1 minute 23
        // seconds, which shows as "1:23 " with a trailing space.
        Screens.idle();
        assertEquals("1:23 ", text(root, R.id.view_duration_sound));
        // So far the activity has only been created; start, resume and visible bring it to the
        // state in which the player buttons are clicked.
        controller.start().resume().visible();

        // Play disables its own button and starts playback, pause stops playback, and stop
        // disables both stop and pause; each step sets its own status text.
        root.findViewById(R.id.playSound).performClick();
        assertEquals("تشغيل", text(root, R.id.view_text_status_play));
        assertFalse(root.findViewById(R.id.playSound).isEnabled());
        assertTrue(player[0].isPlaying());
        root.findViewById(R.id.pauseSound).performClick();
        assertEquals("إيقاف مؤقت", text(root, R.id.view_text_status_play));
        assertFalse(player[0].isPlaying());
        root.findViewById(R.id.stopSound).performClick();
        assertEquals("إيقاف", text(root, R.id.view_text_status_play));
        assertFalse(root.findViewById(R.id.stopSound).isEnabled());
        assertFalse(root.findViewById(R.id.pauseSound).isEnabled());

        // Hiding the sound panel and reopening it with the listen button swaps which of the two is
        // visible.
        root.findViewById(R.id.btn_hide_layout_sound).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.layout_sound).getVisibility());
        root.findViewById(R.id.btn_listen_asma_allah).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_sound).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_listen_asma_allah).getVisibility());
    }

    @Test
    public void durationIsShownFromTheScreensOwnThread() throws InterruptedException {
        // The activity is itself a Runnable; run on an outside thread for a second, it must throw
        // nothing, or the handler records the error in crash[0].
        AsmaAllahActivity asma = open(AsmaAllahActivity.class);
        final Throwable[] crash = new Throwable[1];
        Thread polling = new Thread(asma);
        polling.setUncaughtExceptionHandler((thread, error) -> crash[0] = error);
        polling.start();
        // join waits at most one second, and interrupt then asks the polling loop to end.
        polling.join(1000);
        polling.interrupt();

        assertNull(crash[0]);
    }

    @Test
    public void leavingReleasesEveryPlayerAndEndsThePolling() throws Exception {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer the activity creates is recorded through its shadow, so the final state
        // of all of them can be checked.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(shadow));
        ActivityController<AsmaAllahActivity> controller = Robolectric.buildActivity(AsmaAllahActivity.class).setup();
        // The polling thread is a private field, read by reflection so the test can join it after
        // destroy.
        Field soundThread = AsmaAllahActivity.class.getDeclaredField("soundThread");
        soundThread.setAccessible(true);
        Thread polling = (Thread) soundThread.get(controller.get());

        controller.get().findViewById(R.id.playSound).performClick();
        controller.get().findViewById(R.id.stopSound).performClick();
        controller.pause().stop().destroy();
        polling.join(2000);

        assertFalse(polling.isAlive());
        // Setup, play and stop are expected to create three players in all, and destroy must have
        // released each one, which the shadow reports as State.END.
        assertEquals(3, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }
}

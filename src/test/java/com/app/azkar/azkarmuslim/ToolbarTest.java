/*
 * Checks six toolbar screens and requires that both the toolbar's up button and the Back key
 * finish each one. A signed-in user and a registered recitation are set up first so that screens
 * needing a user or the player can be built. Every screen gets the same ARGS_TITLE extra, which
 * gives DetailAzkarActivity a category to show.
 */
package com.app.azkar.azkarmuslim;

import static com.app.azkar.azkarmuslim.Screens.open;
import static com.app.azkar.azkarmuslim.Screens.registerRecitation;
import static com.app.azkar.azkarmuslim.Screens.signIn;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.app.azkar.azkarmuslim.AsmaAllah.AsmaAllahActivity;
import com.app.azkar.azkarmuslim.AzkarMuslim.AzkarActivity;
import com.app.azkar.azkarmuslim.AzkarMuslim.DetailAzkarActivity;
import com.app.azkar.azkarmuslim.ForumIslamic.AddPostForumActivity;
import com.app.azkar.azkarmuslim.ForumIslamic.ForumIslamicActivity;
import com.app.azkar.azkarmuslim.Users.ListUsersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {

    @Test
    public void upArrowAndBackLeaveEveryToolbarScreen() {
        signIn("أحمد", "ahmad@example.com");
        registerRecitation();
        Class<?>[] screens = {AzkarActivity.class, DetailAzkarActivity.class, AsmaAllahActivity.class,
                ForumIslamicActivity.class, AddPostForumActivity.class, ListUsersActivity.class};

        for (Class<?> screen : screens) {
            // The value is one of the azkar categories that DetailAzkarActivity looks up; the
            // other screens receive the same intent.
            Intent intent = new Intent().putExtra("ARGS_TITLE", "أذكار الصباح");
            Activity up = open(screen.asSubclass(Activity.class), intent);
            ViewGroup toolbar = up.findViewById(R.id.toolbar);
            // The up arrow is an ImageButton child of the toolbar, so clicking every ImageButton
            // child presses it without knowing its id.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            assertTrue(screen.getSimpleName(), up.isFinishing());

            // A fresh instance is opened for the Back check, since the first one is already
            // finishing.
            Activity back = open(screen.asSubclass(Activity.class), intent);
            back.onBackPressed();
            assertTrue(screen.getSimpleName(), back.isFinishing());
        }
    }
}

/*
 * Helpers shared by the Robolectric tests build activities, drain the main looper, type into
 * fields, and read or collect views by id. Each helper that can trigger posted work (open, answer,
 * signIn and post) ends by idling the main looper, so the caller sees the results of callbacks
 * straight away.
 */
package com.app.azkar.azkarmuslim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.ForumIslamic.AddPostForumActivity;
import com.app.azkar.azkarmuslim.Register.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** What the tests do as a person would: open a screen, type, sign in, post, and find views. */
final class Screens {

    /**
     * setup runs the activity through create, start, resume and visible; the extra idle then runs
     * whatever the screen posted to the main thread.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /**
     * Runs the tasks queued on the main looper up to the current clock time; delayed tasks wait
     * until the clock is moved on, as UsersTest does with idleMainLooper.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric plays no audio file: it is told of the recitation's length first. */
    static void registerRecitation() {
        // Media info is looked up by data source, so this URI must be the one the player is given;
        // the 0 is the preparation delay in milliseconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://com.app.azkar.azkarmuslim/" + R.raw.asma_allah),
                new ShadowMediaPlayer.MediaInfo(83000, 0));
    }

    /**
     * button is a DialogInterface constant such as BUTTON_POSITIVE, and only the most recent
     * dialog is answered.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the first view with the id under root, depth first; a missing id or a view that is
     * not a TextView ends in an exception.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Signing out first makes every call a fresh sign-in, and since the password is always the
     * same, calls differ only by name and email.
     */
    static LoginActivity signIn(String name, String email) {
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_text_name_login, name);
        type(login, R.id.edit_text_email_login, email);
        type(login, R.id.edit_text_password_login, "secret");
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return login;
    }

    static AddPostForumActivity post(String text) {
        AddPostForumActivity add = open(AddPostForumActivity.class);
        type(add, R.id.edit_text_forum, text);
        add.findViewById(R.id.btn_add_post_forum).performClick();
        idle();
        return add;
    }

    /** Every view with this id under root, in screen order: one per list item. */
    static List<View> all(View root, int id) {
        // The walk is pre-order, adding a parent before its children, which yields list rows in
        // top-to-bottom order.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    private Screens() {
    }
}

/*
 * Robolectric tests of the user screens cover three things. The first is the user list shown to
 * the account the test treats as admin. The second is the profile page, reached from the list or
 * from the main screen. The third is sign-out from the profile, with its confirmation dialog and
 * five-second delay. Users come into being by signing in through Screens.signIn.
 * ProfileUserActivity learns where it was opened from through the TYPE_DIRECTION extra, and
 * ID_USER names the user to show when it is opened from the list.
 */
package com.app.azkar.azkarmuslim;

import static com.app.azkar.azkarmuslim.Screens.all;
import static com.app.azkar.azkarmuslim.Screens.answer;
import static com.app.azkar.azkarmuslim.Screens.open;
import static com.app.azkar.azkarmuslim.Screens.signIn;
import static com.app.azkar.azkarmuslim.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.app.azkar.azkarmuslim.Register.LoginActivity;
import com.app.azkar.azkarmuslim.Users.ListUsersActivity;
import com.app.azkar.azkarmuslim.Users.ProfileUserActivity;
import com.app.azkar.azkarmuslim.helper.Sqlite.SharedPrefManager;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    @Test
    public void adminListsEveryUserAndOpensTheirProfile() {
        // The first sign-in leaves that user's document in Firestore, so after the second sign-in
        // the list has a row to find.
        signIn("سارة", "sara@example.com");
        signIn("المشرف", "forum.admin@example.com");
        ListUsersActivity users = open(ListUsersActivity.class);
        View root = users.getWindow().getDecorView();

        View sara = null;
        // Rows are matched by their name text, and the row is the name view's parent; if several
        // rows match, the last one wins.
        for (View name : all(root, R.id.view_name_user)) {
            if (text(name, R.id.view_name_user).equals("سارة")) {
                sara = (View) name.getParent();
            }
        }
        // Once the list has loaded, its progress bar must be hidden.
        assertEquals(View.GONE, root.findViewById(R.id.progress_bar_users).getVisibility());
        sara.performClick();
        Intent profile = shadowOf(users).getNextStartedActivity();
        // The list tags the profile intent with ListUsers as its TYPE_DIRECTION.
        assertEquals("ListUsers", profile.getStringExtra("TYPE_DIRECTION"));

        View page = open(ProfileUserActivity.class, profile).getWindow().getDecorView();
        assertEquals("سارة", text(page, R.id.view_name_profile));
        assertEquals("sara@example.com", text(page, R.id.view_email_profile));
        // The profile's date must match the date shown in that user's row.
        assertEquals(text(sara, R.id.view_date_user), text(page, R.id.view_date_profile));
    }

    @Test
    public void profileOfAUserWithNoDocumentStaysEmpty() {
        // An ID_USER with no stored document must leave the name and email blank rather than
        // crash.
        View page = open(ProfileUserActivity.class, new Intent()
                .putExtra("TYPE_DIRECTION", "ListUsers").putExtra("ID_USER", "no-such-user"))
                .getWindow().getDecorView();

        assertEquals("", text(page, R.id.view_name_profile));
        assertEquals("", text(page, R.id.view_email_profile));
    }

    @Test
    public void profileLeftBeforeItsUserArrives() {
        signIn("سارة", "sara@example.com");
        // Destroying right after create and then idling lets the profile's load complete after the
        // screen is gone; the test passes if nothing throws.
        Robolectric.buildActivity(ProfileUserActivity.class, new Intent()
                .putExtra("TYPE_DIRECTION", "ListUsers")
                .putExtra("ID_USER", FirebaseAuth.getInstance().getCurrentUser().getUid()))
                .create().destroy();

        Screens.idle();
    }

    @Test
    public void signOutAfterYesAndFiveSeconds() {
        signIn("أحمد", "ahmad@example.com");
        ProfileUserActivity profile = openOwnProfile();
        assertEquals("أحمد", text(profile.getWindow().getDecorView(), R.id.view_name_profile));
        assertEquals("ahmad@example.com", text(profile.getWindow().getDecorView(), R.id.view_email_profile));

        profile.findViewById(R.id.btn_logout_user).performClick();
        // Confirming shows the progress bar at once, but sign-out is delayed: after four seconds
        // of simulated time the user is still signed in.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.progress_bar).getVisibility());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);

        // One more second reaches five: the Firebase user is gone, the cached email is cleared,
        // the profile finishes and LoginActivity starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(SharedPrefManager.getInstance(profile).getUser().getUserEmail());
        assertTrue(profile.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledSignOutWarnsAndKeepsTheUser() {
        signIn("أحمد", "ahmad@example.com");
        ProfileUserActivity profile = openOwnProfile();

        profile.findViewById(R.id.btn_logout_user).performClick();
        // Cancelling shows a toast, and idling through the full five seconds checks that no
        // sign-out happens later.
        answer(DialogInterface.BUTTON_NEGATIVE);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertEquals("تم الإلغاء", ShadowToast.getTextOfLatestToast());
        assertEquals("ahmad@example.com", SharedPrefManager.getInstance(profile).getUser().getUserEmail());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
    }

    /**
     * MainActivity as TYPE_DIRECTION with no ID_USER opens the signed-in user's own profile, as
     * the name and email checks confirm.
     */
    private static ProfileUserActivity openOwnProfile() {
        return open(ProfileUserActivity.class, new Intent().putExtra("TYPE_DIRECTION", "MainActivity"));
    }
}

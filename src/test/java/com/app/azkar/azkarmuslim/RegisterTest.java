/*
 * Robolectric tests of signing in and of the main screen. They cover the launcher entry and its
 * redirect when nobody is signed in, LoginActivity's refusal of an empty field, the profile stored
 * on a first and on a later sign-in, and the buttons of MainActivity. Sign-in goes through
 * Screens.signIn, which signs out, types a name, an email and a fixed password, and clicks the
 * button. Results are checked both in SharedPrefManager and in the Firestore users collection.
 */
package com.app.azkar.azkarmuslim;

import static com.app.azkar.azkarmuslim.Screens.open;
import static com.app.azkar.azkarmuslim.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.azkar.azkarmuslim.AsmaAllah.AsmaAllahActivity;
import com.app.azkar.azkarmuslim.AzkarMuslim.AzkarActivity;
import com.app.azkar.azkarmuslim.ForumIslamic.ForumIslamicActivity;
import com.app.azkar.azkarmuslim.Register.LoginActivity;
import com.app.azkar.azkarmuslim.Register.ModelUser;
import com.app.azkar.azkarmuslim.Users.ProfileUserActivity;
import com.app.azkar.azkarmuslim.helper.Sqlite.SharedPrefManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void startWithNobodySignedInOpensSignIn() {
        // Clears any current user so MainActivity sees nobody signed in.
        FirebaseAuth.getInstance().signOut();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.azkar.azkarmuslim");
        // The package's launcher intent must point at MainActivity, the screen a home screen would
        // start.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, launch);

        // With no user, MainActivity finishes at once and starts LoginActivity instead.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldIsRefused() {
        // A filled name with an empty email is enough to get the warning, so no user appears and
        // no screen opens.
        LoginActivity login = signIn("أحمد", "");

        assertEquals("يرجى تعبئة جميع الحقول", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signInKeepsTheUserAndOpensMain() {
        // A first sign-in must finish the login screen, open MainActivity, and cache the typed
        // name and email with the Firebase uid and a non-empty date.
        LoginActivity login = signIn("أحمد", "ahmad@example.com");

        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        ModelUser kept = SharedPrefManager.getInstance(login).getUser();
        assertEquals(uid, kept.getUserId());
        assertEquals("أحمد", kept.getUserName());
        assertEquals("ahmad@example.com", kept.getUserEmail());
        assertFalse(kept.getUserDate().isEmpty());

        // The document under users/<uid> is the one LoginActivity wrote because none existed yet.
        DocumentSnapshot stored = FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult();
        assertEquals("ahmad@example.com", stored.toObject(ModelUser.class).getUserEmail());
    }

    @Test
    public void signingInAgainKeepsTheSavedProfile() {
        signIn("هدى", "huda@example.com");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Overwrites the profile with a known name, date and image, as a profile saved earlier
        // would be, before signing in again under a different name.
        FirebaseFirestore.getInstance().collection("users").document(uid)
                .set(new ModelUser(uid, "هدى", "huda@example.com", "01 Jan 2020", "file:///huda.png"));

        LoginActivity login = signIn("هدى علي", "huda@example.com");

        ModelUser stored = FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult()
                .toObject(ModelUser.class);
        // The Firestore copy and the cached copy must both still hold the earlier name, date and
        // image: the stored document wins and the newly typed name is written nowhere.
        for (ModelUser user : new ModelUser[]{stored, SharedPrefManager.getInstance(login).getUser()}) {
            assertEquals("هدى", user.getUserName());
            assertEquals("01 Jan 2020", user.getUserDate());
            assertEquals("file:///huda.png", user.getUserUrlImage());
        }
        assertTrue(login.isFinishing());
    }

    @Test
    public void mainOpensEveryScreen() {
        signIn("أحمد", "ahmad@example.com");
        MainActivity main = open(MainActivity.class);
        // Each button is paired by index with the screen it should open.
        int[] buttons = {R.id.btn_azkar, R.id.btn_asma_allah, R.id.btn_forum, R.id.btn_profile};
        Class<?>[] screens = {AzkarActivity.class, AsmaAllahActivity.class, ForumIslamicActivity.class,
                ProfileUserActivity.class};

        Intent started = null;
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass checks
            // only what its own click started.
            started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // After the loop, started holds the profile intent, which must tell ProfileUserActivity
        // that it came from MainActivity.
        assertEquals("MainActivity", started.getStringExtra("TYPE_DIRECTION"));
    }
}

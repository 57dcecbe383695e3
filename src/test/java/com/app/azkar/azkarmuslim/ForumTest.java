package com.app.azkar.azkarmuslim;

import static com.app.azkar.azkarmuslim.Screens.all;
import static com.app.azkar.azkarmuslim.Screens.answer;
import static com.app.azkar.azkarmuslim.Screens.open;
import static com.app.azkar.azkarmuslim.Screens.post;
import static com.app.azkar.azkarmuslim.Screens.signIn;
import static com.app.azkar.azkarmuslim.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.app.azkar.azkarmuslim.ForumIslamic.AddPostForumActivity;
import com.app.azkar.azkarmuslim.ForumIslamic.ForumIslamicActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Runs against the "islamic_forum" node in FirebaseDatabase. Every post goes through
 * AddPostForumActivity as a user would make it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @Before
    public void emptyForumAndSignedIn() {
        // Clearing the node makes every count start at zero. Posts left from other tests would
        // change "( n )".
        FirebaseDatabase.getInstance().getReference("islamic_forum").removeValue();
        signIn("أحمد", "ahmad@example.com");
    }

    @Test
    public void postsShowNewestFirstWithTheirCount() {
        AddPostForumActivity add = post("السلام عليكم");
        assertEquals("تمت المشاركة", ShadowToast.getTextOfLatestToast());
        // A successful post closes the add screen.
        assertTrue(add.isFinishing());
        post("جزاكم الله خيرا");

        ForumIslamicActivity forum = open(ForumIslamicActivity.class);
        View root = forum.getWindow().getDecorView();
        // The count is shown as "( n )", with spaces inside the brackets.
        assertEquals("( 2 )", text(root, R.id.view_size_forum));
        // text() reads the first item. Newest first means the second post is on top.
        assertEquals("جزاكم الله خيرا", text(root, R.id.view_text_forum));
        assertEquals("أحمد", text(root, R.id.view_name_user_forum));
        assertEquals(View.GONE, root.findViewById(R.id.progress_bar_forum_islamic).getVisibility());

        root.findViewById(R.id.card_view_input_forum).performClick();
        assertEquals(AddPostForumActivity.class.getName(),
                shadowOf(forum).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPostIsRefused() {
        // Spaces alone count as empty: nothing is posted and the add screen stays open.
        AddPostForumActivity add = post("   ");

        assertEquals("لا يمكن مشاركة نص فارغ", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        View root = open(ForumIslamicActivity.class).getWindow().getDecorView();
        assertTrue(all(root, R.id.view_text_forum).isEmpty());
    }

    @Test
    public void onlyTheOwnPostCanBeDeletedAfterYes() {
        post("منشور أحمد");
        signIn("سارة", "sara@example.com");
        post("منشور سارة");
        ForumIslamicActivity forum = open(ForumIslamicActivity.class);
        View root = forum.getWindow().getDecorView();
        List<View> deletes = all(root, R.id.btn_delete_forum);
        // Item 0 is the newest post, the signed-in user's own, and shows its delete button. The
        // other user's post keeps it hidden.
        assertEquals(View.VISIBLE, deletes.get(0).getVisibility());
        assertEquals(View.GONE, deletes.get(1).getVisibility());

        deletes.get(0).performClick();
        // Answering no keeps the post, so the count stays at 2.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("إلغاء", ShadowToast.getTextOfLatestToast());
        assertEquals("( 2 )", text(root, R.id.view_size_forum));

        deletes.get(0).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("تم الحذف", ShadowToast.getTextOfLatestToast());
        assertEquals("( 1 )", text(root, R.id.view_size_forum));
        // After the newest post is deleted, the older one is first.
        assertEquals("منشور أحمد", text(root, R.id.view_text_forum));
    }

    @Test
    public void deletingTheLastPostEmptiesTheList() {
        post("منشور وحيد");
        View root = open(ForumIslamicActivity.class).getWindow().getDecorView();

        root.findViewById(R.id.btn_delete_forum).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(all(root, R.id.view_text_forum).isEmpty());
        // The count drops to "( 0 )" and no item remains.
        assertEquals("( 0 )", text(root, R.id.view_size_forum));
    }

    @Test
    public void pullRefreshesAndALeftForumStopsListening() {
        post("الأول");
        ActivityController<ForumIslamicActivity> controller = Robolectric.buildActivity(ForumIslamicActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        View swipe = root.findViewById(R.id.swipeToRefresh);
        // A downward drag from y=10 to y=300 sets off the pull to refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        Screens.idle();
        assertEquals("( 1 )", text(root, R.id.view_size_forum));
        post("الثاني");
        // The open screen takes a new post without another pull.
        assertEquals("( 2 )", text(root, R.id.view_size_forum));

        controller.pause().stop().destroy();
        post("الثالث");
        // After destroy the count stays at 2, because the screen no longer hears new posts.
        assertEquals("( 2 )", text(root, R.id.view_size_forum));
    }

    @Test
    public void likeIsForLaterAndShareSendsThePost() {
        post("سبحان الله");
        ForumIslamicActivity forum = open(ForumIslamicActivity.class);
        View root = forum.getWindow().getDecorView();

        root.findViewById(R.id.btn_favoriate_forum).performClick();
        // The like button only shows a toast.
        assertEquals("سيتم التفعيل في التحديثات القادمة", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.btn_share_forum).performClick();
        // Share goes through a chooser. The post's text is the inner intent's EXTRA_TEXT.
        Intent share = shadowOf(forum).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("سبحان الله", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void usersListOnlyForTheAdmin() {
        View root = open(ForumIslamicActivity.class).getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.btn_list_users).getVisibility());

        // The users-list button is hidden for other users and opens ListUsersActivity for this
        // email.
        signIn("المشرف", "forum.admin@example.com");
        ForumIslamicActivity forum = open(ForumIslamicActivity.class);
        forum.findViewById(R.id.btn_list_users).performClick();
        assertEquals("com.app.azkar.azkarmuslim.Users.ListUsersActivity",
                shadowOf(forum).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Shows the forum as a live list of all posts from the islamic_forum node, newest first, with a
 * post count in the toolbar, pull-to-refresh, and a card that opens AddPostForumActivity. onCreate
 * builds the adapter over listForum and registers this activity as its click listener.
 * getDataForum then attaches a ValueEventListener that rebuilds listForum from the whole node on
 * every change. OnItemClick routes row button clicks by view id to a placeholder like action, a
 * share chooser, or a confirmed delete by the post's keyText. The listener kept in mForumListener
 * is replaced on each refresh and removed in onDestroy.
 */
package com.app.azkar.azkarmuslim.ForumIslamic;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ShareCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.Register.ModelUser;
import com.app.azkar.azkarmuslim.Users.ListUsersActivity;
import com.app.azkar.azkarmuslim.helper.Clicker.OnItemClickListener;
import com.app.azkar.azkarmuslim.helper.Sqlite.SharedPrefManager;
import com.app.azkar.azkarmuslim.helper.Toast.ToastCoustom;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class ForumIslamicActivity extends AppCompatActivity implements OnItemClickListener {

    private CardView btnPageAddForum;
    private ImageView btnListUser;
    private Toolbar toolbar;
    private TextView viewTitlePage;
    private TextView viewSizeForum;
    private ImageView viewImageUser;

    private RecyclerView recyclerForumIslamic;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AdapterForum adapterForum;
    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private DatabaseReference mDataBaseForum;
    private DatabaseReference mDataBaseLikeForum;
    private ValueEventListener mForumListener;

    private ArrayList<ModelForum> listForum;
    private ProgressBar mProgressBar;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_islamic);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewTitlePage = findViewById(R.id.title_toolbar);
        viewSizeForum = findViewById(R.id.view_size_forum);
        btnListUser = findViewById(R.id.btn_list_users);
        viewSizeForum.setVisibility(View.VISIBLE);
        viewTitlePage.setText("المنتدى الإسلامي	");

        mDataBaseForum = FirebaseDatabase.getInstance()
                .getReference("islamic_forum");

        mDataBaseLikeForum = FirebaseDatabase.getInstance()
                .getReference("like_forum");

        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();

        mSwipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        mProgressBar = findViewById(R.id.progress_bar_forum_islamic);
        ThreeBounce threeBounce = new ThreeBounce();
        mProgressBar.setIndeterminateDrawable(threeBounce);


        recyclerForumIslamic = findViewById(R.id.recycler_view_forum_islamic);
        recyclerForumIslamic.setLayoutManager(new LinearLayoutManager(this));
        recyclerForumIslamic.setHasFixedSize(true);

        listForum = new ArrayList<>();
        // The adapter holds this same list object, so onDataChange only needs to refill it.
        adapterForum = new AdapterForum(ForumIslamicActivity.this,listForum);

        // set to click
        adapterForum.setOnClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-attaching the listener makes Firebase deliver the current data again through
                // onDataChange.
                getDataForum();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        viewImageUser = findViewById(R.id.view_image_user);
        ModelUser user = SharedPrefManager.getInstance(this).getUser();
        String emailUser = user.getUserEmail();
        String urlImageUser = user.getUserUrlImage();

        Glide.with(this).
                load(urlImageUser)
                .into(viewImageUser);

        // Only the account whose saved email equals one fixed address gets the user-list button
        // made visible and clickable; for everyone else it keeps its layout visibility and has no
        // click handler.
        if (emailUser.equals("forum.admin@example.com")){
            btnListUser.setVisibility(View.VISIBLE);
            btnListUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent listUsers = new Intent(ForumIslamicActivity.this
                            ,ListUsersActivity.class);
                    startActivity(listUsers);
                }
            });
        }

        // Called after the adapter and views exist, because onDataChange uses the recycler, the
        // progress bar and the count view.
        getDataForum();

        // button forum

        btnPageAddForum = findViewById(R.id.card_view_input_forum);
        btnPageAddForum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toAddForum = new Intent(ForumIslamicActivity.this,AddPostForumActivity.class);
                startActivity(toAddForum);
                Animatoo.animateSlideUp(ForumIslamicActivity.this);
            }
        });


    }

    private void getDataForum() {

        // Removing the old listener first keeps a single active listener, so repeated refreshes do
        // not stack listeners that each rebuild the list on every change.
        if (mForumListener != null) {
            mDataBaseForum.removeEventListener(mForumListener);
        }
        mForumListener = mDataBaseForum.addValueEventListener(new ValueEventListener() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Cleared first because each callback delivers the entire node, not just the
                // change; if the node is missing or empty, the list stays empty and the count
                // shows zero.
                listForum.clear();
                if (snapshot.exists()){

                    for (DataSnapshot snap : snapshot.getChildren()){
                        ModelForum modelForum = snap.getValue(ModelForum.class);
                        // Firebase returns children in ascending key order and push keys grow over
                        // time, so inserting each at index 0 reverses them: keys A, B, C end up as
                        // C, B, A, with the newest at the top.
                        listForum.add(0, modelForum);
                    }
                }
                // Setting the adapter again makes the recycler redraw every row from the refilled
                // list; the progress bar is hidden once the first data arrives.
                recyclerForumIslamic.setAdapter(adapterForum);
                mProgressBar.setVisibility(View.GONE);

                // With three posts, the count reads ( 3 ).
                viewSizeForum.setText("( "
                        + String.format("%d",listForum.size())+" )");
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                error.getMessage();
            }
        });

    }

    @Override
    public void OnItemClick(View v, int position) {
        // position indexes listForum, the list the adapter shows, so the clicked row's post is the
        // one acted on.
        ModelForum modelForum = listForum.get(position);
        switch (v.getId()){

            case R.id.btn_favoriate_forum:
                addToFavoriate();
                break;
            case R.id.btn_share_forum:
                // Shares only the post text, as plain text, through the system chooser.
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setChooserTitle("مشاركة")
                        .setText(modelForum.getText())
                        .startChooser();
                break;
            case R.id.btn_delete_forum:
                // Delete
                deletePost(modelForum, v);
                break;
            default:
        }
    }

    private void addToFavoriate() {
        ToastCoustom.getInstance(this)
                .ToastWarning("سيتم التفعيل في التحديثات القادمة");
    }

    /**
     * Asks for confirmation in a non-cancellable dialog, so only Yes or No closes it. Yes removes
     * the child named by the post's keyText, and the live listener then drops the post from the
     * list and the count.
     */
    private void deletePost(ModelForum modelForum, View v){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,
                R.style.Theme_AppCompat_DayNight_Dialog);
        dialog.setTitle("تأكيد الحذف:");
        dialog.setMessage("هل ترغب بحذف هذا المنشور؟");
        dialog.setCancelable(false);
        dialog.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDataBaseForum.child(modelForum.getKeyText()).removeValue()
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                ToastCoustom.getInstance(ForumIslamicActivity.this)
                                        .ToastSuccess("تم الحذف");
                            }
                        });
            }
        });
        dialog.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastCoustom.getInstance(ForumIslamicActivity.this)
                .ToastSuccess("إلغاء");
            }
        });
        dialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like Back: same finish and slide-right transition.
        onBackPressed();
        Animatoo.animateSlideRight(this);
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
                Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops Firebase from calling back into the views of a destroyed activity; this
        // relies on getDataForum having run in onCreate so that mForumListener is set.
        mDataBaseForum.removeEventListener(mForumListener);
    }

}

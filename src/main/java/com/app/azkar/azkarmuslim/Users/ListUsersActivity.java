/*
 * Shows every document of the Firestore users collection as a list and opens a profile page for
 * the tapped user. onCreate sets up the toolbar, spinner and RecyclerView, then starts one fetch.
 * The completion callback fills the shared list, builds the adapter over it and registers this
 * activity as the click listener. OnItemClick indexes that same list, so row positions and list
 * indices stay aligned. Back navigation from the toolbar or the device leaves the page with a
 * slide-right transition.
 */
package com.app.azkar.azkarmuslim.Users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.Register.ModelUser;
import com.app.azkar.azkarmuslim.helper.Clicker.OnItemClickListener;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

public class ListUsersActivity extends AppCompatActivity implements OnItemClickListener {

    private Toolbar toolbar;
    private TextView viewTitlePage;
    private ProgressBar mProgressBar;
    private RecyclerView recyclerView;
    private AdapterListUser adapterListUser;
    private FirebaseFirestore refUsers;
    private ArrayList<ModelUser> mListUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_users);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewTitlePage = findViewById(R.id.title_toolbar);
        viewTitlePage.setText("المستخدمين");
        mProgressBar = findViewById(R.id.progress_bar_users);
        FadingCircle fadingCircle = new FadingCircle();
        mProgressBar.setIndeterminateDrawable(fadingCircle);
        refUsers = FirebaseFirestore.getInstance();

        // Created before the fetch starts because the callback clears and fills it, and both the
        // adapter and OnItemClick read this single instance.
        mListUser = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view_list_users);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        getListUsers();
    }

    private void getListUsers() {
        mProgressBar.setVisibility(View.VISIBLE);
        refUsers.collection("users").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // Clearing first means a repeated fetch replaces the rows instead of
                        // appending duplicates.
                        mListUser.clear();
                        if (task.isSuccessful()) {
                            for (DocumentSnapshot document : task.getResult()) {
                                ModelUser modelUser = document.toObject(ModelUser.class);
                                mListUser.add(modelUser);
                            }
                            // The adapter is created only after the data has arrived, so the
                            // RecyclerView has no adapter while the request is pending.
                            adapterListUser = new AdapterListUser(ListUsersActivity.this, mListUser);
                            recyclerView.setAdapter(adapterListUser);
                            adapterListUser.setOnItemClickListener(ListUsersActivity.this);
                            mProgressBar.setVisibility(View.GONE);
                            if (mListUser.size() == 0) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                        } else {
                            // On failure the exception is only logged; the list stays empty and
                            // the spinner stays visible.
                            Log.d("Tag", "", task.getException());
                        }
                    }
                });

    }

    @Override
    public void OnItemClick(View view, int position) {
        ModelUser modelUser = mListUser.get(position);
        Intent intent = new Intent(this, ProfileUserActivity.class);
        // ProfileUserActivity reads these two extras, and the value ListUsers selects its branch
        // that fetches this user's document by id.
        intent.putExtra("ID_USER", modelUser.getUserId());
        intent.putExtra("TYPE_DIRECTION", "ListUsers");
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        Animatoo.animateSlideRight(this);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The transition is applied after super.onBackPressed has finished the activity, because a
        // pending transition override only takes effect right after finish or startActivity.
        super.onBackPressed();
        Animatoo.animateSlideRight(this);
    }
}

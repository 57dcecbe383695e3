/*
 * Lets the signed-in user write a forum post and store it under a new push key in the
 * islamic_forum node of Firebase Realtime Database. onCreate wires the toolbar and the send
 * button, and copies the name and image URL of the locally saved user into fields. savePostForum
 * later combines these with the Firebase user's uid, the post text and today's date into a
 * ModelForum. On a successful write the screen closes with a slide-down animation; on failure it
 * shows a warning and stays open so the user can try again.
 */
package com.app.azkar.azkarmuslim.ForumIslamic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.Register.ModelUser;
import com.app.azkar.azkarmuslim.helper.Sqlite.SharedPrefManager;
import com.app.azkar.azkarmuslim.helper.Toast.ToastCoustom;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddPostForumActivity extends AppCompatActivity {


    private FirebaseAuth mAuth;
    private FirebaseUser user;
    private DatabaseReference mDatabaseForum;
    private Button btnAddPost;
    private EditText editTextPost;
    private TextView textTitlePage;

    String userName, userEmail, userImageUrl;
    String urlImageForum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post_forum);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mDatabaseForum = FirebaseDatabase.getInstance()
                .getReference("islamic_forum");

        mAuth = FirebaseAuth.getInstance();
        // Read once here; savePostForum calls getUid on it, so a signed-in Firebase user is
        // expected when this screen opens.
        user = mAuth.getCurrentUser();


        textTitlePage = findViewById(R.id.title_toolbar);
        textTitlePage.setText("مشاركة في المنتدى");

        btnAddPost = findViewById(R.id.btn_add_post_forum);
        editTextPost = findViewById(R.id.edit_text_forum);

        btnAddPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePostForum(v);
            }
        });

        // Behavior User:
        ModelUser user = SharedPrefManager.getInstance(this).getUser();
        // The local user declared just above shadows the FirebaseUser field. These fields come
        // from the locally saved profile, while the uid stored with a post comes from the field.
        userName = user.getUserName();
        userEmail = user.getUserEmail();
        userImageUrl = user.getUserUrlImage();

    }

    private void savePostForum(View v){
        Calendar calForDate = Calendar.getInstance();
        // Gives day, short month name and four-digit year in the device's default locale, so month
        // names follow the device language; the date is stored as this display string rather than
        // as a timestamp.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
        String saveCurrentDate  = dateFormat.format(calForDate.getTime());
        String idUser = user.getUid();
        // push generates a new unique, time-ordered key on the device; the same key becomes both
        // the child name and the stored keyText, which the forum screen later uses to delete the
        // post.
        String keyText = mDatabaseForum.push().getKey();
        // Trimming means whitespace-only input counts as empty and is rejected below.
        String text = editTextPost.getText().toString().trim();

        if (text.isEmpty()){
            ToastCoustom.getInstance(this)
                    .ToastWarning("لا يمكن مشاركة نص فارغ");
            return;
        }
        else {
            ModelForum modelForum = new ModelForum(idUser, userName, userImageUrl,
                    keyText, text, saveCurrentDate);
            // setValue replaces whatever sits at this child; the listener runs after the write
            // completes or fails.
            mDatabaseForum.child(keyText).setValue(modelForum)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (!task.isSuccessful()) {
                                ToastCoustom.getInstance(AddPostForumActivity.this)
                                        .ToastWarning("تعذرت المشاركة، حاول مرة أخرى");
                                return;
                            }
                            ToastCoustom.getInstance(AddPostForumActivity.this)
                                    .ToastSuccess("تمت المشاركة");
                                    // Closing goes through the same path as the toolbar's up
                                    // arrow, returning to the forum list, whose live listener then
                                    // shows the new post.
                                    onSupportNavigateUp();
                        }
                    });
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already finishes the activity and plays the slide-down transition.
        onBackPressed();
        Animatoo.animateSlideDown(this);
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animatoo.animateSlideDown(this);
    }
}

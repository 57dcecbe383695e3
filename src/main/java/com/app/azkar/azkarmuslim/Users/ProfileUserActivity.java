/*
 * Displays a user's name, email, date and image, and offers a confirmed, delayed logout. The
 * TYPE_DIRECTION extra picks the data source. ListUsers fetches the document named by ID_USER from
 * the Firestore users collection, while MainActivity reads the locally stored user from
 * SharedPrefManager and fills the views at once. logoutUser signs out of FirebaseAuth, clears the
 * local user and returns to LoginActivity.
 */
package com.app.azkar.azkarmuslim.Users;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.Register.LoginActivity;
import com.app.azkar.azkarmuslim.Register.ModelUser;
import com.app.azkar.azkarmuslim.helper.Sqlite.SharedPrefManager;
import com.app.azkar.azkarmuslim.helper.Toast.ToastCoustom;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class ProfileUserActivity extends AppCompatActivity {

    private ProgressBar mProgressBar;
    private FirebaseAuth mAuth;
    private ImageView viewImageUser;
    private TextView viewName, viewEmail, viewDate, btnLogout;
    private FirebaseFirestore refUsers;

    /**
     * These fields start as empty strings and hold the last loaded values, set in onCreate for the
     * local user or in the Firestore callback for a fetched one.
     */
    private String ID_USER = "";
    private String TYPE_DIRECTION = "";
    private String userName = "";
    private String userEmail = "";
    private String userDate = "";
    private String userImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_user);
        mAuth = FirebaseAuth.getInstance();

        viewImageUser = findViewById(R.id.view_user_image_profile);
        viewName = findViewById(R.id.view_name_profile);
        viewEmail = findViewById(R.id.view_email_profile);
        viewDate = findViewById(R.id.view_date_profile);
        btnLogout = findViewById(R.id.btn_logout_user);

        Intent intent = getIntent();
        TYPE_DIRECTION = intent.getStringExtra("TYPE_DIRECTION");
        // The extra must be present, because a switch on a null string throws; any value other
        // than the two cases leaves the views unfilled.
        switch (TYPE_DIRECTION) {
            case "ListUsers":
                ID_USER = intent.getStringExtra("ID_USER");
                // Firestore is obtained only on this branch, so getUserProfile must not run in the
                // MainActivity case, where refUsers stays null.
                refUsers = FirebaseFirestore.getInstance();
                getUserProfile(ID_USER);
                break;
            case "MainActivity":
                ModelUser modelUser = SharedPrefManager.getInstance(this).getUser();
                userName = modelUser.getUserName();
                userEmail = modelUser.getUserEmail();
                userDate = modelUser.getUserDate();
                userImage = modelUser.getUserUrlImage();
                viewName.setText(userName);
                viewEmail.setText(userEmail);
                viewDate.setText(userDate);

                    Glide.with(this)
                            .load(userImage)
                            .into(viewImageUser);
                break;
        }

        mProgressBar = findViewById(R.id.progress_bar);
        Circle circle = new Circle();
        mProgressBar.setIndeterminateDrawable(circle);
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutUser();
            }
        });
    }

    private void getUserProfile(String userID) {
        refUsers.collection("users").document(userID).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // A failed fetch, a missing user document or a page already closed leaves the page as it is
                        if (!task.isSuccessful() || task.getResult() == null || !task.getResult().exists() || isDestroyed()) {
                            return;
                        }
                        DocumentSnapshot document = task.getResult();
                        // Each line converts the snapshot to a ModelUser again; all four values
                        // come from the same snapshot, so they stay consistent.
                        userName = document.toObject(ModelUser.class).getUserName();
                        userEmail = document.toObject(ModelUser.class).getUserEmail();
                        userDate = document.toObject(ModelUser.class).getUserDate();
                        userImage = document.toObject(ModelUser.class).getUserUrlImage();
                        viewName.setText(userName);
                        viewEmail.setText(userEmail);
                        viewDate.setText(userDate);

                        // Glide.with throws for a destroyed activity, which is why the callback
                        // returns early when isDestroyed is true.
                        Glide.with(ProfileUserActivity.this)
                                .load(userImage)
                                .into(viewImageUser);


                    }
                });

    }

    private void logoutUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("تسجيل الخروج:");
        alertDialogBuilder.setMessage("هل ترغب بتسجيل الخروج؟");
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        alertDialogBuilder.setCancelable(false);
        // Setting the confirm Button.
        alertDialogBuilder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    // Hiding the button while the spinner shows stops a second tap from scheduling
                    // another logout during the delay.
                    btnLogout.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    // The Handler is created on the main thread and uses its looper, so the logout
                    // steps run on the UI thread after 5000 ms, that is 5 seconds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Both the Firebase session and the locally stored user are cleared
                            // before navigating, so neither source still holds the user.
                            mAuth.signOut();
                            SharedPrefManager.getInstance(ProfileUserActivity.this).logout();
                            Intent intent = new Intent(ProfileUserActivity.this, LoginActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                            // LoginActivity in the task, and finish closes this page so Back does
                            // not return to it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }, 5000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Setting the cancel Button.
        alertDialogBuilder.setNegativeButton("إلغاء الأمر", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancelling only shows a warning toast; the account stays signed in.
                ToastCoustom.getInstance(ProfileUserActivity.this).ToastWarning("تم الإلغاء");
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}

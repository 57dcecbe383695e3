/*
 * Signs a user in with Firebase email and password, then makes sure a Firestore profile exists
 * under users/<uid> before the main screen opens. onCreate wires the button to loginUser.
 * loginUser checks the three fields and calls FirebaseAuth. On success it reads the user's
 * document: a stored document replaces the typed values, and a missing one is written from the
 * form. The chosen ModelUser is cached in SharedPrefManager, MainActivity starts and this screen
 * finishes. A failure at either network step stops the flow with a warning toast.
 */
package com.app.azkar.azkarmuslim.Register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.azkar.azkarmuslim.MainActivity;
import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.helper.Sqlite.SharedPrefManager;
import com.app.azkar.azkarmuslim.helper.Toast.ToastCoustom;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LoginActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; loginUser and both of its callbacks use it, including the sign-out on
     * a failed profile read.
     */
    private FirebaseAuth mAuth;
    private EditText editTextName, editTextEmail, editTextPassword;
    private Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mAuth = FirebaseAuth.getInstance();

        editTextName = findViewById(R.id.edit_text_name_login);
        editTextEmail = findViewById(R.id.edit_text_email_login);
        editTextPassword = findViewById(R.id.edit_text_password_login);
        btnLogin = findViewById(R.id.btn_login);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginUser();
            }
        });
    }

    /**
     * The name is never sent to Firebase Auth; it only fills the profile written on a first
     * sign-in, and it is dropped when a stored profile exists.
     */
    private void loginUser() {
        final String name = editTextName.getText().toString().trim();
        final String email = editTextEmail.getText().toString().trim();
        String password = editTextPassword.getText().toString().trim();

        // All three values are trimmed first, so a field holding only spaces counts as empty, and
        // no network call is made.
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            ToastCoustom.getInstance(this)
                    .ToastWarning("يرجى تعبئة جميع الحقول");
            return;
        }
        // Both listeners run after this method has returned, which is why name, email and
        // modelUser are final: the anonymous classes capture them.
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // On failure the exception's message is shown as it is, and the user stays
                        // on this screen to try again.
                        if (!task.isSuccessful()) {
                            ToastCoustom.getInstance(LoginActivity.this)
                                    .ToastWarning(task.getException().getMessage());
                            return;
                        }
                        String idUser = task.getResult().getUser().getUid();
                        // Formats the day, the short month name and a four-digit year with the
                        // default locale; this becomes the profile's date only when no document
                        // exists yet.
                        String date = new SimpleDateFormat("dd MMM yyyy")
                                .format(Calendar.getInstance().getTime());
                        // The empty last field is the image URL, so a first-time profile has no
                        // picture.
                        final ModelUser modelUser = new ModelUser(idUser, name, email, date, "");
                        final DocumentReference userDocument = FirebaseFirestore.getInstance().collection("users")
                                .document(idUser);
                        // A user who signed in before keeps the saved name, date and image
                        userDocument.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> userTask) {
                                // Auth has already succeeded at this point, so signing out undoes
                                // it; nothing has been cached in SharedPrefManager yet.
                                if (!userTask.isSuccessful()) {
                                    mAuth.signOut();
                                    ToastCoustom.getInstance(LoginActivity.this)
                                            .ToastWarning(userTask.getException().getMessage());
                                    return;
                                }
                                ModelUser user = modelUser;
                                // toObject maps the stored fields onto a ModelUser; the set on the
                                // other branch is not awaited, so navigation goes ahead before the
                                // write completes.
                                if (userTask.getResult().exists()) {
                                    user = userTask.getResult().toObject(ModelUser.class);
                                } else {
                                    userDocument.set(modelUser);
                                }
                                // Caches whichever user was chosen; RegisterTest reads these same
                                // fields back from SharedPrefManager after signing in.
                                SharedPrefManager.getInstance(LoginActivity.this).userLogin(user);

                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                // finish takes the sign-in screen off the back stack, so Back from
                                // MainActivity does not return here.
                                finish();
                            }
                        });
                    }
                });
    }
}

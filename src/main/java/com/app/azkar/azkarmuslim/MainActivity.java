/*
 * Serves as the home screen. It first checks for a signed-in user and, if there is none, opens the
 * login screen instead. Otherwise it inflates its layout and gives four buttons one shared click
 * listener, which picks the screen to open from the clicked view's id. The profile screen is also
 * passed a string extra.
 */
package com.app.azkar.azkarmuslim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.azkar.azkarmuslim.AsmaAllah.AsmaAllahActivity;
import com.app.azkar.azkarmuslim.AzkarMuslim.AzkarActivity;
import com.app.azkar.azkarmuslim.ForumIslamic.ForumIslamicActivity;
import com.app.azkar.azkarmuslim.Register.LoginActivity;
import com.app.azkar.azkarmuslim.Users.ProfileUserActivity;
import com.google.firebase.auth.FirebaseAuth;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing this activity keeps it off the back stack, so backing out of the login
            // screen does not come back to an unbuilt home screen.
            finish();
            // Returning skips setContentView, so the findViewById calls below never run against a
            // missing layout.
            return;
        }
        setContentView(R.layout.activity_main);

        View.OnClickListener openPage = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_azkar:
                        startActivity(new Intent(MainActivity.this, AzkarActivity.class));
                        break;
                    case R.id.btn_asma_allah:
                        startActivity(new Intent(MainActivity.this, AsmaAllahActivity.class));
                        break;
                    case R.id.btn_forum:
                        startActivity(new Intent(MainActivity.this, ForumIslamicActivity.class));
                        break;
                    case R.id.btn_profile:
                        Intent profile = new Intent(MainActivity.this, ProfileUserActivity.class);
                        // Tags the profile intent with this class's name under the key
                        // TYPE_DIRECTION.
                        profile.putExtra("TYPE_DIRECTION", "MainActivity");
                        startActivity(profile);
                        break;
                }
            }
        };
        findViewById(R.id.btn_azkar).setOnClickListener(openPage);
        findViewById(R.id.btn_asma_allah).setOnClickListener(openPage);
        findViewById(R.id.btn_forum).setOnClickListener(openPage);
        findViewById(R.id.btn_profile).setOnClickListener(openPage);
    }
}

/*
 * Stand-in for the Android support library's AppCompatActivity (not served by any registry here):
 * the platform Activity with the support toolbar as its action bar.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    private ActionBar mSupportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        mSupportActionBar = new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return mSupportActionBar;
    }

    /** The toolbar's up arrow lands here, as in AppCompat. */
    public boolean onSupportNavigateUp() {
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}

// Stands in for the support library's AppCompatActivity, which the video player library
// (cn.jzvd, built before androidx) names. The app's activities are androidx ones, so the player
// never finds one of these and takes its plain-Activity path.
package android.support.v7.app;

import android.app.Activity;

/**
 * This extends Activity, not FragmentActivity as the library's does.
 */
public abstract class AppCompatActivity extends Activity {

    public abstract ActionBar getSupportActionBar();
}

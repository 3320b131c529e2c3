// Stands in for the support library's ActionBar, named by the video player library (cn.jzvd)
// as the return type of AppCompatActivity.getSupportActionBar.
package android.support.v7.app;

public abstract class ActionBar {

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void show();

    public abstract void hide();
}

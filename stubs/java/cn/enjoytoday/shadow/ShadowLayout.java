// Replaces cn.enjoytoday.shadow.ShadowLayout: a plain FrameLayout container (it draws no shadow).
package cn.enjoytoday.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

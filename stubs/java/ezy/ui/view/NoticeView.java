// Replaces ezy.ui.view.NoticeView: one line that shows the given notices in turn, moving on every
// few seconds while it is on screen.
package ezy.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class NoticeView extends TextView {
    /**
     * The interval is fixed, and layout attributes other than TextView's are not read, unlike the
     * library view, which takes its interval from an attribute.
     */
    private static final long INTERVAL = 3000;
    private List<String> notices = Collections.emptyList();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % notices.size();
            setText(notices.get(index));
            postDelayed(this, INTERVAL);
        }
    };

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void start(List<String> notices) {
        this.notices = notices;
        index = 0;
        setText(notices.isEmpty() ? "" : notices.get(0));
        schedule();
    }

    private void schedule() {
        removeCallbacks(next);
        if (notices.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

// Replaces XPopup's BasePopupView (com.lxj.xpopup.core): a popup laid over the activity's content
// on a full-size layer (dimmed if hasShadowBg); the layer takes outside taps and the back key.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * Unlike XPopup, where dismiss plays an animation and finishes after it, this stub removes the
 * layer at once, so onDismiss and the callback's onDismiss run inside dismiss() itself.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout shadeLayer;
    private boolean created, showing;

    /** Back pressed through the activity (e.g. Activity.onBackPressed) goes to the popup too. */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBack();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        // taps on the popup itself must not reach the layer behind it
        setClickable(true);
    }

    /** 弹窗内容的布局，0 表示由子类自己添加内容 */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, at the first show: builds the content, then onCreate(). */
    protected void init() {
        initPopupContent();
        onCreate();
    }

    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
        }
    }

    protected void onCreate() {
    }

    /** The popup is on screen as soon as show() adds it: there is nothing to animate. */
    protected void doShowAnimation() {
    }

    protected void onDismiss() {
    }

    /** Where the popup sits on the layer; centred unless a subclass says otherwise. */
    LayoutParams popupLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        Activity activity = activityOf(getContext());
        if (!created) {
            created = true;
            init();
            if (callback != null) callback.onCreated(this);
        }
        if (callback != null) callback.beforeShow(this);
        shadeLayer = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) onBack();
                return true;
            }
        };
        shadeLayer.setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        shadeLayer.setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        shadeLayer.setFocusableInTouchMode(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(shadeLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        shadeLayer.addView(this, popupLayoutParams());
        showing = true;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        EditText input = popupInfo.autoOpenSoftInput ? findFirst(this, EditText.class) : null;
        if (input != null) {
            KeyboardUtils.showSoftInput(input);
        } else if (!shadeLayer.hasFocus()) {
            shadeLayer.requestFocus();
        }
        doShowAnimation();
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        KeyboardUtils.hideSoftInput(this);
        backCallback.remove();
        if (shadeLayer.getParent() != null) {
            ((ViewGroup) shadeLayer.getParent()).removeView(shadeLayer);
        }
        onDismiss();
        if (callback != null) callback.onDismiss(this);
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * XPopup also checks its dismissOnBackPressed option here; this stub has no such option, so
     * back dismisses whenever the callback is absent or does not return true.
     */
    private void onBack() {
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback == null || !callback.onBackPressed(this)) {
            dismiss();
        }
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The first view of the given type in the tree under view, depth first. */
    protected static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

// Replaces XPopup's KeyboardUtils (com.lxj.xpopup.util): shows or hides the soft keyboard.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    /** Opens the keyboard for the focused view inside the given view (or the view itself). */
    public static void showSoftInput(View view) {
        View target = view.findFocus() != null ? view.findFocus() : view;
        target.requestFocus();
        imm(view).showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

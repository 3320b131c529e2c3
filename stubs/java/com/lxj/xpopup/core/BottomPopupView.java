// Replaces XPopup's BottomPopupView (com.lxj.xpopup.core): a full-width popup at the bottom of
// the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    LayoutParams popupLayoutParams() {
        // There is no drag to dismiss here, unlike the library's bottom popup.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}

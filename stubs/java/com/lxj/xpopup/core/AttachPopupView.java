// Replaces XPopup's AttachPopupView (com.lxj.xpopup.core): a popup placed just below the view
// given by XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    LayoutParams popupLayoutParams() {
        View atView = popupInfo.atView;
        int[] at = new int[2];
        int[] layer = new int[2];
        atView.getLocationInWindow(at);
        // the layer fills the content view, so its origin is the content view's
        atView.getRootView().findViewById(android.R.id.content).getLocationInWindow(layer);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
        params.leftMargin = at[0] - layer[0];
        // The popup always goes below atView; the library may place it above.
        params.topMargin = at[1] - layer[1] + atView.getHeight();
        return params;
    }
}

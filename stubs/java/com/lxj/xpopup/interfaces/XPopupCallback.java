// Replaces XPopup's XPopupCallback (com.lxj.xpopup.interfaces): the steps of a popup's life.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** once, after the content is built */
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** @return true if the back press is handled here; false lets the popup dismiss itself */
    boolean onBackPressed(BasePopupView popupView);
}

// Replaces XPopup's PopupInfo (com.lxj.xpopup.core): the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public View atView;
    public XPopupCallback xPopupCallback;
}

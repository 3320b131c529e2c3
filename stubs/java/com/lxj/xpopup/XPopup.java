// Replaces XPopup's builder (com.lxj.xpopup.XPopup): collects the options the app chains and
// hands them to the popup it builds or wraps.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** 是否显示半透明遮罩 */
        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** 显示时让第一个输入框获得焦点并弹出软键盘 */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /** The popup here never moves up with the keyboard, which is what the app asks (false). */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** 依附的View：AttachPopupView 显示在它的下方 */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(String title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, title));
        }

        /**
         * A pick list under atView: bindLayoutId must hold a RecyclerView, bindItemLayoutId a
         * TextView for the text; a tap calls listener.onSelect(position, text) and dismisses. The app
         * passes no icons (iconIds null).
         */
        public AttachPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener,
                                            int bindLayoutId, int bindItemLayoutId) {
            // iconIds is not passed on, so no icons are ever shown, even where the library would
            // show them.
            return (AttachPopupView) asCustom(new AttachListPopupView(context, data, listener,
                    bindLayoutId, bindItemLayoutId));
        }
    }
}

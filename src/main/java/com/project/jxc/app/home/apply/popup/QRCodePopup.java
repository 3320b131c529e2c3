/*
 * Centered popup that inflates layout_qr_code_popup; it adds no behavior beyond supplying that
 * layout.
 */
package com.project.jxc.app.home.apply.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.project.jxc.R;

/**
 * 报名成功：居中显示老师的二维码
 */
public class QRCodePopup extends BasePopupView {

    public QRCodePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The popup base class inflates this layout as the popup's content.
        return R.layout.layout_qr_code_popup;
    }
}

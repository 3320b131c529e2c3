/*
 * Bottom-sheet form that collects a name and phone number, checks them locally, hands them to the
 * listener set by setOnConfirmListener and then closes. The close icon dismisses the sheet without
 * calling the listener. The input views are looked up in init, so requestApply relies on init
 * having run.
 */
package com.project.jxc.app.home.apply.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.ui.toast.Toasty;

public class ApplyPopup extends BottomPopupView {

    private EditText mInputName;
    private EditText mInputPhoneNumber;
    /**
     * Must be set before the apply button is tapped, because requestApply calls it without a null
     * check.
     */
    private OnConfirmListener mListener = null;
    public interface OnConfirmListener {
        void onConfirm(String name, String phoneNumber);
    }

    public ApplyPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
        findViewById(R.id.close_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mInputName = findViewById(R.id.input_name);
        mInputPhoneNumber = findViewById(R.id.input_phone_number);
        findViewById(R.id.apply_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes only once the input passes; after an error toast it stays open
                // with what was typed.
                requestApply();
            }
        });

    }

    /**
     * Returns this so the call can be chained.
     */
    public ApplyPopup setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Checks run in order and stop at the first failure with an error toast: empty name, empty
     * phone, then the number must start with "1" and be exactly 11 characters. For example,
     * "13912345678" passes, while "23912345678" and "1391234567" both show the phone error.
     */
    private void requestApply() {
        if (mInputName.length() == 0) {
            Toasty.showError("请填写姓名");
            return;
        }
        if (mInputPhoneNumber.length() == 0) {
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }
        // Reached only after the empty check, so the text has at least one character for
        // substring.
        if (mInputPhoneNumber.getText().toString().substring(0, 1).equals("1")
                && mInputPhoneNumber.getText().length() == 11) {
            mListener.onConfirm(mInputName.getText().toString(), mInputPhoneNumber.getText().toString());
            dismiss();
        } else {
            Toasty.showError(App.getInstance().getString(R.string.phone_error));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_apply_popup;
    }
}

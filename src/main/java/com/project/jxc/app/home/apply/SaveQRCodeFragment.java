/*
 * Shows the same banner image as the apply page for the given type and at once opens a QR-code
 * popup over it. Touching outside does not close that popup. Back presses, in the popup or on the
 * fragment's view, finish the hosting activity rather than only removing the fragment. The type
 * travels through the arguments bundle written by newInstance and read in initParam before
 * initView runs.
 */
package com.project.jxc.app.home.apply;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.home.apply.popup.QRCodePopup;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.databinding.FragmentSaveQrCodeBinding;

import me.spark.mvvm.base.BaseFragment;

public class SaveQRCodeFragment extends BaseFragment<FragmentSaveQrCodeBinding, SaveQRCodeViewModel> {

    private int mType = 0;

    /**
     * Puts the type in the arguments bundle, so it is restored if the system recreates the
     * fragment.
     */
    public static Fragment newInstance(int type) {
        SaveQRCodeFragment fragment = new SaveQRCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        // getInt yields 0 when the key is missing, matching the activity's default type.
        mType = getArguments().getInt("type");
    }

    @Override
    public void initView() {
        super.initView();
        if (mType == 0) {
            LoadImage.loadLongImage(getActivity(), "https://oss.media-cdn.example/appMaterial/img/foreign_language_teacher.jpg", binding.imageView);
        } else if (mType == 1) {
            LoadImage.loadLongImage(getActivity(), "https://oss.media-cdn.example/appMaterial/img/one_vs_one.jpg", binding.imageView);
        }
        // A new popup is built and shown each time initView runs.
        QRCodePopup qrCodePopup = new QRCodePopup(getActivity());

        // With touch-outside dismissal off, the popup closes only through its own controls or a
        // back press.
        new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow(BasePopupView popupView) {

                            }

                            @Override
                            public void onDismiss(BasePopupView popupView) {

                            }

                            // Finishing the activity here ends the whole apply flow, including the
                            // form page underneath.
                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                getActivity().finish();
                                return false;
                            }

                            @Override
                            public void onCreated(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeShow(BasePopupView popupView) {

                            }

                            @Override
                            public void beforeDismiss(BasePopupView popupView) {

                            }
                        }).asCustom(qrCodePopup)
                        .show();

        // Catches back presses that reach the fragment's root view, finishes the activity and
        // returns true to consume the event; other keys and actions return false and pass on.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN keeps a single press from being handled again on
                // key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.saveQRCodeViewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_save_qr_code;
    }
}

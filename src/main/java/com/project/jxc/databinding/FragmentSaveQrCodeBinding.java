/*
 * Holds the QR code page's single image view and a view model reference for a subclass that maps
 * the view and implements the setter; the getter returns whatever that setter last stored, null
 * included.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_save_qr_code: the programme image under the QR code popup.
 */
public abstract class FragmentSaveQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    @Bindable
    protected com.project.jxc.app.home.apply.SaveQRCodeViewModel mSaveQRCodeViewModel;

    protected FragmentSaveQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * The subclass in this package stores the argument without marking anything dirty or
     * requesting a rebind.
     */
    public abstract void setSaveQRCodeViewModel(@Nullable com.project.jxc.app.home.apply.SaveQRCodeViewModel saveQRCodeViewModel);

    @Nullable
    public com.project.jxc.app.home.apply.SaveQRCodeViewModel getSaveQRCodeViewModel() {
        return mSaveQRCodeViewModel;
    }
}

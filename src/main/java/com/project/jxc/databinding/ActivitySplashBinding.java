/*
 * Declares the splash screen binding: the protected constructor keeps the splash image as a final
 * field, and the view model goes in through the abstract setter into mSplashViewModel.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.splash.SplashViewModel;

/**
 * Base binding for the splash screen: its image only.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView splashImage;

    /**
     * There is no getter, so this bindable slot is readable only from this class, its subclasses
     * and the package.
     */
    @Bindable
    protected SplashViewModel mSplashViewModel;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView splashImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashImage = splashImage;
    }

    public abstract void setSplashViewModel(@Nullable SplashViewModel splashViewModel);
}

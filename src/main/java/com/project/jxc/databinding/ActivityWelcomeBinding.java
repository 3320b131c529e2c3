/*
 * Declares the welcome binding's two views, the guide ViewPager and the experienceImmediately
 * button, and a slot for the welcome view model that subclasses fill through the abstract setter.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.project.jxc.app.welcome.WelcomeViewModel;

/**
 * Base binding for the welcome pages: the guide pager and the "experience immediately" button.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView experienceImmediately;
    @NonNull
    public final ViewPager viewPager;

    /**
     * There is no getter, so outside the package and subclasses the model can only be written, not
     * read.
     */
    @Bindable
    protected WelcomeViewModel mWelcomeViewModel;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView experienceImmediately
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.experienceImmediately = experienceImmediately;
        this.viewPager = viewPager;
    }

    public abstract void setWelcomeViewModel(@Nullable WelcomeViewModel welcomeViewModel);
}

/*
 * Holds the introduction page's image view and a view model reference for a subclass to fill in.
 * The subclass passes the mapped view through the constructor and implements the setter, and the
 * getter returns whatever that setter last stored.
 */
package com.project.jxc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.home.course.introduce.IntroduceViewModel;

/**
 * Base binding of the series introduction page (fragment_introduce): one long image.
 */
public abstract class FragmentIntroduceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView introduceIv;

    @Bindable
    protected IntroduceViewModel mIntroduceViewModel;

    protected FragmentIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView introduceIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.introduceIv = introduceIv;
    }

    /**
     * Implementations keep the argument in mIntroduceViewModel for the getter below; null is
     * accepted.
     */
    public abstract void setIntroduceViewModel(@Nullable IntroduceViewModel introduceViewModel);

    @Nullable
    public IntroduceViewModel getIntroduceViewModel() {
        return mIntroduceViewModel;
    }
}

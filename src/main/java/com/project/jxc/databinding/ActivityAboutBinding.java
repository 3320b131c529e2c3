/*
 * Declares the typed view references for the about layout and a bindable AboutViewModel slot.
 * ActivityAboutBindingImpl passes the constructor arguments from its mapped view array and
 * implements the setter. The included title is registered as a contained binding, so invalidation
 * and lifecycle reach it through this binding.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.mine.about.AboutViewModel;

/**
 * Base binding for activity_about: the four rows that open an about page.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding aboutTitle;
    @NonNull
    public final android.widget.LinearLayout contactUsLl;
    @NonNull
    public final android.widget.LinearLayout informationCertificateLl;
    @NonNull
    public final android.widget.LinearLayout privacyPolicyLl;
    @NonNull
    public final android.widget.LinearLayout userAgreementLl;

    @Bindable
    protected AboutViewModel mAboutViewModel;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding aboutTitle
        , android.widget.LinearLayout contactUsLl
        , android.widget.LinearLayout informationCertificateLl
        , android.widget.LinearLayout privacyPolicyLl
        , android.widget.LinearLayout userAgreementLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutTitle = aboutTitle;
        // This makes this binding the title's container, so a rebind the title requests is routed
        // through this binding.
        setContainedBinding(this.aboutTitle);
        this.contactUsLl = contactUsLl;
        this.informationCertificateLl = informationCertificateLl;
        this.privacyPolicyLl = privacyPolicyLl;
        this.userAgreementLl = userAgreementLl;
    }

    /**
     * The subclass implements this and stores the value without binding it to any view.
     */
    public abstract void setAboutViewModel(@Nullable AboutViewModel aboutViewModel);

    @Nullable
    public AboutViewModel getAboutViewModel() {
        return mAboutViewModel;
    }
}

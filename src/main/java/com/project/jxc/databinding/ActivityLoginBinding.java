/*
 * Declares the login screen's typed views, its own login title binding and a @Bindable view-model
 * slot. A subclass supplies them through the constructor, and the title is attached as a child
 * binding so that its rebinds go through this one.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.login.LoginViewModel;

/**
 * Base binding for activity_login: the login choices, the agreement tick and the fragment container.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * The agreement text view, with iconAgreementIv and the selectorAgreement layout next to it;
     * this class gives them no behaviour.
     */
    @NonNull
    public final android.widget.TextView agreementTv;
    @NonNull
    public final android.widget.FrameLayout fragmentContent;
    @NonNull
    public final android.widget.ImageView iconAgreementIv;
    /**
     * The binding of a separate login title layout, not the LayoutTitleBinding used by the other
     * screens here.
     */
    @NonNull
    public final LayoutLoginTitleBinding loginTitle;
    /**
     * The two login choices are plain TextViews. Their click handling is not set in this class.
     */
    @NonNull
    public final android.widget.TextView passLogin;
    @NonNull
    public final android.widget.TextView phoneLogin;
    @NonNull
    public final android.widget.LinearLayout selectorAgreement;

    @Bindable
    protected LoginViewModel mLoginViewModel;

    /**
     * The views arrive in field-name order, with the title binding fourth. Several arguments share
     * the TextView type, so a swap still compiles but binds the wrong view.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView agreementTv
        , android.widget.FrameLayout fragmentContent
        , android.widget.ImageView iconAgreementIv
        , LayoutLoginTitleBinding loginTitle
        , android.widget.TextView passLogin
        , android.widget.TextView phoneLogin
        , android.widget.LinearLayout selectorAgreement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementTv = agreementTv;
        this.fragmentContent = fragmentContent;
        this.iconAgreementIv = iconAgreementIv;
        this.loginTitle = loginTitle;
        // Follows the assignment because it reads the field. The later assignments do not depend
        // on it.
        setContainedBinding(this.loginTitle);
        this.passLogin = passLogin;
        this.phoneLogin = phoneLogin;
        this.selectorAgreement = selectorAgreement;
    }

    /**
     * Left to the subclass, which decides whether setting the model also triggers a rebind.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }
}

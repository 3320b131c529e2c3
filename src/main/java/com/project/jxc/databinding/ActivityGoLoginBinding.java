/*
 * Declares the view fields and factory methods for the login-form layout, and leaves the view
 * model setter to a subclass. The protected constructor receives views that have already been
 * located. It registers the included title as a child binding, so that rebind requests from the
 * title pass through this one. Every static inflate and bind method ends in a base ViewDataBinding
 * helper with R.layout.activity_go_login, which keeps the layout id and this type paired.
 */
package com.project.jxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.R;
import com.project.jxc.app.login.GoLoginViewModel;

public abstract class ActivityGoLoginBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final LayoutLoginTitleBinding goLoginTitle;

    @NonNull
    public final TextView loginBtn;

    @NonNull
    public final EditText userName;

    @NonNull
    public final EditText userPassword;

    @NonNull
    public final TextView verificationCode;

    @Bindable
    protected GoLoginViewModel mGoLoginViewModel;

    protected ActivityGoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLl
        , LayoutLoginTitleBinding goLoginTitle
        , TextView loginBtn
        , EditText userName
        , EditText userPassword
        , TextView verificationCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLl = contentLl;
        this.goLoginTitle = goLoginTitle;
        // Links the title binding to this one as its container, so rebind requests raised by the
        // title go through this binding.
        setContainedBinding(this.goLoginTitle);
        this.loginBtn = loginBtn;
        this.userName = userName;
        this.userPassword = userPassword;
        this.verificationCode = verificationCode;
    }

    public abstract void setGoLoginViewModel(@Nullable GoLoginViewModel goLoginViewModel);

    @Nullable
    public GoLoginViewModel getGoLoginViewModel() {
        return mGoLoginViewModel;
    }

    @NonNull
    public static ActivityGoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. With attachToRoot false, the root is
        // only used to supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGoLoginBinding>inflateInternal(inflater, R.layout.activity_go_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root has no layout parameters from a container.
        return ViewDataBinding.<ActivityGoLoginBinding>inflateInternal(inflater, R.layout.activity_go_login, null, false, component);
    }

    @NonNull
    public static ActivityGoLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated. The cast holds only when the view came from
        // activity_go_login.
        return (ActivityGoLoginBinding)bind(component, view, R.layout.activity_go_login);
    }
}

/*
 * Binds the login screen's container views and keeps its included title layout current. The
 * constructor lets mapBindings fill a nine-slot array from the include and id tables in the static
 * block, then passes the slots to the base class. The title binding is the only observed field, so
 * executeBindings just clears the flags and binds the title. setLoginViewModel stores the model,
 * and no binding pass here reads values from it.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // View 1 contains the layout_login_title include, which is placed in slot 2. The ids below
        // take slots 3 to 8.
        sIncludes.setIncludes(1, new String[] {"layout_login_title"}, new int[] {2}, new int[] {R.layout.layout_login_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_login, 3);
        sViewsWithIds.put(R.id.pass_login, 4);
        sViewsWithIds.put(R.id.selector_agreement, 5);
        sViewsWithIds.put(R.id.icon_agreement_iv, 6);
        sViewsWithIds.put(R.id.agreement_tv, 7);
        sViewsWithIds.put(R.id.fragment_content, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the title binding, matched by case 0 in
        // onFieldChange. The casts follow the base constructor's parameter order, not the slot
        // numbers.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[6]
            , (LayoutLoginTitleBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root and container views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, kept apart from the 0x1 title bit. The title is
                // invalidated as well, so both bind in one pass.
                mDirtyFlags = 0x4L;
        }
        loginTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the title also counts as pending here.
        if (loginTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel loginViewModel) {
        this.mLoginViewModel = loginViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loginTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginTitle((LayoutLoginTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginTitle(LayoutLoginTitleBinding LoginTitle, int fieldId) {
        // Only a whole-binding change (BR._all) of the title sets bit 0x1 and returns true. Other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After the flags are cleared under the lock, binding the title is the only work left.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginTitle);
    }
}

/*
 * Builds the method detail binding from an inflated root: slot 0 is the root LinearLayout, slot 1
 * the included title bar and slots 2 to 8 the views listed in sViewsWithIds. Apart from the title
 * nothing is bound, so executeBindings only clears the dirty flags and then runs the title's
 * pending bindings. Invalidation, the pending check and the lifecycle owner are each handled here
 * and also passed on to the title binding. A change of all the title's properties marks flag 0x1.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;

/**
 * Binds fragment_method_detail: the title bar, the teacher picture, the video and the course texts.
 */
public class FragmentMethodDetailBindingImpl extends FragmentMethodDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 10 slots; setIncludes says the view in slot 0, the root, includes layout_title
        // into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.project.jxc.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.videoplayer, 2);
        sViewsWithIds.put(com.project.jxc.R.id.portrait_pic_iv, 3);
        sViewsWithIds.put(com.project.jxc.R.id.course_title, 4);
        sViewsWithIds.put(com.project.jxc.R.id.category_tv, 5);
        sViewsWithIds.put(com.project.jxc.R.id.teacher_name, 6);
        sViewsWithIds.put(com.project.jxc.R.id.introduction_tv, 7);
        sViewsWithIds.put(com.project.jxc.R.id.course_introduction, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMethodDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMethodDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title, which onFieldChange treats as field 0. Arguments follow the
        // base constructor's order, not slot order: categoryTv comes from slot 5 and
        // courseIntroduction from slot 8.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (cn.jzvd.JZVideoPlayerStandard) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag; while it is set, hasPendingBindings returns
                // true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // The title is invalidated too, because executeBindings below reruns its bindings.
        methodDetailTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, even with this binding's own flags at
        // 0.
        if (methodDetailTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (BR.methodDetailViewModel == variableId) {
            setMethodDetailViewModel((com.project.jxc.app.home.method.MethodDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMethodDetailViewModel(@Nullable com.project.jxc.app.home.method.MethodDetailViewModel MethodDetailViewModel) {
        // Only stored: no expression of this layout reads it.
        this.mMethodDetailViewModel = MethodDetailViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner, so both bindings observe under one lifecycle.
        methodDetailTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMethodDetailTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMethodDetailTitle(com.project.jxc.databinding.LayoutTitleBinding MethodDetailTitle, int fieldId) {
        // Only a BR._all change from the title sets flag 0x1 and returns true; any other field id
        // returns false and leaves the flags as they are.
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
            // Flags are cleared before the title runs, so a change reported while the title binds
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(methodDetailTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): methodDetailTitle
        flag 1 (0x2L): methodDetailViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

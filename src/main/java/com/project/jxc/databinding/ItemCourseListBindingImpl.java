/*
 * Fills a chapter row from a ListBean. setCourseListBean stores the bean, marks flag 0 dirty and
 * asks for a rebind; executeBindings later copies the chapter title into the title text and shows
 * or hides the lock text by ownAuth. The dirty flags live in one long guarded by this, so a setter
 * on any thread and the rebind pass can share it. executeBindings reads and clears the flags in
 * one step.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

/**
 * Binds one chapter row: the title text and the "未开通" label, shown while the chapter is not
 * open to the user (ownAuth false).
 */
public class ItemCourseListBindingImpl extends ItemCourseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the cover image is found by id, in slot 3. Slots 1 and 2 are the bound title and
        // lock texts, which mapBindings locates by their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chaptercover_iv, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the image comes from slot 3, the title
        // from 1 and the lock text from 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the binding tags on both bound text views, and then on the root, once mapping is
        // done.
        this.chaptertitleTv.setTag(null);
        this.lockTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) forces a full rebind. Because the mask in executeBindings is 0x3, both
            // views are rewritten even if no bean was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the courseListBean variable id; other ids return false.
        if (BR.courseListBean == variableId) {
            setCourseListBean((com.project.jxc.app.home.course.bean.CourseListBean.DataBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseListBean(@Nullable com.project.jxc.app.home.course.bean.CourseListBean.DataBean.ListBean CourseListBean) {
        this.mCourseListBean = CourseListBean;
        synchronized (this) {
            // Uses OR rather than assignment, so a pending full-rebind flag survives.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners the bindable property changed; requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.courseListBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.project.jxc.app.home.course.bean.CourseListBean.DataBean.ListBean courseListBean = mCourseListBean;
        java.lang.String courseListBeanChaptertitle = null;
        int courseListBeanOwnAuthViewGONEViewVISIBLE = 0;

        // Either flag triggers the update. With a null bean the title is set to null and the lock
        // stays VISIBLE, because ownAuth then counts as false. For example, a bean with ownAuth
        // true yields GONE and hides the label.
        if ((dirtyFlags & 0x3L) != 0) {
            if (courseListBean != null) {
                // read courseListBean.chaptertitle
                courseListBeanChaptertitle = courseListBean.getChaptertitle();
            }
            // read courseListBean.ownAuth ? View.GONE : View.VISIBLE
            courseListBeanOwnAuthViewGONEViewVISIBLE = courseListBean != null && courseListBean.isOwnAuth()
                    ? android.view.View.GONE : android.view.View.VISIBLE;
            // Goes through the binding adapter, which leaves the view untouched when the text has
            // not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chaptertitleTv, courseListBeanChaptertitle);
            this.lockTv.setVisibility(courseListBeanOwnAuthViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseListBean
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a general title bar to a TitleBean. It sets the title text and the left and right texts,
 * and shows or hides the left and right images and texts. The constructor maps ten view slots and
 * calls invalidateAll to schedule the first pass. setTitleBean registers the bean as local field
 * 0, sets dirty bit 0x1, notifies listeners of the binding and requests a rebind. A whole-object
 * change reported by the bean also sets 0x1. executeBindings clears the flags and, when 0x1 or 0x2
 * was set, reads all seven bean values together and writes them to five views. A null bean yields
 * null texts and INVISIBLE for all four toggled views.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.jxc.BR;
import com.project.jxc.R;

public class LayoutTitleBindingImpl extends LayoutTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids map to slots 6 to 9. Slots 1 to 5 hold the views set from the bean, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.fake_status_bar, 6);
        sViewsWithIds.put(R.id.llHeader, 7);
        sViewsWithIds.put(R.id.title_root_left, 8);
        sViewsWithIds.put(R.id.title_root_right, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root, the five bound views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the TitleBean at index 0. The arguments run from
        // slot 6 to 9 and then 1 to 5 in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each of the five views written by executeBindings has its tag cleared after mapping, and
        // the same is done for the root.
        this.titleLeftImg.setTag(null);
        this.titleLeftTv.setTag(null);
        this.titleName.setTag(null);
        this.titleRightImg.setTag(null);
        this.titleRightTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes every 0x3 test in executeBindings, so all five views are
                // rewritten on the next pass even without a bean change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.TitleBean is accepted. Any other variable id returns false so the caller can
        // tell it does not belong here.
        if (BR.TitleBean == variableId) {
            setTitleBean((com.project.jxc.app.bean.TitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBean(@Nullable com.project.jxc.app.bean.TitleBean TitleBean) {
        // Registering before storing routes the new bean's change events to onFieldChange with
        // local id 0, and replaces any earlier bean's registration.
        updateRegistration(0, TitleBean);
        this.mTitleBean = TitleBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property-change notice goes to listeners of this binding. requestRebind then
        // schedules executeBindings to apply bit 0x1.
        notifyPropertyChanged(BR.TitleBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBean((com.project.jxc.app.bean.TitleBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBean(com.project.jxc.app.bean.TitleBean TitleBean, int fieldId) {
        // Any whole-object notice rewrites all views. A single-property notice returns false, so
        // changing one bean field without an _all notice does not refresh the bar.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one lock, so a change that arrives during the
            // pass stays set for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.project.jxc.app.bean.TitleBean titleBean = mTitleBean;
        java.lang.String titleBeanLeftTV = null;
        int titleBeanShowRightImgInt = 0;
        java.lang.String titleBeanTitleName = null;
        boolean titleBeanShowRightImg= false;
        java.lang.String titleBeanRightTV = null;
        int titleBeanShowLeftImgInt = 0;
        boolean titleBeanShowLeftImg= false;
        boolean titleBeanShowLeftTV= false;
        int titleBeanShowLeftTVInt = 0;
        boolean titleBeanShowRightTV= false;
        int titleBeanShowRightTVInt = 0;

        // The 0x3 mask covers the bean bit and invalidate-all. For example, flags 0x2 after
        // construction give 0x2 & 0x3 = 0x2, so everything is read and written even if no bean was
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, the strings stay null and the four show flags stay false, so every
            // toggled view becomes INVISIBLE.
            if (titleBean != null) {
                // read titleBean.titleName
                titleBeanTitleName = titleBean.getTitleName();
                // read titleBean.leftTV
                titleBeanLeftTV = titleBean.getLeftTV();
                // read titleBean.showLeftTV
                titleBeanShowLeftTV = titleBean.isShowLeftTV();
                // read titleBean.rightTV
                titleBeanRightTV = titleBean.getRightTV();
                // read titleBean.showRightImg
                titleBeanShowRightImg = titleBean.isShowRightImg();
                // read titleBean.showRightTV
                titleBeanShowRightTV = titleBean.isShowRightTV();
                // read titleBean.showLeftImg
                titleBeanShowLeftImg = titleBean.isShowLeftImg();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(titleBeanShowLeftTV) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(titleBeanShowRightImg) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(titleBeanShowRightTV) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(titleBeanShowLeftImg) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read titleBean.showLeftTV ? VISIBLE : INVISIBLE
                titleBeanShowLeftTVInt = ((titleBeanShowLeftTV) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read titleBean.showRightImg ? VISIBLE : INVISIBLE
                titleBeanShowRightImgInt = ((titleBeanShowRightImg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read titleBean.showRightTV ? VISIBLE : INVISIBLE
                titleBeanShowRightTVInt = ((titleBeanShowRightTV) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read titleBean.showLeftImg ? VISIBLE : INVISIBLE
                titleBeanShowLeftImgInt = ((titleBeanShowLeftImg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The same mask as above guards the writes, so the computed values are applied only in the
        // passes where they were read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleLeftImg.setVisibility(titleBeanShowLeftImgInt);
            // TextViewBindingAdapter.setText compares the new text with the current one before
            // setting it, so rewriting an unchanged title does not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLeftTv, titleBeanLeftTV);
            this.titleLeftTv.setVisibility(titleBeanShowLeftTVInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, titleBeanTitleName);
            this.titleRightImg.setVisibility(titleBeanShowRightImgInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleRightTv, titleBeanRightTV);
            // INVISIBLE rather than GONE keeps each hidden view's space, so the title stays in
            // place when side items are hidden.
            this.titleRightTv.setVisibility(titleBeanShowRightTVInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

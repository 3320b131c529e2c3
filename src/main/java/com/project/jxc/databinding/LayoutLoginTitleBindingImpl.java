/*
 * Binds a login title layout to a TitleBean, and the only thing it sets from the bean is the
 * visibility of the left image. The constructor maps four view slots from the inflated root and
 * then calls invalidateAll to schedule the first bind. setTitleBean registers the bean as local
 * field 0, sets dirty bit 0x1 and requests a rebind. A whole-object change reported by the bean
 * (BR._all) also sets 0x1 through onFieldChange. executeBindings takes and clears the dirty bits
 * under the lock. When the bean bit or the invalidate-all bit 0x2 is set, it shows the left image
 * if showLeftImg is true and makes it INVISIBLE otherwise, which includes a null bean.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

public class LayoutLoginTitleBindingImpl extends LayoutLoginTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with no binding expression are found by id, and the number is their slot in the
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.fake_status_bar, 2);
        sViewsWithIds.put(R.id.title_root_left, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLoginTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 4 slots. Slot 0 is the root LinearLayout, slot 1 is
        // the left image, and slots 2 and 3 are the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLoginTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration at index
        // 0 in setTitleBean. The views come from slots 2, 1 and 3 in that order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the bound image have their tags cleared after mapping, and setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.titleLeftImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because 0x2 alone already passes the
                // 0x3 test in executeBindings, the same as a bean change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true for the all-ones initial value, which holds until the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the TitleBean id is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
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
        // Registering first routes later change events from this bean to onFieldChange with local
        // id 0. Passing a different bean replaces the earlier registration.
        updateRegistration(0, TitleBean);
        this.mTitleBean = TitleBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Only a whole-object notification marks the bean dirty. A notification for a single
        // property id returns false and causes no rebind.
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
            // Reading and clearing happen under one lock, so bits set after this point stay in the
            // field for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.project.jxc.app.bean.TitleBean titleBean = mTitleBean;
        int showLeftImgInt= 0;
        boolean showLeftImg= false;

        // The 0x3 mask covers the bean bit 0x1 and invalidate-all 0x2. After setTitleBean the
        // flags are 0x1, so 0x1 & 0x3 = 0x1 and the bean is read. With neither bit set, the view
        // is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {


                if (titleBean != null) {
                    // read titleBean.showLeftImg
                    showLeftImg = titleBean.isShowLeftImg();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(showLeftImg) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read titleBean.showLeftImg ? VISIBLE : INVISIBLE
                showLeftImgInt = ((showLeftImg) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A visibility of INVISIBLE keeps the image's space in the layout, so the title
            // content does not shift when the image is hidden.
            this.titleLeftImg.setVisibility(showLeftImgInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

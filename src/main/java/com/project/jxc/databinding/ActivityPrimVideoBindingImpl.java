/*
 * Concrete binding for the video layout: the root RelativeLayout is slot 0, the included title bar
 * slot 1, and the video player and image view are found by id in slots 2 and 3. Only the included
 * title is observed; its change sets bit 0x1. Each pass here just clears the flags and runs the
 * title's own bindings. The PrimCourseViewModel is stored, but no view reads it.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;

public class ActivityPrimVideoBindingImpl extends ActivityPrimVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots cover the root, the title include, the player and the image; the include sits
        // under the root at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoplayer, 2);
        sViewsWithIds.put(R.id.image_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPrimVideoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPrimVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the title binding, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
            , (cn.jzvd.JZVideoPlayerStandard) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also invalidates the included title so both are rebound together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        primCourseTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this binding has any bit set or the title still has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primCourseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.primCourseViewModel == variableId) {
            setPrimCourseViewModel((com.project.jxc.app.home.prim.PrimCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only; no dirty bit or rebind follows, since no view here reads it.
     */
    @Override
    public void setPrimCourseViewModel(@Nullable com.project.jxc.app.home.prim.PrimCourseViewModel PrimCourseViewModel) {
        this.mPrimCourseViewModel = PrimCourseViewModel;
    }

    /**
     * Forwards the owner so the included title uses the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primCourseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimCourseTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the title marks bit 0x1 and schedules a rebind; any other
     * field id returns false.
     */
    private boolean onChangePrimCourseTitle(com.project.jxc.databinding.LayoutTitleBinding PrimCourseTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock, then runs the title's pending bindings; nothing else here
     * depends on which bits were set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(primCourseTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primCourseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}

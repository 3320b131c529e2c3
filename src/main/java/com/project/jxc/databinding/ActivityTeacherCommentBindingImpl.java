/*
 * Keeps two TextViews in step with the teacher comment view model's commentCount and residueInvite
 * observable strings, and drives the included title binding. Setting the view model, or a change
 * in either observable or in the title, sets a bit in mDirtyFlags under the object's lock and asks
 * for a rebind. executeBindings takes and clears the bits and re-reads only the values whose bits
 * are set. It then moves its observer registrations to the current observables and writes the
 * text. Slot numbers in onFieldChange, updateRegistration and the flag mapping must stay aligned.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

public class ActivityTeacherCommentBindingImpl extends ActivityTeacherCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the LinearLayout holding the include, 2 commentCount, 3 the
        // TextView for residueInvite, 4 the included layout_title, and 5 to 9 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {4},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.header_shadow, 6);
        sViewsWithIds.put(R.id.icon_learned_iv, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.fragment_content, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityTeacherCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observed fields: 0 is commentCount, 1 the title include and 2 residueInvite,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.commentCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the catch-all bit; both read masks below contain it, so a full
                // invalidation refreshes both texts.
                mDirtyFlags = 0x10L;
        }
        commentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of TeacherCommentViewModel
        if (BR.teacherCommentViewModel == variableId) {
            setTeacherCommentViewModel((com.project.jxc.app.mine.comment.TeacherCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacherCommentViewModel(@Nullable com.project.jxc.app.mine.comment.TeacherCommentViewModel TeacherCommentViewModel) {
        this.mTeacherCommentViewModel = TeacherCommentViewModel;
        synchronized(this) {
            // 0x8 marks the view model itself; both masks contain it, so a new model re-reads both
            // observables.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs listeners on this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.teacherCommentViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commentTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches what updateRegistration(0, ...) registered; an object of
                // another type in that slot would throw ClassCastException.
                return onChangeTeacherCommentViewModelCommentCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCommentTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
            case 2 :
                return onChangeTeacherCommentViewModelResidueInvite((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacherCommentViewModelCommentCount(androidx.databinding.ObservableField<java.lang.String> TeacherCommentViewModelCommentCount, int fieldId) {
        // Any property id other than BR._all is ignored and returns false, so only whole-value
        // changes to the field mark bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentTitle(com.project.jxc.databinding.LayoutTitleBinding CommentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeacherCommentViewModelResidueInvite(androidx.databinding.ObservableField<java.lang.String> TeacherCommentViewModelResidueInvite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change landing mid-pass
            // marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherCommentViewModelCommentCountGet = null;
        com.project.jxc.app.mine.comment.TeacherCommentViewModel teacherCommentViewModel = mTeacherCommentViewModel;
        java.lang.String teacherCommentViewModelResidueInviteGet = null;
        androidx.databinding.ObservableField<java.lang.String> teacherCommentViewModelCommentCount = null;
        androidx.databinding.ObservableField<java.lang.String> teacherCommentViewModelResidueInvite = null;

        // 0x1d is 0x1|0x4|0x8|0x10, so a change to either observable, a new model or a full
        // invalidation needs a read. A title-only change (0x2) skips the read.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 is 0x1|0x8|0x10. For example, after only commentCount changes, dirtyFlags is
            // 0x1, so 0x1 & 0x19 is nonzero and 0x1 & 0x1c is zero. Only commentCount is then
            // re-read and written.
            if ((dirtyFlags & 0x19L) != 0) {

                if (teacherCommentViewModel != null) {
                    // read TeacherCommentViewModel.commentCount
                    teacherCommentViewModelCommentCount = teacherCommentViewModel.commentCount;
                }
                // Registration runs even when the field is null. Passing null drops the observer
                // on a previous model's field, and a non-null field gets a new observer, so later
                // changes reach onFieldChange case 0.
                updateRegistration(0, teacherCommentViewModelCommentCount);

                if (teacherCommentViewModelCommentCount != null) {
                    // read TeacherCommentViewModel.commentCount.get()
                    teacherCommentViewModelCommentCountGet = teacherCommentViewModelCommentCount.get();
                }
            }
            // 0x1c is 0x4|0x8|0x10, the bits that affect residueInvite.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (teacherCommentViewModel != null) {
                        // read TeacherCommentViewModel.residueInvite
                        teacherCommentViewModelResidueInvite = teacherCommentViewModel.residueInvite;
                    }
                    // Slot 2 must match case 2 in onFieldChange.
                    updateRegistration(2, teacherCommentViewModelResidueInvite);

                    if (teacherCommentViewModelResidueInvite != null) {
                        // read TeacherCommentViewModel.residueInvite.get()
                        teacherCommentViewModelResidueInviteGet = teacherCommentViewModelResidueInvite.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // commentCountGet stays null when the model or its field is null, and that null is
            // passed on to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, teacherCommentViewModelCommentCountGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teacherCommentViewModelResidueInviteGet);
        }
        // The title's own bindings run last, after this layout's texts.
        executeBindingsOn(commentTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TeacherCommentViewModel.commentCount
        flag 1 (0x2L): commentTitle
        flag 2 (0x4L): TeacherCommentViewModel.residueInvite
        flag 3 (0x8L): TeacherCommentViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

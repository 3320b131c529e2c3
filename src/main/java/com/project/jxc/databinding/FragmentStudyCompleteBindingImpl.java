/*
 * Binds a study-complete screen's views to a StudyCompleteViewModel through the Android data
 * binding runtime. The constructor locates the views, and invalidateAll then marks everything
 * dirty and schedules a pass. Setters and observed ObservableField changes set bits in
 * mDirtyFlags, and executeBindings snapshots those bits and updates only the views whose masks
 * match. Bits 0x1, 0x2, 0x4 and 0x10 track the onlyShare, studyDay, studyTime and
 * whetherInvitation fields, 0x8 tracks the included title binding, 0x20 the view model reference
 * and 0x40 a full invalidation. The included title binding is invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.binding.viewadapter.view.ViewAdapter;

public class FragmentStudyCompleteBindingImpl extends FragmentStudyCompleteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 matches the array filled by mapBindings: slot 0 is the root, slots 1 to 6 are
        // tagged views, slot 7 is the included title and slots 8 to 15 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Attaches the title layout under the root (parent index 0) and places its binding in slot
        // 7.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {7},
            new int[] {com.project.jxc.R.layout.layout_title});
        // Maps each view id to its slot, so mapBindings can store views that have an id but no
        // binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_scroll, 8);
        sViewsWithIds.put(R.id.nick_name_tv, 9);
        sViewsWithIds.put(R.id.category_name_tv, 10);
        sViewsWithIds.put(R.id.course_warepath_relative, 11);
        sViewsWithIds.put(R.id.chaptercover_iv, 12);
        sViewsWithIds.put(R.id.chapter_title_tv, 13);
        sViewsWithIds.put(R.id.share_tv, 14);
        sViewsWithIds.put(R.id.header_iv, 15);
    }
    /**
     * Bound views held only by this class, assigned from slots 0, 3, 4 and 5 in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the inflated root once and fills the 16-slot array, which the private
     * constructor then unpacks.
     */
    public FragmentStudyCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStudyCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observer ids this binding uses, 0 to 4, one per case in
        // onFieldChange; the casts hand the id'd views, the tagged views and the title binding to
        // the base class fields.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers the layout used to locate these views during
        // mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.onlyShareTv.setTag(null);
        this.signinDayTv.setTag(null);
        this.studyTimeTv.setTag(null);
        // Records this binding on the root view, and the full invalidation after it schedules the
        // first pass once every view field is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them; 0x40 alone is enough because every view mask in
     * executeBindings contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        completeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while either this binding or the included title still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (completeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the studyCompleteViewModel id; any other id returns false and changes nothing,
     * so the caller can tell the value was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.studyCompleteViewModel == variableId) {
            setStudyCompleteViewModel((com.project.jxc.app.home.course.schedule.practice.complete.StudyCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every view-model mask, so the next pass re-reads every field. With null, all
     * reads are skipped: onlyShareTv and mboundView5 go GONE, mboundView3 and mboundView4 show,
     * and both texts become null.
     */
    public void setStudyCompleteViewModel(@Nullable com.project.jxc.app.home.course.schedule.practice.complete.StudyCompleteViewModel StudyCompleteViewModel) {
        this.mStudyCompleteViewModel = StudyCompleteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.studyCompleteViewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down so the included title binding uses the same one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        completeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered under a local id reports a change; returning true makes
     * the runtime schedule a rebind. Ids 0, 1, 2 and 4 come from updateRegistration in
     * executeBindings, and id 3 is the title.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStudyCompleteViewModelOnlyShare((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStudyCompleteViewModelStudyDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStudyCompleteViewModelStudyTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCompleteTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
            case 4 :
                return onChangeStudyCompleteViewModelWhetherInvitation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableField.set sends) marks bit 0x1; any
     * other property id returns false.
     */
    private boolean onChangeStudyCompleteViewModelOnlyShare(androidx.databinding.ObservableField<java.lang.Boolean> StudyCompleteViewModelOnlyShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyCompleteViewModelStudyDay(androidx.databinding.ObservableField<java.lang.String> StudyCompleteViewModelStudyDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyCompleteViewModelStudyTime(androidx.databinding.ObservableField<java.lang.String> StudyCompleteViewModelStudyTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in none of the view masks in executeBindings, so a title change leads to a pass
     * whose visible effect is running the title's own bindings.
     */
    private boolean onChangeCompleteTitle(com.project.jxc.databinding.LayoutTitleBinding CompleteTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyCompleteViewModelWhetherInvitation(androidx.databinding.ObservableField<java.lang.Boolean> StudyCompleteViewModelWhetherInvitation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads view-model values for each dirty group first, then applies them to views under the
     * same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studyCompleteViewModelStudyDayGet = null;
        boolean studyCompleteViewModelOnlyShareGet = false;
        // Read once into a local, so the whole pass uses a single view model reference.
        com.project.jxc.app.home.course.schedule.practice.complete.StudyCompleteViewModel studyCompleteViewModel = mStudyCompleteViewModel;
        boolean studyCompleteViewModelWhetherInvitationGet = false;
        int mboundView3Visibility = 0;
        androidx.databinding.ObservableField<java.lang.String> studyCompleteViewModelStudyTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> studyCompleteViewModelOnlyShare = null;
        int onlyShareTvVisibility = 0;
        BindingCommand studyCompleteViewModelInviteCommentsClick = null;
        androidx.databinding.ObservableField<java.lang.String> studyCompleteViewModelStudyDay = null;
        java.lang.String studyCompleteViewModelStudyTimeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> studyCompleteViewModelWhetherInvitation = null;
        int mboundView4Visibility = 0;
        int mboundView5Visibility = 0;

        // 0x77 covers every group except the title bit; when only 0x8 is set, all reads are
        // skipped.
        if ((dirtyFlags & 0x77L) != 0) {


                // 0x61 is onlyShare (0x1) plus the view-model (0x20) and full-invalidate (0x40)
                // bits.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (studyCompleteViewModel != null) {
                            // read studyCompleteViewModel.onlyShare
                            studyCompleteViewModelOnlyShare = studyCompleteViewModel.onlyShare;
                        }
                        // Moves observer id 0 onto the current onlyShare field, replacing whatever
                        // field was registered there before.
                        updateRegistration(0, studyCompleteViewModelOnlyShare);


                        // safeUnbox turns a null Boolean into false, so an unset field counts as
                        // false.
                        if (studyCompleteViewModelOnlyShare != null) {
                            // read studyCompleteViewModel.onlyShare.get()
                            studyCompleteViewModelOnlyShareGet = ViewDataBinding.safeUnbox(studyCompleteViewModelOnlyShare.get());
                        }
                        // The higher bits mark only which branch was taken, in the local copy;
                        // mDirtyFlags is not touched.
                        if((dirtyFlags & 0x61L) != 0) {
                            // Example: onlyShare true gives onlyShareTv VISIBLE and mboundView3
                            // GONE; false or null gives the reverse.
                            if(studyCompleteViewModelOnlyShareGet) {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read studyCompleteViewModel.onlyShare.get() ? View.VISIBLE : View.GONE
                        onlyShareTvVisibility = ((studyCompleteViewModelOnlyShareGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read studyCompleteViewModel.onlyShare.get() ? View.GONE : View.VISIBLE
                        mboundView3Visibility = ((studyCompleteViewModelOnlyShareGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // 0x70 is whetherInvitation (0x10) plus the view-model and invalidate bits. True
                // shows mboundView5 and hides mboundView4; false or null does the opposite.
                if ((dirtyFlags & 0x70L) != 0) {


                        if (studyCompleteViewModel != null) {
                            // read studyCompleteViewModel.whetherInvitation
                            studyCompleteViewModelWhetherInvitation = studyCompleteViewModel.whetherInvitation;
                        }
                        updateRegistration(4, studyCompleteViewModelWhetherInvitation);


                        if (studyCompleteViewModelWhetherInvitation != null) {
                            // read studyCompleteViewModel.whetherInvitation.get()
                            studyCompleteViewModelWhetherInvitationGet = ViewDataBinding.safeUnbox(studyCompleteViewModelWhetherInvitation.get());
                        }
                        if((dirtyFlags & 0x70L) != 0) {
                            if(studyCompleteViewModelWhetherInvitationGet) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read studyCompleteViewModel.whetherInvitation.get() ? View.VISIBLE : View.GONE
                        mboundView5Visibility = ((studyCompleteViewModelWhetherInvitationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read studyCompleteViewModel.whetherInvitation.get() ? View.GONE : View.VISIBLE
                        mboundView4Visibility = ((studyCompleteViewModelWhetherInvitationGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // inviteCommentsClick is a plain field that is not observed, so it is re-read only
                // when the view model is replaced or everything is invalidated.
                if((dirtyFlags & 0x60L) != 0) {

                        if (studyCompleteViewModel != null) {
                            // read studyCompleteViewModel.inviteCommentsClick
                            studyCompleteViewModelInviteCommentsClick = studyCompleteViewModel.inviteCommentsClick;
                        }
                }
                // 0x62 adds the studyDay bit, and id 1 below routes later sets to
                // onChangeStudyCompleteViewModelStudyDay; the string is used as is, so null gives
                // null text.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (studyCompleteViewModel != null) {
                            // read studyCompleteViewModel.studyDay
                            studyCompleteViewModelStudyDay = studyCompleteViewModel.studyDay;
                        }
                        updateRegistration(1, studyCompleteViewModelStudyDay);


                        if (studyCompleteViewModelStudyDay != null) {
                            // read studyCompleteViewModel.studyDay.get()
                            studyCompleteViewModelStudyDayGet = studyCompleteViewModelStudyDay.get();
                        }
                }
                // 0x64 adds the studyTime bit, observed under id 2.
                if ((dirtyFlags & 0x64L) != 0) {


                        if (studyCompleteViewModel != null) {
                            // read studyCompleteViewModel.studyTime
                            studyCompleteViewModelStudyTime = studyCompleteViewModel.studyTime;
                        }
                        updateRegistration(2, studyCompleteViewModelStudyTime);


                        if (studyCompleteViewModelStudyTime != null) {
                            // read studyCompleteViewModel.studyTime.get()
                            studyCompleteViewModelStudyTimeGet = studyCompleteViewModelStudyTime.get();
                        }
                }
        }
        // Each view update reuses the mask of the read block that computed its value, so a value
        // left at its default in this pass is never applied.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setVisibility(mboundView3Visibility);
            this.onlyShareTv.setVisibility(onlyShareTvVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Rebinds the click command on mboundView4, the view that whetherInvitation true
            // hides.
            ViewAdapter.onClickCommand(this.mboundView4, studyCompleteViewModelInviteCommentsClick, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signinDayTv, studyCompleteViewModelStudyDayGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studyTimeTv, studyCompleteViewModelStudyTimeGet);
        }
        // Runs the title's pending bindings last, on every pass.
        executeBindingsOn(completeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

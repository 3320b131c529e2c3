/*
 * Binds a study-course screen to a StudyCourseViewModel, driving the text, visibility and click
 * command of one button and the visibility of a loading frame. Observed fields isLogin, btnContent
 * and mLoadingLayout use bits 0x1, 0x2 and 0x8. The included title uses 0x4, the view model
 * reference 0x10 and a full invalidation 0x20. Setters and field changes set bits and schedule a
 * pass; executeBindings snapshots and clears the bits, re-reads only the dirty groups and then
 * runs the title's bindings. Most of the 21 views, such as the player controls and seek bar, are
 * only located and handed to the base class.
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

public class FragmentStudyCourseBindingImpl extends FragmentStudyCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 matches the array filled by mapBindings: slot 0 is the root, slots 1 and 2 are the
        // two tagged views, slot 3 is the included title and slots 4 to 20 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {3},
            new int[] {com.project.jxc.R.layout.layout_title});
        // Lets mapBindings store views that have an id but no binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.study_iv, 4);
        sViewsWithIds.put(R.id.videoplayer, 5);
        sViewsWithIds.put(R.id.study_recycler, 6);
        sViewsWithIds.put(R.id.shadowLayout, 7);
        sViewsWithIds.put(R.id.start_time, 8);
        sViewsWithIds.put(R.id.seek_bar, 9);
        sViewsWithIds.put(R.id.end_time, 10);
        sViewsWithIds.put(R.id.layout_play_controls, 11);
        sViewsWithIds.put(R.id.player_type_fl, 12);
        sViewsWithIds.put(R.id.single_type, 13);
        sViewsWithIds.put(R.id.button_play_mode_toggle, 14);
        sViewsWithIds.put(R.id.button_play_backward, 15);
        sViewsWithIds.put(R.id.button_play_toggle, 16);
        sViewsWithIds.put(R.id.button_play_speed, 17);
        sViewsWithIds.put(R.id.playback_speed, 18);
        sViewsWithIds.put(R.id.loading_iv, 19);
        sViewsWithIds.put(R.id.fragment_content, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentStudyCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentStudyCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 counts local observer ids 0 to 3, one per case in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[3]
            , (cn.jzvd.JZVideoPlayerStandard) bindings[5]
            );
        // Clearing these tags removes the markers used to find the two bound views during mapping.
        this.exerciseBtn.setTag(null);
        this.loadingFrame.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, then invalidateAll schedules the first pass after
        // all fields are set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20, which every view mask in executeBindings contains, and
     * invalidates the title too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        studyTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or its included title has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (studyTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the studyClassViewModel id is accepted; other ids return false and change nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.studyClassViewModel == variableId) {
            setStudyClassViewModel((com.project.jxc.app.home.course.schedule.study.StudyCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every view-model mask, so a new or null model refreshes all groups. With
     * null, exerciseBtn goes GONE with null text and no command, and loadingFrame goes GONE.
     */
    public void setStudyClassViewModel(@Nullable com.project.jxc.app.home.course.schedule.study.StudyCourseViewModel StudyClassViewModel) {
        this.mStudyClassViewModel = StudyClassViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.studyClassViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        studyTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observable registered under a local id; returning true requests a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStudyClassViewModelIsLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStudyClassViewModelBtnContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStudyTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
            case 3 :
                return onChangeStudyClassViewModelMLoadingLayout((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which ObservableField.set sends, marks the bit; other ids return false.
     */
    private boolean onChangeStudyClassViewModelIsLogin(androidx.databinding.ObservableField<java.lang.Boolean> StudyClassViewModelIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyClassViewModelBtnContent(androidx.databinding.ObservableField<java.lang.String> StudyClassViewModelBtnContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in the outer 0x3f mask and in no inner one, so a title change just leads to
     * a pass that runs the title's own bindings.
     */
    private boolean onChangeStudyTitle(com.project.jxc.databinding.LayoutTitleBinding StudyTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyClassViewModelMLoadingLayout(androidx.databinding.ObservableField<java.lang.Boolean> StudyClassViewModelMLoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.project.jxc.app.home.course.schedule.study.StudyCourseViewModel studyClassViewModel = mStudyClassViewModel;
        java.lang.String studyClassViewModelBtnContentGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> studyClassViewModelMLoadingLayout = null;
        boolean studyClassViewModelIsLoginGet = false;
        int exerciseBtnVisibility = 0;
        int loadingFrameVisibility = 0;
        BindingCommand studyClassViewModelPracticeOClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> studyClassViewModelIsLogin = null;
        androidx.databinding.ObservableField<java.lang.String> studyClassViewModelBtnContent = null;
        boolean studyClassViewModelMLoadingLayoutGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is isLogin plus the view-model and invalidate bits. Example: isLogin true gives
            // exerciseBtn VISIBLE; false or null (safeUnbox gives false) gives GONE.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (studyClassViewModel != null) {
                        // read studyClassViewModel.isLogin
                        studyClassViewModelIsLogin = studyClassViewModel.isLogin;
                    }
                    // Moves observer id 0 onto the current isLogin field.
                    updateRegistration(0, studyClassViewModelIsLogin);


                    if (studyClassViewModelIsLogin != null) {
                        // read studyClassViewModel.isLogin.get()
                        studyClassViewModelIsLoginGet = ViewDataBinding.safeUnbox(studyClassViewModelIsLogin.get());
                    }
                    // The extra bits mark only the chosen branch, in the local copy.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(studyClassViewModelIsLoginGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read studyClassViewModel.isLogin.get() ? View.VISIBLE : View.GONE
                    exerciseBtnVisibility = ((studyClassViewModelIsLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // btnContent text goes to exerciseBtn unchanged, so null gives null text.
            if ((dirtyFlags & 0x32L) != 0) {


                if (studyClassViewModel != null) {
                    // read studyClassViewModel.btnContent
                    studyClassViewModelBtnContent = studyClassViewModel.btnContent;
                }
                updateRegistration(1, studyClassViewModelBtnContent);


                if (studyClassViewModelBtnContent != null) {
                    // read studyClassViewModel.btnContent.get()
                    studyClassViewModelBtnContentGet = studyClassViewModelBtnContent.get();
                }
            }
            // practiceOClick is not observed, so it is re-read only when the model changes or
            // everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (studyClassViewModel != null) {
                        // read studyClassViewModel.practiceOClick
                        studyClassViewModelPracticeOClick = studyClassViewModel.practiceOClick;
                    }
            }
            // Under 0x38, mLoadingLayout true shows loadingFrame; false or null hides it.
            if ((dirtyFlags & 0x38L) != 0) {


                if (studyClassViewModel != null) {
                    // read studyClassViewModel.mLoadingLayout
                    studyClassViewModelMLoadingLayout = studyClassViewModel.mLoadingLayout;
                }
                updateRegistration(3, studyClassViewModelMLoadingLayout);


                if (studyClassViewModelMLoadingLayout != null) {
                    // read studyClassViewModel.mLoadingLayout.get()
                    studyClassViewModelMLoadingLayoutGet = ViewDataBinding.safeUnbox(studyClassViewModelMLoadingLayout.get());
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(studyClassViewModelMLoadingLayoutGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read studyClassViewModel.mLoadingLayout.get() ? View.VISIBLE : View.GONE
                loadingFrameVisibility = ((studyClassViewModelMLoadingLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Text, visibility and click command all target exerciseBtn, but each is applied only when
        // its own group is dirty.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseBtn, studyClassViewModelBtnContentGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.exerciseBtn.setVisibility(exerciseBtnVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onClickCommand(this.exerciseBtn, studyClassViewModelPracticeOClick, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.loadingFrame.setVisibility(loadingFrameVisibility);
        }
        // The title's bindings run last, on every pass.
        executeBindingsOn(studyTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

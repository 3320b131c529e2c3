/*
 * Binds a CourseScheduleViewModel to the course-schedule screen. Five observable fields (category
 * name, study time, chapter title, teacher name and a Boolean download flag) fill four TextViews
 * and set the visibility of one row, and four BindingCommands become click handlers on four rows.
 * Setters and field-change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * values whose bits are set, re-registers listeners on the current fields and pushes the results
 * to the views. The included title layout is held as its own binding, and invalidation, pending
 * checks, the lifecycle owner and each execute pass are all forwarded to it.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;

/**
 * Slot numbers below (0 to 28) are positions in the array that mapBindings fills. Slots 0 to 9 are
 * the views whose tags the constructor clears, slot 10 is the included title, and slots 11 to 28
 * are views found by id and handed to the superclass.
 */
public class ActivityCourseScheduleBindingImpl extends ActivityCourseScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 29 slots in total; the LinearLayout in slot 1 holds one include of
        // layout_title, which mapBindings places in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {10},
            new int[] {R.layout.layout_title});
        // Views found by resource id rather than by tag; each id maps to the slot its view lands
        // in, 11 through 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teacher_image, 11);
        sViewsWithIds.put(R.id.chapter_img, 12);
        sViewsWithIds.put(R.id.course_learning_iv, 13);
        sViewsWithIds.put(R.id.top_course_learning_tv, 14);
        sViewsWithIds.put(R.id.bottom_course_learning_tv, 15);
        sViewsWithIds.put(R.id.course_learning_status, 16);
        sViewsWithIds.put(R.id.not_oral_practice_ll, 17);
        sViewsWithIds.put(R.id.oral_practice_iv, 18);
        sViewsWithIds.put(R.id.top_oral_practice_tv, 19);
        sViewsWithIds.put(R.id.bottom_oral_practice_tv, 20);
        sViewsWithIds.put(R.id.oral_practice_status, 21);
        sViewsWithIds.put(R.id.oral_practice_bg, 22);
        sViewsWithIds.put(R.id.course_evaluation_iv, 23);
        sViewsWithIds.put(R.id.top_course_evaluation_tv, 24);
        sViewsWithIds.put(R.id.bottom_course_evaluation_tv, 25);
        sViewsWithIds.put(R.id.course_evaluation_status, 26);
        sViewsWithIds.put(R.id.course_evaluation_bg, 27);
        sViewsWithIds.put(R.id.fragment_content, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the inflated tree once and returns a 29-element array indexed by the slots
     * above, which the private constructor then unpacks.
     */
    public ActivityCourseScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCourseScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local fields, matching localFieldId 0 to 5 in
        // onFieldChange and the updateRegistration indexes in executeBindings; each cast assumes
        // the layout's view type at that slot.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing the tags leaves these views without the lookup tags mapBindings used to find
        // them; setRootTag then ties the root view to this binding.
        this.categoryName.setTag(null);
        this.chapterTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.studyTimeTv.setTag(null);
        this.teacherName.setTag(null);
        setRootTag(root);
        // Every binding starts out due, so the first executeBindings pass fills all views.
        invalidateAll();
    }

    /**
     * Sets only flag 7 (0x80). Every mask in executeBindings includes 0x80, so this one bit forces
     * each value to be re-read and each view to be rewritten. Assigning instead of OR-ing drops
     * any bits already pending, because the full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        scheduleTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has unapplied bits or the included title still has its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scheduleTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the courseScheduleViewModel id and returns false for any other, so a caller
     * setting variables by id can tell whether this layout uses one; an object of the wrong type
     * for that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.courseScheduleViewModel == variableId) {
            setCourseScheduleViewModel((com.project.jxc.app.home.course.schedule.CourseScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 6 (0x40) is in every view-model mask, so a new view model, or null, re-reads all five
     * fields and all four commands on the next pass; notifyPropertyChanged lets observers of this
     * binding see the swap.
     */
    @Override
    public void setCourseScheduleViewModel(@Nullable com.project.jxc.app.home.course.schedule.CourseScheduleViewModel CourseScheduleViewModel) {
        this.mCourseScheduleViewModel = CourseScheduleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.courseScheduleViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        scheduleTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateRegistration when the listener was attached, and
     * each case sets the matching dirty bit. Slot 1 is the included title binding. Unknown ids
     * return false and trigger nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourseScheduleViewModelCategoryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeScheduleTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
            case 2 :
                return onChangeCourseScheduleViewModelStudyTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCourseScheduleViewModelChapterTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCourseScheduleViewModelTeacherName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCourseScheduleViewModelDownloadUrl((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which ObservableField reports on set) marks flag 0; any
     * other property id returns false, so no rebind is requested. The handlers below follow the
     * same pattern, each with its own bit.
     */
    private boolean onChangeCourseScheduleViewModelCategoryName(androidx.databinding.ObservableField<java.lang.String> CourseScheduleViewModelCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The title registers as slot 1, but its bit 0x2 lies outside the 0xfd mask in
     * executeBindings. A title change therefore triggers a pass that rewrites none of this
     * layout's own views, and the title's work runs through executeBindingsOn at the end.
     */
    private boolean onChangeScheduleTitle(com.project.jxc.databinding.LayoutTitleBinding ScheduleTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseScheduleViewModelStudyTime(androidx.databinding.ObservableField<java.lang.String> CourseScheduleViewModelStudyTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseScheduleViewModelChapterTitle(androidx.databinding.ObservableField<java.lang.String> CourseScheduleViewModelChapterTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseScheduleViewModelTeacherName(androidx.databinding.ObservableField<java.lang.String> CourseScheduleViewModelTeacherName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Boolean field read as downloadUrl marks flag 5 (0x20), which controls the visibility of
     * the row in slot 6.
     */
    private boolean onChangeCourseScheduleViewModelDownloadUrl(androidx.databinding.ObservableField<java.lang.Boolean> CourseScheduleViewModelDownloadUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change arriving during this pass
        // sets a fresh bit and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model is null the reads below are skipped, and these null and false
        // defaults are what the views receive: texts are cleared and the download row is hidden.
        java.lang.String courseScheduleViewModelCategoryName = null;
        com.project.jxc.app.home.course.schedule.CourseScheduleViewModel courseScheduleViewModel = mCourseScheduleViewModel;
        me.spark.mvvm.binding.command.BindingCommand courseScheduleViewModelOralPracticeClick = null;
        me.spark.mvvm.binding.command.BindingCommand courseScheduleViewModelStudyClassClick = null;
        java.lang.String courseScheduleViewModelStudyTime = null;
        me.spark.mvvm.binding.command.BindingCommand courseScheduleViewModelEvaluationClick = null;
        java.lang.String courseScheduleViewModelChapterTitle = null;
        java.lang.String courseScheduleViewModelTeacherName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCourseScheduleViewModelDownloadUrlGet = false;
        int courseScheduleViewModelDownloadUrlVisibility = 0;
        me.spark.mvvm.binding.command.BindingCommand courseScheduleViewModelCopyUrlClick = null;

        // 0xfd is every bit from 0 to 7 except 0x2 (the title), so any view-model-related change
        // enters the read phase; a title-only change goes straight to executeBindingsOn.
        if ((dirtyFlags & 0xfdL) != 0) {


                // Each block tests its field bit plus 0xc0 (view model replaced or full
                // invalidate). For example, a set on teacherName gives dirtyFlags 0x10, which
                // passes 0xd0 but fails 0xc1, 0xc4, 0xc8 and 0xe0, so only the teacher name is
                // re-read and rewritten.
                if ((dirtyFlags & 0xc1L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> categoryNameField = null;
                        if (courseScheduleViewModel != null) {
                            // read courseScheduleViewModel.categoryName
                            categoryNameField = courseScheduleViewModel.categoryName;
                        }
                        // updateRegistration moves the listener for slot 0 to the current field,
                        // or drops it when the field or view model is null, so a replaced view
                        // model's old field no longer marks this binding dirty.
                        updateRegistration(0, categoryNameField);
                        if (categoryNameField != null) {
                            courseScheduleViewModelCategoryName = categoryNameField.get();
                        }
                }
                // The commands are plain fields, not observables, so they are re-read only when
                // the view model is set or everything is invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {
                        if (courseScheduleViewModel != null) {
                            // read courseScheduleViewModel.copyUrlClick
                            courseScheduleViewModelCopyUrlClick = courseScheduleViewModel.copyUrlClick;
                            // read courseScheduleViewModel.evaluationClick
                            courseScheduleViewModelEvaluationClick = courseScheduleViewModel.evaluationClick;
                            // read courseScheduleViewModel.oralPracticeClick
                            courseScheduleViewModelOralPracticeClick = courseScheduleViewModel.oralPracticeClick;
                            // read courseScheduleViewModel.studyClassClick
                            courseScheduleViewModelStudyClassClick = courseScheduleViewModel.studyClassClick;
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> studyTimeField = null;
                        if (courseScheduleViewModel != null) {
                            // read courseScheduleViewModel.studyTime
                            studyTimeField = courseScheduleViewModel.studyTime;
                        }
                        updateRegistration(2, studyTimeField);
                        if (studyTimeField != null) {
                            courseScheduleViewModelStudyTime = studyTimeField.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> chapterTitleField = null;
                        if (courseScheduleViewModel != null) {
                            // read courseScheduleViewModel.chapterTitle
                            chapterTitleField = courseScheduleViewModel.chapterTitle;
                        }
                        updateRegistration(3, chapterTitleField);
                        if (chapterTitleField != null) {
                            courseScheduleViewModelChapterTitle = chapterTitleField.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> teacherNameField = null;
                        if (courseScheduleViewModel != null) {
                            // read courseScheduleViewModel.teacherName
                            teacherNameField = courseScheduleViewModel.teacherName;
                        }
                        updateRegistration(4, teacherNameField);
                        if (teacherNameField != null) {
                            courseScheduleViewModelTeacherName = teacherNameField.get();
                        }
                }
                if((dirtyFlags & 0xe0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> courseScheduleViewModelDownloadUrl = null;

                        if (courseScheduleViewModel != null) {
                            // read courseScheduleViewModel.downloadUrl
                            courseScheduleViewModelDownloadUrl = courseScheduleViewModel.downloadUrl;
                        }
                        // safeUnbox turns a null field or a null Boolean into false, so a missing
                        // value hides the row instead of throwing.
                        updateRegistration(5, courseScheduleViewModelDownloadUrl);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(courseScheduleViewModel.downloadUrl.get())
                        androidxDatabindingViewDataBindingSafeUnboxCourseScheduleViewModelDownloadUrlGet = androidx.databinding.ViewDataBinding.safeUnbox(courseScheduleViewModelDownloadUrl != null ? courseScheduleViewModelDownloadUrl.get() : null);
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxCourseScheduleViewModelDownloadUrlGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(courseScheduleViewModel.downloadUrl.get()) ? View.VISIBLE : View.GONE
                    courseScheduleViewModelDownloadUrlVisibility = androidxDatabindingViewDataBindingSafeUnboxCourseScheduleViewModelDownloadUrlGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // The write phase repeats each read mask, so a view is touched only when its source value
        // was re-read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, courseScheduleViewModelCategoryName);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterTitle, courseScheduleViewModelChapterTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView6.setVisibility(courseScheduleViewModelDownloadUrlVisibility);
        }
        // Rows 6 to 9 receive the copy-url, study-class, oral-practice and evaluation commands in
        // that order; when the view model is null each command passed is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, courseScheduleViewModelCopyUrlClick, false);
            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, courseScheduleViewModelStudyClassClick, false);
            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, courseScheduleViewModelOralPracticeClick, false);
            me.spark.mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, courseScheduleViewModelEvaluationClick, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studyTimeTv, courseScheduleViewModelStudyTime);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherName, courseScheduleViewModelTeacherName);
        }
        // Flushes the included title's pending bindings after this layout's own views are written,
        // on every pass.
        executeBindingsOn(scheduleTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseScheduleViewModel.categoryName
        flag 1 (0x2L): scheduleTitle
        flag 2 (0x4L): courseScheduleViewModel.studyTime
        flag 3 (0x8L): courseScheduleViewModel.chapterTitle
        flag 4 (0x10L): courseScheduleViewModel.teacherName
        flag 5 (0x20L): courseScheduleViewModel.downloadUrl
        flag 6 (0x40L): courseScheduleViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

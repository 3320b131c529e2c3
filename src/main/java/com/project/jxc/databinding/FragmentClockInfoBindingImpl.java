/*
 * Keeps the clock-info screen's eight text views in step with string ObservableFields on the view
 * model and drives an included title layout. Each field gets an observed slot and a dirty bit, and
 * changes are applied in two phases. When a field changes, its listener sets that bit and returns
 * true so a rebind is scheduled. executeBindings then takes the flags and, for each affected
 * field, re-reads it and re-registers its listener before writing its text. Replacing the view
 * model or calling invalidateAll sets a bit that every field's mask contains, so every field is
 * refreshed. Lifecycle owner, pending state and invalidation are forwarded to the title binding.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;

public class FragmentClockInfoBindingImpl extends FragmentClockInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array covers all 26 slots. layout_title is included inside the view at slot 1, and
        // its binding is stored in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1
                , new String[]{"layout_title"}
                , new int[]{10}
                , new int[]{R.layout.layout_title});
        // Views found by id take slots 11 to 25. Slots 2 to 9 are the expression-bearing TextViews
        // that mapping finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.occupied_iv, 11);
        sViewsWithIds.put(R.id.teacher_info_ll, 12);
        sViewsWithIds.put(R.id.teacher_image, 13);
        sViewsWithIds.put(R.id.original_iv, 14);
        sViewsWithIds.put(R.id.study_firend_content, 15);
        sViewsWithIds.put(R.id.audio_ll, 16);
        sViewsWithIds.put(R.id.audio_iv, 17);
        sViewsWithIds.put(R.id.like_ll, 18);
        sViewsWithIds.put(R.id.icon_is_like, 19);
        sViewsWithIds.put(R.id.study_firend_comment, 20);
        sViewsWithIds.put(R.id.arrows_iv, 21);
        sViewsWithIds.put(R.id.comment_layout, 22);
        sViewsWithIds.put(R.id.like_list, 23);
        sViewsWithIds.put(R.id.like_nick_name, 24);
        sViewsWithIds.put(R.id.comment_ll, 25);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Bits 0 to 4 are signinDay, postTitle, postContent, duration and contentNum, bit 5 is the
     * title binding, and bits 6 to 8 are courseName, nickName and clickNum. Bit 9 (0x200) means
     * the view model was replaced, and bit 10 (0x400) means invalidateAll. The initial -1 sets
     * every bit, and the constructor's invalidateAll then narrows this to 0x400.
     */
    private long mDirtyFlags = -1L;

    public FragmentClockInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All 26 slots, counting the root, the inner RelativeLayout, the include and every tagged
        // or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentClockInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observed local fields, slots 0 to 8, matching the cases in onFieldChange. Each cast's
        // slot index must match the position the base class expects for that argument.
        super(bindingComponent, root, 9
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (com.project.jxc.databinding.LayoutTitleBinding) bindings[10]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
        );
        // Clears the binding tags that mapping used to find these views, so they carry no leftover
        // tag.
        this.clickNum.setTag(null);
        this.contentNum.setTag(null);
        this.courseName.setTag(null);
        this.duration.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nickName.setTag(null);
        this.postContent.setTag(null);
        this.postTitle.setTag(null);
        this.signinDay.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass fills every text view, including
        // with null when no view model has been set yet.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a bit set by a listener during the
        // pass is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clockInfoViewModelSigninDayGet = null;
        java.lang.String clockInfoViewModelContentNumGet = null;
        ObservableField<java.lang.String> clockInfoViewModelPostContent = null;
        java.lang.String clockInfoViewModelNickNameGet = null;
        com.project.jxc.app.friend.clock.info.ClockInfoViewModel clockInfoViewModel = mClockInfoViewModel;
        java.lang.String clockInfoViewModelPostContentGet = null;
        java.lang.String clockInfoViewModelClickNumGet = null;
        java.lang.String clockInfoViewModelDurationGet = null;
        ObservableField<java.lang.String> clockInfoViewModelDuration = null;
        ObservableField<java.lang.String> clockInfoViewModelClickNum = null;
        java.lang.String clockInfoViewModelCourseNameGet = null;
        ObservableField<java.lang.String> clockInfoViewModelSigninDay = null;
        ObservableField<java.lang.String> clockInfoViewModelContentNum = null;
        ObservableField<java.lang.String> clockInfoViewModelNickName = null;
        ObservableField<java.lang.String> clockInfoViewModelPostTitle = null;
        java.lang.String clockInfoViewModelPostTitleGet = null;
        ObservableField<java.lang.String> clockInfoViewModelCourseName = null;

        // 0x7df is all eleven bits except 0x20. A change reported only by the title binding
        // therefore skips re-reading the view model fields.
        if ((dirtyFlags & 0x7dfL) != 0) {


            // 0x601 is signinDay's bit plus the view-model and invalidate bits. The same pattern,
            // own bit | 0x200 | 0x400, gives each later mask.
            if ((dirtyFlags & 0x601L) != 0) {

                    // With no view model the field stays null, and its slot is unregistered and
                    // its text cleared below.
                    if (clockInfoViewModel != null) {
                        // read clockInfoViewModel.signinDay
                        clockInfoViewModelSigninDay = clockInfoViewModel.signinDay;
                    }
                    // Points slot 0's listener at the current field object, dropping any previous
                    // one. Later set() calls on the field then reach onFieldChange with
                    // localFieldId 0.
                    updateRegistration(0, clockInfoViewModelSigninDay);


                    if (clockInfoViewModelSigninDay != null) {
                        // read clockInfoViewModel.signinDay.get()
                        clockInfoViewModelSigninDayGet = clockInfoViewModelSigninDay.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (clockInfoViewModel != null) {
                        // read clockInfoViewModel.postTitle
                        clockInfoViewModelPostTitle = clockInfoViewModel.postTitle;
                    }
                    updateRegistration(1, clockInfoViewModelPostTitle);


                    if (clockInfoViewModelPostTitle != null) {
                        // read clockInfoViewModel.postTitle.get()
                        clockInfoViewModelPostTitleGet = clockInfoViewModelPostTitle.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (clockInfoViewModel != null) {
                        // read clockInfoViewModel.postContent
                        clockInfoViewModelPostContent = clockInfoViewModel.postContent;
                    }
                    updateRegistration(2, clockInfoViewModelPostContent);


                    if (clockInfoViewModelPostContent != null) {
                        // read clockInfoViewModel.postContent.get()
                        clockInfoViewModelPostContentGet = clockInfoViewModelPostContent.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (clockInfoViewModel != null) {
                        // read clockInfoViewModel.duration
                        clockInfoViewModelDuration = clockInfoViewModel.duration;
                    }
                    updateRegistration(3, clockInfoViewModelDuration);


                    if (clockInfoViewModelDuration != null) {
                        // read clockInfoViewModel.duration.get()
                        clockInfoViewModelDurationGet = clockInfoViewModelDuration.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (clockInfoViewModel != null) {
                        // read clockInfoViewModel.contentNum
                        clockInfoViewModelContentNum = clockInfoViewModel.contentNum;
                    }
                    updateRegistration(4, clockInfoViewModelContentNum);


                    if (clockInfoViewModelContentNum != null) {
                        // read clockInfoViewModel.contentNum.get()
                        clockInfoViewModelContentNumGet = clockInfoViewModelContentNum.get();
                    }
            }
            // courseName uses bit 6 and slot 6, because bit 5 and slot 5 belong to the title
            // binding.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (clockInfoViewModel != null) {
                        // read clockInfoViewModel.courseName
                        clockInfoViewModelCourseName = clockInfoViewModel.courseName;
                    }
                    updateRegistration(6, clockInfoViewModelCourseName);


                    if (clockInfoViewModelCourseName != null) {
                        // read clockInfoViewModel.courseName.get()
                        clockInfoViewModelCourseNameGet = clockInfoViewModelCourseName.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (clockInfoViewModel != null) {
                        // read clockInfoViewModel.nickName
                        clockInfoViewModelNickName = clockInfoViewModel.nickName;
                    }
                    updateRegistration(7, clockInfoViewModelNickName);


                    if (clockInfoViewModelNickName != null) {
                        // read clockInfoViewModel.nickName.get()
                        clockInfoViewModelNickNameGet = clockInfoViewModelNickName.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (clockInfoViewModel != null) {
                        // read clockInfoViewModel.clickNum
                        clockInfoViewModelClickNum = clockInfoViewModel.clickNum;
                    }
                    updateRegistration(8, clockInfoViewModelClickNum);


                    if (clockInfoViewModelClickNum != null) {
                        // read clockInfoViewModel.clickNum.get()
                        clockInfoViewModelClickNumGet = clockInfoViewModelClickNum.get();
                    }
            }
        }
        // Phase two writes each text view under the same mask as its read. For example, after only
        // nickName.set is called the flags are 0x80. Of all the masks, only 0x680 matches, so
        // nickName alone is read and its TextView alone is updated.
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.clickNum, clockInfoViewModelClickNumGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.contentNum, clockInfoViewModelContentNumGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.courseName, clockInfoViewModelCourseNameGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.duration, clockInfoViewModelDurationGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.nickName, clockInfoViewModelNickNameGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.postContent, clockInfoViewModelPostContentGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.postTitle, clockInfoViewModelPostTitleGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.signinDay, clockInfoViewModelSigninDayGet);
        }
        // Runs the included title binding's pending work in this same pass.
        executeBindingsOn(clockTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit, which every field's mask includes, so the next pass
            // refreshes all eight texts.
            mDirtyFlags = 0x400L;
        }
        // The include is invalidated too, so its own views are rebuilt as well.
        clockTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding also counts as pending for this binding.
        if (clockTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the view model unchanged.
        if (BR.clockInfoViewModel == variableId) {
            setClockInfoViewModel((com.project.jxc.app.friend.clock.info.ClockInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClockInfoViewModel(@Nullable com.project.jxc.app.friend.clock.info.ClockInfoViewModel ClockInfoViewModel) {
        this.mClockInfoViewModel = ClockInfoViewModel;
        synchronized (this) {
            // 0x200 is in every field's mask, so the next pass re-reads each field from the new
            // view model and moves each listener to it.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its clockInfoViewModel property changed.
        notifyPropertyChanged(BR.clockInfoViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title binding observes with the same lifecycle.
        clockTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index chosen by updateRegistration selects which field's dirty bit to set. A
        // slot without a case returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeClockInfoViewModelSigninDay((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeClockInfoViewModelPostTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeClockInfoViewModelPostContent((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeClockInfoViewModelDuration((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeClockInfoViewModelContentNum((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                // Slot 5 is the title binding. Its bit, 0x20, lies outside 0x7df, so it causes no
                // view model field to be re-read.
                return onChangeClockTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
            case 6 :
                return onChangeClockInfoViewModelCourseName((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeClockInfoViewModelNickName((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeClockInfoViewModelClickNum((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClockInfoViewModelSigninDay(ObservableField<java.lang.String> ClockInfoViewModelSigninDay, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField.set reports, marks the field
        // dirty. Other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind, which later runs
            // executeBindings.
            return true;
        }
        return false;
    }
    private boolean onChangeClockInfoViewModelPostTitle(ObservableField<java.lang.String> ClockInfoViewModelPostTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockInfoViewModelPostContent(ObservableField<java.lang.String> ClockInfoViewModelPostContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockInfoViewModelDuration(ObservableField<java.lang.String> ClockInfoViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockInfoViewModelContentNum(ObservableField<java.lang.String> ClockInfoViewModelContentNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockTitle(com.project.jxc.databinding.LayoutTitleBinding ClockTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // The bit records the change, but executeBindings handles the include through
                    // executeBindingsOn, not through this bit.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockInfoViewModelCourseName(ObservableField<java.lang.String> ClockInfoViewModelCourseName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockInfoViewModelNickName(ObservableField<java.lang.String> ClockInfoViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClockInfoViewModelClickNum(ObservableField<java.lang.String> ClockInfoViewModelClickNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
}

/*
 * Concrete binding for the clock detail layout. Setting the view model, or a change in either of
 * its two observable string fields, marks dirty bits, and the rebind that follows runs
 * executeBindings. That pass copies the month's and the total clock-in strings into two TextViews
 * that have no id. Each text is rewritten only when a bit it depends on is set, and the nested
 * title binding runs at the end of every pass. The dirty flags are read and cleared together under
 * the lock, so a change that arrives during a pass leaves fresh bits for the next one.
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
 * Binds the clock detail screen: the month's and the total clock-in texts of the view model, and
 * the included title.
 */
public class ActivityClockDetailBindingImpl extends ActivityClockDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 the LinearLayout holding the include, 2 the title, 3 and 4 the bound
        // texts, 5 to 12 id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Keyed by slot 1 because the include's parent is that LinearLayout, not the root.
        sIncludes.setIncludes(1,
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_iv, 5);
        sViewsWithIds.put(R.id.nick_name, 6);
        sViewsWithIds.put(R.id.switch_left_iv, 7);
        sViewsWithIds.put(R.id.month_year_tv, 8);
        sViewsWithIds.put(R.id.switch_right, 9);
        sViewsWithIds.put(R.id.calendar_view, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityClockDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityClockDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 monthCheckIn, 1 the title binding, 2 keepDay.
        super(bindingComponent, root, 3
            , (com.haibin.calendarview.CalendarView) bindings[10]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The two bound TextViews have no id, so only this class keeps them; their mapping tags
        // are cleared after lookup.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the invalidate-all bit; it is part of both masks, 0x19 and 0x1c,
                // so the next pass rewrites both texts.
                mDirtyFlags = 0x10L;
        }
        clockTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clockTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of clockDetailViewModel
        if (BR.clockDetailViewModel == variableId) {
            setClockDetailViewModel((com.project.jxc.app.friend.clock.ClockDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 3 (0x8), notifies listeners of BR.clockDetailViewModel and requests a rebind; 0x8
     * lies in both masks, so a new view model rewrites both texts.
     */
    public void setClockDetailViewModel(@Nullable com.project.jxc.app.friend.clock.ClockDetailViewModel ClockDetailViewModel) {
        this.mClockDetailViewModel = ClockDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clockDetailViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title shares this binding's lifecycle owner.
        clockTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The flag of the changed field is 1 << localFieldId.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means bits set by another thread after this
            // point are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both branches use the same view model even if the setter runs during the
        // pass.
        com.project.jxc.app.friend.clock.ClockDetailViewModel clockDetailViewModel = mClockDetailViewModel;
        androidx.databinding.ObservableField<java.lang.String> clockDetailViewModelMonthCheckIn = null;
        androidx.databinding.ObservableField<java.lang.String> clockDetailViewModelKeepDay = null;
        java.lang.String clockDetailViewModelMonthCheckInGet = null;
        java.lang.String clockDetailViewModelKeepDayGet = null;

        // 0x19: monthCheckIn, the view model or all; 0x1c: keepDay, the view model or all.
        if ((dirtyFlags & 0x19L) != 0) {
            if (clockDetailViewModel != null) {
                // read clockDetailViewModel.monthCheckIn
                clockDetailViewModelMonthCheckIn = clockDetailViewModel.monthCheckIn;
            }
            // Registering local field 0 even when the value is null drops any listener on a
            // previously bound ObservableField, so an old view model's changes stop marking this
            // binding dirty.
            updateRegistration(0, clockDetailViewModelMonthCheckIn);
            if (clockDetailViewModelMonthCheckIn != null) {
                // A null view model or a null field leaves the string null, and setText then
                // clears the view.
                clockDetailViewModelMonthCheckInGet = clockDetailViewModelMonthCheckIn.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, clockDetailViewModelMonthCheckInGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (clockDetailViewModel != null) {
                // read clockDetailViewModel.keepDay
                clockDetailViewModelKeepDay = clockDetailViewModel.keepDay;
            }
            // Same pattern as monthCheckIn, under local field 2.
            updateRegistration(2, clockDetailViewModelKeepDay);
            if (clockDetailViewModelKeepDay != null) {
                clockDetailViewModelKeepDayGet = clockDetailViewModelKeepDay.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, clockDetailViewModelKeepDayGet);
        }
        // Runs whatever the title binding has pending, whichever of this binding's bits were set.
        executeBindingsOn(clockTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clockDetailViewModel.monthCheckIn
        flag 1 (0x2L): clockTitle
        flag 2 (0x4L): clockDetailViewModel.keepDay
        flag 3 (0x8L): clockDetailViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

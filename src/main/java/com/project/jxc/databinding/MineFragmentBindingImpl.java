/*
 * Shows four ObservableField<String> values of MineViewModel in four text views and keeps them
 * current. setMineViewModel marks flag 4, and each field registered through updateRegistration
 * reports its changes via onFieldChange as its own flag, 0 to 3. executeBindings clears the flags,
 * then rereads and re-registers only the fields whose own flag, the view-model flag or the
 * catch-all flag 5 is set. The other ten mapped views are only passed to the base class for the
 * screen code to use.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.mine.MineViewModel;

/**
 * Binds mine_fragment: four id-less text views show the sign-in days, study hours and minutes and
 * the membership text of MineViewModel.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 root, 1 to 4 the bound text views, 5 to 14 views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 5);
        sViewsWithIds.put(R.id.header_ll, 6);
        sViewsWithIds.put(R.id.header_iv, 7);
        sViewsWithIds.put(R.id.nick_name, 8);
        sViewsWithIds.put(R.id.new_word_ll, 9);
        sViewsWithIds.put(R.id.comment_ll, 10);
        sViewsWithIds.put(R.id.contract_ll, 11);
        sViewsWithIds.put(R.id.my_exercise, 12);
        sViewsWithIds.put(R.id.account_manager_ll, 13);
        sViewsWithIds.put(R.id.about_ll, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size, 15, is one past the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order: the about view
     * comes first from slot 14, and the nick name text comes last from slot 8.
     */
    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 signinDay, 1 hourObs, 2 minuteObs, 3 expirationTime.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Keeps only the root and the four bound text views here and clears their binding tags
        // after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
                // 0x20 is the "rebind everything" flag.
                mDirtyFlags = 0x20L;
        }
        // requestRebind defers executeBindings. Since 0x20 is in every mask there, all four texts
        // are then rewritten.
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
        // binding variable id of mineViewModel
        if (BR.mineViewModel == variableId) {
            // Any other id returns false, telling the caller this layout has no such variable; a
            // value that is not a MineViewModel fails the cast.
            setMineViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineViewModel(@Nullable MineViewModel MineViewModel) {
        // Null is allowed; executeBindings then unregisters all four fields and sets each text to
        // null.
        this.mMineViewModel = MineViewModel;
        synchronized(this) {
            // Flag 4 marks the view model itself, so all four fields are read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mineViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets flag n.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            // Only whole-object notices (BR._all) count, so a change reported for a specific
            // property id marks nothing. For example, hourObs is field 1, so its change ORs in 1L
            // << 1 = 0x2.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class the binding is now dirty and needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a change that arrives during the rebind
            // sets fresh flags for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        MineViewModel mineViewModel = mMineViewModel;
        ObservableField<String> mineViewModelSigninDay = null;
        ObservableField<String> mineViewModelHourObs = null;
        ObservableField<String> mineViewModelMinuteObs = null;
        ObservableField<String> mineViewModelExpirationTime = null;

        // With a null view model, all four locals stay null, so each block below unregisters its
        // field and clears its text.
        if (mineViewModel != null) {
            // read mineViewModel.signinDay, hourObs, minuteObs, expirationTime
            mineViewModelSigninDay = mineViewModel.signinDay;
            mineViewModelHourObs = mineViewModel.hourObs;
            mineViewModelMinuteObs = mineViewModel.minuteObs;
            mineViewModelExpirationTime = mineViewModel.expirationTime;
        }
        // 0x31 = signinDay (0x1), the view model (0x10) or all (0x20); the others likewise.
        if ((dirtyFlags & 0x31L) != 0) {
            // updateRegistration listens to the current ObservableField under local field 0 and
            // drops any listener on a previous one, so replacing the view model moves the listener
            // to the new field.
            updateRegistration(0, mineViewModelSigninDay);
            TextViewBindingAdapter.setText(this.mboundView1, mineViewModelSigninDay != null ? mineViewModelSigninDay.get() : null);
        }
        // For example, when hourObs changes, flag 0x2 is set. Since 0x2 & 0x32 is nonzero this
        // block runs, while 0x2 masked with 0x31, 0x34 or 0x38 gives zero, so the other texts are
        // left alone.
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, mineViewModelHourObs);
            TextViewBindingAdapter.setText(this.mboundView2, mineViewModelHourObs != null ? mineViewModelHourObs.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateRegistration(2, mineViewModelMinuteObs);
            TextViewBindingAdapter.setText(this.mboundView3, mineViewModelMinuteObs != null ? mineViewModelMinuteObs.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateRegistration(3, mineViewModelExpirationTime);
            TextViewBindingAdapter.setText(this.mboundView4, mineViewModelExpirationTime != null ? mineViewModelExpirationTime.get() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineViewModel.signinDay
        flag 1 (0x2L): mineViewModel.hourObs
        flag 2 (0x4L): mineViewModel.minuteObs
        flag 3 (0x8L): mineViewModel.expirationTime
        flag 4 (0x10L): mineViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

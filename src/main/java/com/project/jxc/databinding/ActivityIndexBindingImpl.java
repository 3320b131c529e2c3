/*
 * Implements the index screen binding. It maps fourteen view slots, of which only the four tab
 * containers carry bound expressions, and wires each tab's click to a command read from the view
 * model. setIndexModelView raises bit 0x1 and invalidateAll raises 0x2, and both request a rebind.
 * executeBindings takes and clears the flags under the lock, and when either bit is set it reads
 * the four commands and hands them to the click adapter. With no include and no observed field,
 * onFieldChange never marks anything and hasPendingBindings checks only the local flags.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.IndexModelView;

import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.binding.viewadapter.view.ViewAdapter;

/**
 * Binds each bottom tab's click to its command on IndexModelView; slots 1 to 4 are the tabs.
 */
public class ActivityIndexBindingImpl extends ActivityIndexBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The nine views below are found by id into slots 5 to 13,
        // after the root at slot 0 and the four tabs at slots 1 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 5);
        sViewsWithIds.put(R.id.fragment_content, 6);
        sViewsWithIds.put(R.id.tab_home_tv, 7);
        sViewsWithIds.put(R.id.tab_vip_iv, 8);
        sViewsWithIds.put(R.id.tab_vip_tv, 9);
        sViewsWithIds.put(R.id.tab_study_iv, 10);
        sViewsWithIds.put(R.id.tab_study_firend_tv, 11);
        sViewsWithIds.put(R.id.tab_mine_iv, 12);
        sViewsWithIds.put(R.id.tab_mine_tv, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indexes 0 to 13, as laid out in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are registered for change callbacks, so only the setter and invalidateAll can
        // start a pass. The slot indexes follow the base parameter order: for example, the fifth
        // argument, tabMine, is slot 4 and the sixth, tabMineIv, is slot 12.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[11]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the four tab containers were found by their binding tags. Clearing the tags
        // leaves each view's tag free for other use.
        this.mboundView0.setTag(null);
        this.tabHome.setTag(null);
        this.tabMine.setTag(null);
        this.tabStudyFirend.setTag(null);
        this.tabVip.setTag(null);
        // Tags the root with this binding so it can be found from the view. The invalidateAll
        // after it sets 0x2, so the first pass binds the tabs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-dirty bit, 0x1 the view model's.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass rather than running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the local flags count, since this layout has no included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. The right id with an object of another
        // type throws ClassCastException.
        if (BR.IndexModelView == variableId) {
            setIndexModelView((IndexModelView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndexModelView(@Nullable IndexModelView IndexModelView) {
        this.mIndexModelView = IndexModelView;
        // Bit 0x1 makes the next pass read all four commands again. Setting the same object a
        // second time still rebinds, because no equality check is made.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the @Bindable field changed. The call to requestRebind
        // after it schedules the pass.
        notifyPropertyChanged(BR.IndexModelView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, as no fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during the pass
        // then sets fresh bits for another pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all four commands come from the same view model
        // even if the field is replaced during the pass.
        IndexModelView indexModelView = mIndexModelView;
        BindingCommand homeOnClickCommand = null;
        BindingCommand vipOnClickCommand = null;
        BindingCommand studyFirendOnClickCommand = null;
        BindingCommand mineOnClickCommand = null;

        // 0x3 covers both the view-model bit and the all-dirty bit. For example, the first pass
        // after construction has 0x2, and 0x2 & 0x3 = 2, so the tabs are bound even before a view
        // model is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model, all four commands stay null and null is passed to each tab.
                if (indexModelView != null) {
                    // read IndexModelView's four tab commands
                    homeOnClickCommand = indexModelView.homeOnClickCommand;
                    vipOnClickCommand = indexModelView.vipOnClickCommand;
                    studyFirendOnClickCommand = indexModelView.studyFirendOnClickCommand;
                    mineOnClickCommand = indexModelView.mineOnClickCommand;
                }
            ViewAdapter.onClickCommand(this.tabHome, homeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tabVip, vipOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tabStudyFirend, studyFirendOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tabMine, mineOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

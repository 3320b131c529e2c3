/*
 * Binds the payment screen. The constructor maps seven slots and observes three local fields: the
 * title binding, aliSrc and wechatSrc. A change to one of them, a new view model, or a full
 * invalidation each sets its own dirty bit. executeBindings takes and clears those bits under the
 * lock, then updates only the views whose inputs changed before binding the title. Taps on the two
 * pay rows run the view model's select commands, and the tick images show the drawables those
 * fields hold.
 */
package com.project.jxc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.pay.PayViewModel;

import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.binding.viewadapter.view.ViewAdapter;

/**
 * Binds activity_pay: the Alipay and WeChat rows run the view model's select commands and their
 * ticks show aliSrc / wechatSrc.
 */
public class ActivityPayBindingImpl extends ActivityPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 root holding the title (1), 2 and 4 the pay rows, 3 and 5 their ticks, 6 submit.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // The submit button has no binding expression; it is mapped only so the base class can
        // expose it.
        sViewsWithIds.put(R.id.submit_order_btn, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 the title binding, 1 aliSrc, 2 wechatSrc.
        super(bindingComponent, root, 3
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only 0x10, which every mask in executeBindings includes, so both ticks and
                // both click commands are set again.
                mDirtyFlags = 0x10L;
        }
        payTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title alone also reports true.
        if (payTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of payViewModel
        if (BR.payViewModel == variableId) {
            setPayViewModel((PayViewModel) variable);
        }
        else {
            // Ids other than payViewModel are not variables of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayViewModel(@Nullable PayViewModel PayViewModel) {
        this.mPayViewModel = PayViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings, so a new view model refreshes the
            // ticks, the field observations and both commands.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's payViewModel property see the change.
        notifyPropertyChanged(BR.payViewModel);
        // Schedules executeBindings so the new view model is applied.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        payTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets flag n.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, aliSrc changing arrives as local field 1, so 1L << 1 = 0x2 is
                    // set. A notice for a single property id, not BR._all, is ignored.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means changes made during this pass set fresh
        // bits and bring another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals, so the whole pass uses one view model even if the setter runs
        // meanwhile.
        PayViewModel payViewModel = mPayViewModel;
        ObservableField<Drawable> payViewModelAliSrc = null;
        ObservableField<Drawable> payViewModelWechatSrc = null;
        BindingCommand payViewModelSelectAliPay = null;
        BindingCommand payViewModelSelectWechatPay = null;

        // With no view model all four locals stay null: the ticks get a null drawable and the
        // click commands are set to null.
        if (payViewModel != null) {
            // read payViewModel.aliSrc, wechatSrc, selectAliPay, selectWechatPay
            payViewModelAliSrc = payViewModel.aliSrc;
            payViewModelWechatSrc = payViewModel.wechatSrc;
            payViewModelSelectAliPay = payViewModel.selectAliPay;
            payViewModelSelectWechatPay = payViewModel.selectWechatPay;
        }
        // 0x1a = aliSrc (0x2), the view model (0x8) or all (0x10); 0x1c likewise for wechatSrc.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Moves local field 1's observation to the current aliSrc object, dropping the earlier
            // one, so its later changes set 0x2.
            updateRegistration(1, payViewModelAliSrc);
            // A change to aliSrc alone leaves the flags at 0x2. 0x2 & 0x1a is non-zero while 0x2 &
            // 0x1c and 0x2 & 0x18 are zero, so only this tick is redrawn.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, payViewModelAliSrc != null ? payViewModelAliSrc.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The same for local field 2 and the WeChat tick, driven by bit 0x4.
            updateRegistration(2, payViewModelWechatSrc);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, payViewModelWechatSrc != null ? payViewModelWechatSrc.get() : null);
        }
        // The commands change only with the view model.
        if ((dirtyFlags & 0x18L) != 0) {
            // Row 2 runs selectAliPay and row 4 selectWechatPay when tapped.
            ViewAdapter.onClickCommand(this.mboundView2, payViewModelSelectAliPay, false);
            ViewAdapter.onClickCommand(this.mboundView4, payViewModelSelectWechatPay, false);
        }
        // Runs on every pass, so the title applies its own pending bindings whichever bits were
        // set here.
        executeBindingsOn(payTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payTitle
        flag 1 (0x2L): payViewModel.aliSrc
        flag 2 (0x4L): payViewModel.wechatSrc
        flag 3 (0x8L): payViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Holds the contract detail page's image view and included title binding. It also has a slot for
 * the contract detail view model, which subclasses fill through the abstract setter and the getter
 * returns.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.mine.contract.detail.ContractDetailViewModel;

/**
 * Base binding for fragment_contract_detail: the title and the contract image.
 */
public abstract class FragmentContractDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView contractIv;
    @NonNull
    public final LayoutTitleBinding contractTitle;

    @Bindable
    protected ContractDetailViewModel mContractDetailViewModel;

    protected FragmentContractDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView contractIv
        , LayoutTitleBinding contractTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contractIv = contractIv;
        this.contractTitle = contractTitle;
        // Registers the title as contained, so its own rebind requests are handled by this outer
        // binding.
        setContainedBinding(this.contractTitle);
    }

    public abstract void setContractDetailViewModel(@Nullable ContractDetailViewModel contractDetailViewModel);

    /**
     * Null if no model has been stored.
     */
    @Nullable
    public ContractDetailViewModel getContractDetailViewModel() {
        return mContractDetailViewModel;
    }
}

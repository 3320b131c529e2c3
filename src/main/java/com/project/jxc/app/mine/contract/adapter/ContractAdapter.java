/*
 * Binds each contract to item_contract as a numbered name and an image loaded from the image host
 * followed by the contract's path.
 */
package com.project.jxc.app.mine.contract.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.mine.contract.bean.ContractBean;

import me.spark.mvvm.base.BaseHost;

/**
 * 我的合同列表: a numbered row with the contract image's thumbnail.
 */
public class ContractAdapter extends BaseQuickAdapter<ContractBean.DataBean, BaseViewHolder> {

    public ContractAdapter() {
        super(R.layout.item_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean.DataBean item) {
        // Numbers rows from 1 by the item's position: position 0 gives "电子合同1" and position 2
        // gives "电子合同3".
        helper.setText(R.id.contract_name_tv, "电子合同" + (getItemPosition(item) + 1));
        LoadImage.loadImage(getContext(), BaseHost.HOST_IMAGE + item.getImgUrl(), (ImageView) helper.getView(R.id.contract_iv));
    }
}

/*
 * Lists the contracts that the view model fetches and opens a contract's image over the list when
 * a row is tapped. initData starts a pull-to-refresh, and its onRefresh asks the view model for
 * contracts. The result comes back as contractBeanEvent, which the observer in initViewObservable
 * uses to fill the adapter or show the empty layout, and then the observer closes the spinner. A
 * row tap adds a ContractDetailFragment into the fragment_content container and passes it only
 * that row's image path.
 */
package com.project.jxc.app.mine.contract;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.mine.contract.adapter.ContractAdapter;
import com.project.jxc.app.mine.contract.bean.ContractBean;
import com.project.jxc.app.mine.contract.detail.ContractDetailFragment;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityMyContractBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.spark.mvvm.base.BaseActivity;

/**
 * 描述 ：我的合同
 */
public class MyContractActivity extends BaseActivity<ActivityMyContractBinding, MyContractViewModel> {

    /**
     * Created in initView. The row click listener and the contract observer both work on this one
     * instance.
     */
    private ContractAdapter mContractAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_contract;
    }

    @Override
    public int initVariableId() {
        return BR.myContractViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        //状态栏亮色模式
        StatueBarUtils.setStatusBarLightMode(this, true);
        //添加marginTop值
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.newWordTitle.fakeStatusBar);
        //显示状态栏
        StatueBarUtils.setStatusBarVisibility(this, true);
        //设置状态栏颜色
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("我的合同");
        binding.newWordTitle.setTitleBean(titleBean);
        setTitleListener(binding.newWordTitle.titleRootLeft);

        mContractAdapter = new ContractAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mContractAdapter);

        mContractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores taps at or past the item count, so getItem below is never asked for a
                // missing row. For example, position 3 is dropped when the adapter reports 3
                // items.
                if (adapter.getItemCount() <= position) {
                    return;
                }
                // The detail is added, not replaced, so the list stays underneath and shows again
                // unchanged when the fragment is popped.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                //添加合同详情fragment
                transaction.add(R.id.fragment_content, ContractDetailFragment.newInstance(((ContractBean.DataBean) adapter.getItem(position)).getImgUrl()));
                //加入回退栈，点击返回键时移除详情页
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // autoRefresh() sends the first load through the same onRefresh path as a manual
        // pull-down, so only one place sends the request.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getUserElectronicContractRequest();
                // Closes the spinner after 1500 ms even if no response arrives. The observer
                // closes it sooner when data does come back.
                binding.refreshLayout.finishRefresh(1500);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.contractBeanEvent.observe(this, new Observer<List<ContractBean.DataBean>>() {
            @Override
            public void onChanged(List<ContractBean.DataBean> dataBeans) {
                // A null list and an empty list are both treated as having no contracts.
                if (dataBeans != null && dataBeans.size() > 0) {
                    mContractAdapter.setNewInstance(dataBeans);
                } else {
                    // The adapter's own list is emptied before the empty view is set, which leaves
                    // zero rows. After notifyDataSetChanged the empty layout is shown instead of
                    // stale contracts.
                    mContractAdapter.getData().clear();
                    mContractAdapter.setEmptyView(R.layout.layout_empty);
                    mContractAdapter.notifyDataSetChanged();
                }
                binding.refreshLayout.finishRefresh();
            }
        });
    }
}

/*
 * Shows one contract as an image under a "合同详情" title bar. The caller builds the fragment with
 * newInstance, which stores the image path in the arguments. initView reads that path back, puts
 * BaseHost.HOST_IMAGE in front of it and loads the result into contractIv.
 */
package com.project.jxc.app.mine.contract.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.FragmentContractDetailBinding;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;

/**
 * 描述：合同详情
 */
public class ContractDetailFragment extends BaseFragment<FragmentContractDetailBinding, ContractDetailViewModel> {

    /**
     * Only the relative path goes into the bundle, under the key "imagePath". The host prefix is
     * added later, when the image is loaded, not here.
     */
    public static Fragment newInstance(String imagePath) {
        ContractDetailFragment fragment = new ContractDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", imagePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_contract_detail;
    }

    @Override
    public int initVariableId() {
        return BR.contractDetailViewModel;
    }

    @Override
    public void initView() {
        // Repeats the same status bar setup as the activity, but against this fragment's own fake
        // status bar view in contractTitle.
        super.initView();
        //状态栏亮色模式
        StatueBarUtils.setStatusBarLightMode(getActivity(), true);
        //添加marginTop值
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.contractTitle.fakeStatusBar);
        //显示状态栏
        StatueBarUtils.setStatusBarVisibility(getActivity(), true);
        //设置状态栏颜色
        StatueBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("合同详情");
        binding.contractTitle.setTitleBean(titleBean);
        setTitleListener(binding.contractTitle.titleRootLeft);


        // The image is loaded only when the "imagePath" key is present, and newInstance always
        // puts that key.
        if (getArguments().containsKey("imagePath")) {
            LoadImage.loadImage(this, BaseHost.HOST_IMAGE + getArguments().getString("imagePath"), binding.contractIv);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

}

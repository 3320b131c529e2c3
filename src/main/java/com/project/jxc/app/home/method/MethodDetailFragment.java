/*
 * Shows one method-course entry passed in through its arguments: a portrait image, a video, and
 * the title, category, teacher and introduction texts. newInstance serialises the bean under
 * "bean", initParam reads it back into mBean, and initView fills the views from it. Any empty
 * field is skipped, so the view keeps its layout default. The video starts as soon as the view is
 * built and is released in onDestroyView, for example when the activity's back stack pops this
 * fragment.
 */
package com.project.jxc.app.home.method;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.method.bean.MethodListBean;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.FragmentMethodDetailBinding;

import cn.jzvd.JZVideoPlayer;
import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.StringUtils;

public class MethodDetailFragment extends BaseFragment<FragmentMethodDetailBinding, MethodDetailViewModel> {

        /**
         * Set only in initParam from the "bean" argument; if that key is missing it stays null and
         * initView stops after setting the title.
         */
        private MethodListBean.DataBean mBean;


        public static Fragment newInstance(MethodListBean.DataBean bean) {
            Bundle args = new Bundle();
            MethodDetailFragment fragment = new MethodDetailFragment();
            // The bean must be Serializable; it is stored under "bean", the same key initParam
            // checks.
            args.putSerializable("bean", bean);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void initParam() {
            super.initParam();
            // The containsKey check means a missing argument leaves mBean null instead of casting
            // a null value.
            if (getArguments().containsKey("bean")) {
                mBean = (MethodListBean.DataBean)getArguments().getSerializable("bean");
            }
        }

        @Override
        public void initView() {
            super.initView();
            StatueBarUtils.setStatusBarLightMode(getActivity(), true);
            StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.methodDetailTitle.fakeStatusBar);
            StatueBarUtils.setStatusBarVisibility(getActivity(), true);
            StatueBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
            TitleBean titleBean = new TitleBean();
            titleBean.setTitleName("方法课");
            binding.methodDetailTitle.setTitleBean(titleBean);
            setTitleListener(binding.methodDetailTitle.titleRootLeft);

            // Without a bean, only the status bar and title are set up, and every content view
            // keeps its layout default.
            if(mBean == null) return;
            //设置图片
            if(StringUtils.isNotEmpty(mBean.getPortraitpic())){
                // Image and video paths come as relative paths, so both are prefixed with
                // BaseHost.HOST_IMAGE.
                LoadImage.loadImage(getActivity(), BaseHost.HOST_IMAGE + mBean.getPortraitpic(), binding.portraitPicIv);
            }
            //设置播放地址
            if(StringUtils.isNotEmpty(mBean.getVedioaddress())){
                // Playback begins right after setUp, so the video plays as soon as the detail
                // opens.
                binding.videoplayer.setUp(BaseHost.HOST_IMAGE + mBean.getVedioaddress(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
                binding.videoplayer.startVideo();
            }
            //设置标题
            if(StringUtils.isNotEmpty(mBean.getCoursetitle())){
                binding.courseTitle.setText(mBean.getCoursetitle());
            }
            //设置子类别
            if(StringUtils.isNotEmpty(mBean.getCategory())){
                binding.categoryTv.setText(mBean.getCategory());
            }
            //设置主讲老师
            if(StringUtils.isNotEmpty(mBean.getTeachername())){
                binding.teacherName.setText(mBean.getTeachername());
            }
            //设置老师介绍
            if(StringUtils.isNotEmpty(mBean.getIntroduction())){
                binding.introductionTv.setText(mBean.getIntroduction());
            }
            //设置课程介绍
            if(StringUtils.isNotEmpty(mBean.getCourseintroduction())){
                // The course introduction holds HTML, so Html.fromHtml renders its tags as styled
                // text instead of showing them raw.
                binding.courseIntroduction.setText(Html.fromHtml(mBean.getCourseintroduction()));
            }
        }


        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Releases the player when the view is torn down, so the video does not keep playing
            // after the fragment is popped.
            binding.videoplayer.release();
        }

        @Override
        public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return R.layout.fragment_method_detail;
        }

        @Override
        public int initVariableId() {
            return BR.methodDetailViewModel;
        }
    }

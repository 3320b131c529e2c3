/*
 * Displays a fixed prime-course page: a video from a hard-coded address, plus a long detail image.
 * Nothing is read from intent extras or the view model; getInstance only launches the screen.
 * Playback starts in initView, and the player is released in onDestroy.
 */
package com.project.jxc.app.home.prim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityPrimVideoBinding;

import cn.jzvd.JZVideoPlayer;
import me.spark.mvvm.base.BaseActivity;

public class PrimCourseActivity extends BaseActivity<ActivityPrimVideoBinding, PrimCourseViewModel> {

        public static void getInstance(Context context){
            Intent intent = new Intent(context, PrimCourseActivity.class);
            context.startActivity(intent);
        }

        @Override
        public void initView() {
            super.initView();
            StatueBarUtils.setStatusBarLightMode(this, true);
            StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.primCourseTitle.fakeStatusBar);
            StatueBarUtils.setStatusBarVisibility(this, true);
            StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
            TitleBean titleBean = new TitleBean();
            titleBean.setTitleName("prime课程");
            binding.primCourseTitle.setTitleBean(titleBean);
            setTitleListener(binding.primCourseTitle.titleRootLeft);

            // The video address is fixed in code, and playback starts immediately when the screen
            // opens.
            binding.videoplayer.setUp("https://media.example/app/video/prime.mp4", JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            binding.videoplayer.startVideo();

            // Uses loadLongImage for the tall detail image shown below the video.
            LoadImage.loadLongImage(this, "https://media.example/app/img/primeDetail.jpg", binding.imageView);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Releases the player when the activity is destroyed, so playback stops with the
            // screen.
            binding.videoplayer.release();
        }

        @Override
        public int initContentView(Bundle savedInstanceState) {
            return R.layout.activity_prim_video;
        }

        @Override
        public int initVariableId() {
            return BR.primCourseViewModel;
        }
    }

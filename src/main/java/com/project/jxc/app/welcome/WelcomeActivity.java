/*
 * Runs the first-launch guide. A ViewPager pages through a fixed array of guide images. Each page
 * is an ImageView built when the pager asks for it and removed when it leaves. The experience
 * button clears the first-launch flag in SPUtils, opens IndexActivity and finishes this activity,
 * so going back does not return to the guide.
 */
package com.project.jxc.app.welcome;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.IndexActivity;
import com.project.jxc.databinding.ActivityWelcomeBinding;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.SPUtils;

/**
 * 引导页: the guide images of the first launch; "立即体验" opens the index.
 */
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, WelcomeViewModel> {

    /**
     * The array order is the page order, and the pager count is its length: three pages.
     */
    private static final int[] GUIDES = {R.mipmap.welcome_guide_one, R.mipmap.welcome_guide_two, R.mipmap.welcome_guide_three};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public int initVariableId() {
        return BR.welcomeViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object of each page is its ImageView itself, as returned by
                // instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(WelcomeActivity.this);
                // Center-crop fills the page and trims any overflow, so images of other aspect
                // ratios leave no bars.
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(GUIDES[position]);
                // The view has to be added to the container here, because the pager does not add
                // it; a page never added stays blank.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.experienceImmediately.setOnClickListener(v -> {
            // The flag is cleared before leaving, so later launches can skip the guide.
            SPUtils.getInstance().setFirstLaunch(false);
            startActivity(IndexActivity.class);
            finish();
        });
    }
}

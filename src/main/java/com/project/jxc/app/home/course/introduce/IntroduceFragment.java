/*
 * Shows one long course-introduction image. newInstance stores the relative image path in the
 * fragment arguments, initParam copies it into mIntroduceImg, and initView prefixes it with the
 * image host and loads it into the binding's image view. Because initView reads the field that
 * initParam sets, the path has to be copied before the view is built.
 */
package com.project.jxc.app.home.course.introduce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.databinding.FragmentIntroduceBinding;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;

public class IntroduceFragment extends BaseFragment<FragmentIntroduceBinding, IntroduceViewModel> {
    /**
     * The relative image path taken from the arguments. It stays null when the "introduceImg" key
     * is absent.
     */
    private String mIntroduceImg;

    public static Fragment newInstance(String introduceImg) {
        IntroduceFragment courseIntroduceFragment = new IntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduceImg", introduceImg);
        courseIntroduceFragment.setArguments(bundle);
        return courseIntroduceFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_introduce;
    }

    @Override
    public int initVariableId() {
        return BR.introduceViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Fragments built through newInstance always carry this key, even when the value put under
        // it is null.
        if(getArguments().containsKey("introduceImg")){
            mIntroduceImg = getArguments().getString("introduceImg");
        }
    }

    @Override
    public void initView() {
        super.initView();

        // If mIntroduceImg is null, string concatenation turns it into the text "null" at the end
        // of the host prefix.
        LoadImage.loadLongImage(getContext(), BaseHost.HOST_IMAGE + mIntroduceImg, binding.introduceIv);
    }
}

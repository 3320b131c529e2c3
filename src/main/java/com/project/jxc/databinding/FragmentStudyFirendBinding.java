/*
 * Holds typed view references for the study-friend page, fixed in the constructor, and a protected
 * StudyFirendViewModel slot behind the abstract setter and the getter. The one included layout,
 * the title, is linked to this binding as soon as it is assigned.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.friend.StudyFirendViewModel;

/**
 * Base type for fragment_study_firend: the title, the tabs with their pager and the teachers' filter entry.
 */
public abstract class FragmentStudyFirendBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout commentRl;
    @NonNull
    public final LayoutTitleBinding firendTitle;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mainAppbar;
    @NonNull
    public final android.widget.ImageView studyFirendIv;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final com.project.jxc.app.ui.viewpager.CustomViewPager viewPager;
    @Bindable
    protected StudyFirendViewModel mStudyFirendViewModel;

    protected FragmentStudyFirendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout commentRl
        , LayoutTitleBinding firendTitle
        , com.google.android.material.appbar.AppBarLayout mainAppbar
        , android.widget.ImageView studyFirendIv
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.project.jxc.app.ui.viewpager.CustomViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentRl = commentRl;
        this.firendTitle = firendTitle;
        // setContainedBinding makes this binding the title binding's container, so a rebind the
        // title requests is routed through this binding; it follows the assignment because it
        // needs the title instance.
        setContainedBinding(this.firendTitle);
        this.mainAppbar = mainAppbar;
        this.studyFirendIv = studyFirendIv;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setStudyFirendViewModel(@Nullable StudyFirendViewModel StudyFirendViewModel);

    /**
     * Returns the field itself, so it shows whatever the subclass setter last stored, or null if
     * nothing was stored.
     */
    @Nullable
    public StudyFirendViewModel getStudyFirendViewModel() {
        return mStudyFirendViewModel;
    }
}

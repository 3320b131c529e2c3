/*
 * Declares the typed views of the student filter screen and a @Bindable view-model slot. A
 * subclass fills them through the constructor. Most fields are plain TextViews, LinearLayouts and
 * ImageViews with no behaviour attached here. The included title is registered as a child binding
 * so that its rebinds go through this one.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.friend.filterstudent.FilterStudentViewModel;

/**
 * Base type for activity_filter_student: the search box, the four filters, the list and its paging.
 */
public abstract class ActivityFilterStudentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView courseTypeTv;
    /**
     * The four filter rows are plain LinearLayouts. This class attaches no listeners or state to
     * them.
     */
    @NonNull
    public final android.widget.LinearLayout filterFourLl;
    @NonNull
    public final android.widget.LinearLayout filterOneLl;
    /**
     * The result list. Its adapter and layout manager are not set by this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterRecycler;
    @NonNull
    public final android.widget.LinearLayout filterThreeLl;
    @NonNull
    public final LayoutTitleBinding filterTitle;
    @NonNull
    public final android.widget.LinearLayout filterTwoLl;
    @NonNull
    public final android.widget.TextView learnBlogType;
    @NonNull
    public final android.widget.TextView loadEndTv;
    /**
     * The previous and next arrows are image views only. This class holds no page number or paging
     * state.
     */
    @NonNull
    public final android.widget.ImageView nextPageIv;
    @NonNull
    public final android.widget.ImageView prevPageIv;
    @NonNull
    public final android.widget.TextView remarkTeacherTv;
    @NonNull
    public final android.widget.TextView reviewTv;
    /**
     * searchBtn is a TextView rather than a Button. Any click behaviour has to be attached to it
     * from outside this class.
     */
    @NonNull
    public final android.widget.TextView searchBtn;
    /**
     * The only editable view among the fields.
     */
    @NonNull
    public final android.widget.EditText searchEt;
    @NonNull
    public final android.widget.TextView teacherTv;
    @Bindable
    protected FilterStudentViewModel mFilterStudentViewModel;

    /**
     * The parameters are in alphabetical field-name order, so filterFourLl comes before
     * filterOneLl. Since many of them share the TextView or LinearLayout type, two swapped
     * arguments still compile but bind the wrong view.
     */
    protected ActivityFilterStudentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView courseTypeTv
        , android.widget.LinearLayout filterFourLl
        , android.widget.LinearLayout filterOneLl
        , androidx.recyclerview.widget.RecyclerView filterRecycler
        , android.widget.LinearLayout filterThreeLl
        , LayoutTitleBinding filterTitle
        , android.widget.LinearLayout filterTwoLl
        , android.widget.TextView learnBlogType
        , android.widget.TextView loadEndTv
        , android.widget.ImageView nextPageIv
        , android.widget.ImageView prevPageIv
        , android.widget.TextView remarkTeacherTv
        , android.widget.TextView reviewTv
        , android.widget.TextView searchBtn
        , android.widget.EditText searchEt
        , android.widget.TextView teacherTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseTypeTv = courseTypeTv;
        this.filterFourLl = filterFourLl;
        this.filterOneLl = filterOneLl;
        this.filterRecycler = filterRecycler;
        this.filterThreeLl = filterThreeLl;
        this.filterTitle = filterTitle;
        // This call reads the field, so it has to follow the assignment above it. The assignments
        // after it do not depend on it.
        setContainedBinding(this.filterTitle);
        this.filterTwoLl = filterTwoLl;
        this.learnBlogType = learnBlogType;
        this.loadEndTv = loadEndTv;
        this.nextPageIv = nextPageIv;
        this.prevPageIv = prevPageIv;
        this.remarkTeacherTv = remarkTeacherTv;
        this.reviewTv = reviewTv;
        this.searchBtn = searchBtn;
        this.searchEt = searchEt;
        this.teacherTv = teacherTv;
    }

    /**
     * Left to the subclass, which decides whether setting the model also triggers a rebind.
     */
    public abstract void setFilterStudentViewModel(@Nullable FilterStudentViewModel FilterStudentViewModel);

    @Nullable
    public FilterStudentViewModel getFilterStudentViewModel() {
        return mFilterStudentViewModel;
    }
}

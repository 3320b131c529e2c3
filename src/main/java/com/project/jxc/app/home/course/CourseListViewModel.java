/*
 * Screen model for the chapter list inside course details; it has no requests or state, and its
 * data is supplied from outside.
 */
package com.project.jxc.app.home.course;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

/**
 * 课程详情中的章节列表页；数据由 CourseDetailActivity 推入，本身不发请求
 */
public class CourseListViewModel extends BaseViewModel {

    public CourseListViewModel(@NonNull Application application) {
        super(application);
    }
}

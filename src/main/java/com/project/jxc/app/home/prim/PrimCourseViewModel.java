/*
 * Empty view model required by PrimCourseActivity's generic base class; it holds no state or
 * logic.
 */
package com.project.jxc.app.home.prim;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

public class PrimCourseViewModel extends BaseViewModel {

    public PrimCourseViewModel(@NonNull Application application) {
        super(application);
    }

}

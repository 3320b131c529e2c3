/*
 * Gives the welcome screen an empty view model. WelcomeActivity binds it as welcomeViewModel, and
 * no shown code reads anything from it.
 */
package com.project.jxc.app.welcome;

import android.app.Application;

import androidx.annotation.NonNull;

import me.spark.mvvm.base.BaseViewModel;

public class WelcomeViewModel extends BaseViewModel {

    public WelcomeViewModel(@NonNull Application application) {
        super(application);
    }
}

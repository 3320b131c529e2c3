package com.project.jxc.app.home.apply.bean;

import me.spark.mvvm.http.CommonResult;

/**
 * 报名返回, result only
 */
public class ApplyBean extends CommonResult {
}

package com.project.jxc.app.friend.comment.bean;

import me.spark.mvvm.http.CommonResult;

/**
 * 点赞返回; clickIndex is the row, set locally
 */
public class LikeBean extends CommonResult {

    /**
     * transient, so it is never parsed. The caller sets the tapped row.
     */
    private transient int clickIndex;

    public int getClickIndex() { return clickIndex; }
    public void setClickIndex(int clickIndex) { this.clickIndex = clickIndex; }
}

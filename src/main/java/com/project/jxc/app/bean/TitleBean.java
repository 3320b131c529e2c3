/*
 * Holds the centre text, left icon resource id, side texts and visibility flags that a title bar
 * reads through data binding. Each setter only stores its value and never calls notifyChange or
 * notifyPropertyChanged, so bound views show what was set before the bean was handed to the
 * binding, not later edits. Callers build one, fill it in, then pass it to the binding, as the
 * friend page does with its title.
 */
package com.project.jxc.app.bean;

import androidx.databinding.BaseObservable;

public class TitleBean extends BaseObservable {

    /**
     * 中间标题
     */
    private String titleName;
    /**
     * 左侧图片id
     */
    private int leftImageId;
    /**
     * 是否显示左侧按钮
     */
    private boolean isShowLeftImg = true;
    /**
     * 是否显示右侧按钮
     */
    private boolean isShowRightImg;
    /**
     * 是否显示其他右侧按钮
     */
    private boolean isShowOtherRightImg;
    /**
     * 左侧文字
     */
    private String leftTV;
    /**
     * 右侧文字
     */
    private String rightTV;
    /**
     * 是否显示左侧文字
     */
    private boolean isShowLeftTV;
    /**
     * 是否显示右侧文字
     */
    private boolean isShowRightTV;

    /**
     * 是否显示标题下面的线
     */
    private boolean isShowTitleLine;

    /**
     * Takes a resource id; nothing here checks that it is valid.
     */
    public void setLeftImageId(int leftImageId) {
        this.leftImageId = leftImageId;
    }

    public int getLeftImageId() {
        return leftImageId;
    }

    public boolean isShowLeftImg() {
        return isShowLeftImg;
    }

    public void setShowLeftImg(boolean showLeftImg) {
        isShowLeftImg = showLeftImg;
    }

    public boolean isShowRightImg() {
        return isShowRightImg;
    }

    public void setShowRightImg(boolean showRightImg) {
        isShowRightImg = showRightImg;
    }

    public boolean isShowOtherRightImg() {
        return isShowOtherRightImg;
    }

    public void setShowOtherRightImg(boolean showOtherRightImg) {
        isShowOtherRightImg = showOtherRightImg;
    }

    public String getLeftTV() {
        return leftTV;
    }

    public void setLeftTV(String leftTV) {
        this.leftTV = leftTV;
    }

    public String getRightTV() {
        return rightTV;
    }

    public void setRightTV(String rightTV) {
        this.rightTV = rightTV;
    }

    public boolean isShowLeftTV() {
        return isShowLeftTV;
    }

    public void setShowLeftTV(boolean showLeftTV) {
        isShowLeftTV = showLeftTV;
    }

    public boolean isShowRightTV() {
        return isShowRightTV;
    }

    public void setShowRightTV(boolean showRightTV) {
        isShowRightTV = showRightTV;
    }

    public boolean isShowTitleLine() {
        return isShowTitleLine;
    }

    public void setShowTitleLine(boolean showTitleLine) {
        isShowTitleLine = showTitleLine;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}

/*
 * Carries the left and right title text for a list item built on BaseHomeMultiple, and being
 * Serializable lets it go through Java serialization along with that item.
 */
package com.project.jxc.app.bean;

import com.project.jxc.app.home.bean.BaseHomeMultiple;

import java.io.Serializable;

public class ListTitleBean extends BaseHomeMultiple implements Serializable {

    /**
     * 右标题
     */
    private String rightname;

    /**
     * 左标题
     */
    private String titleName;

    public String getRightname() {
        return rightname;
    }

    public void setRightname(String rightname) {
        this.rightname = rightname;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}

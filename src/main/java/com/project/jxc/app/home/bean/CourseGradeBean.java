/*
 * Advanced-course level response, also usable as a home-list item. It holds the server's course
 * categories plus two fields, level and levelIndex, which the app fills in itself rather than
 * reading from the response.
 */
package com.project.jxc.app.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 进阶课程等级; level and levelIndex are set locally
 */
public class CourseGradeBean extends BaseHomeMultiple {

    private String result;
    private String errorMsg;
    private List<DataBean> data = new ArrayList<>();
    /**
     * Both local fields default to an empty string rather than null, so they can be bound or
     * concatenated before they are set.
     */
    private String level = "";
    private String levelIndex = "";

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getLevelIndex() { return levelIndex; }
    public void setLevelIndex(String levelIndex) { this.levelIndex = levelIndex; }

    public static class DataBean {

        /**
         * Access flag kept as a string, as in the other course beans.
         */
        private String isAuth;
        private String categoryId;
        private String banner;
        private String introduceImg;
        private String categoryName;

        public String getIsAuth() { return isAuth; }
        public String getCategoryId() { return categoryId; }
        public String getBanner() { return banner; }
        public String getIntroduceImg() { return introduceImg; }
        public String getCategoryName() { return categoryName; }
    }
}

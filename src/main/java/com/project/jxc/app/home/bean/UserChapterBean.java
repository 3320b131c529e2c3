/*
 * Response model for the user's course categories. Here the response itself is not a home item;
 * each DataBean extends BaseHomeMultiple, so single categories can be placed straight into the
 * multi-layout home list. Each category holds texts, images, counts and an int special marker.
 */
package com.project.jxc.app.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类列表
 */
public class UserChapterBean {

    private String result;
    private String errorMsg;
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean extends BaseHomeMultiple {

        private String categoryId;
        private String categoryName;
        private String banner;
        private String introduceImg;
        private String isAuth;
        /**
         * Counts arrive as strings and must be parsed before any arithmetic.
         */
        private String total;
        private String studyNum;
        private String courseImg;
        private String brief;
        /**
         * An int flag, while the related access flag isAuth is a string.
         */
        private int isSpecial;

        public String getCategoryId() { return categoryId; }
        public String getCategoryName() { return categoryName; }
        public String getBanner() { return banner; }
        public String getIntroduceImg() { return introduceImg; }
        public String getIsAuth() { return isAuth; }
        public String getTotal() { return total; }
        public String getStudyNum() { return studyNum; }
        public String getCourseImg() { return courseImg; }
        public String getBrief() { return brief; }
        public int getIsSpecial() { return isSpecial; }
    }
}

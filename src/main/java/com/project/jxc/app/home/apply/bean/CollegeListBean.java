/*
 * Response model for this week's college chapters. It extends BaseHomeMultiple so the whole
 * response can sit as one item in the home multi-layout list, with itemType set locally to pick
 * its layout. Each entry carries the chapter id, title, cover, weekday, access flag and a special
 * marker.
 */
package com.project.jxc.app.home.apply.bean;

import com.project.jxc.app.home.bean.BaseHomeMultiple;

import java.util.ArrayList;
import java.util.List;

/**
 * 本周大学课程
 */
public class CollegeListBean extends BaseHomeMultiple {

    private String result;
    private String errorMsg;
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String chapterId;
        private String haveAuth;
        /**
         * Kept as an int, unlike the string flags beside it, so comparisons must use numbers.
         */
        private int isspecial;
        private String weekDay;
        private String chapterTitle;
        private String chapterCover;

        public String getChapterId() { return chapterId; }
        public String getHaveAuth() { return haveAuth; }
        public int getIsspecial() { return isspecial; }
        public String getWeekDay() { return weekDay; }
        public String getChapterTitle() { return chapterTitle; }
        public String getChapterCover() { return chapterCover; }
    }
}

/*
 * Response model for one month of college courses. calendars gives each release date a status and
 * chapter id, to mark calendar days. collegeClassVos gives the full course entries: title,
 * teacher, cover, category, weekday and access. Both lists start empty, and data can be null.
 */
package com.project.jxc.app.home.college.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 大学课程月历
 */
public class MonthCollegeBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * One entry per calendar mark, tying a release time to a chapter.
         */
        private List<CalendarsBean> calendars = new ArrayList<>();
        /**
         * Course details for the list below the calendar; entries share chapterId with the
         * calendar marks.
         */
        private List<CollegeClassVosBean> collegeClassVos = new ArrayList<>();

        public List<CalendarsBean> getCalendars() { return calendars; }
        public List<CollegeClassVosBean> getCollegeClassVos() { return collegeClassVos; }

        public static class CalendarsBean {

            /**
             * A date string as sent by the server; nothing here parses it.
             */
            private String releaseTime;
            private String status;
            private String chapterId;

            public String getReleaseTime() { return releaseTime; }
            public String getStatus() { return status; }
            public String getChapterId() { return chapterId; }
        }

        public static class CollegeClassVosBean {

            private String chapterId;
            private String haveAuth;
            private String weekDay;
            private String releaseTime;
            private String categoryName;
            private String chapterTitle;
            private String teacherName;
            private String teacherImg;
            private String chapterCover;
            private String status;

            public String getChapterId() { return chapterId; }
            /**
             * Despite the "is" prefix, returns the raw string flag, not a boolean.
             */
            public String isHaveAuth() { return haveAuth; }
            public String getWeekDay() { return weekDay; }
            public String getReleaseTime() { return releaseTime; }
            public String getCategoryName() { return categoryName; }
            public String getChapterTitle() { return chapterTitle; }
            public String getTeacherName() { return teacherName; }
            public String getTeacherImg() { return teacherImg; }
            public String getChapterCover() { return chapterCover; }
            public String getStatus() { return status; }
        }
    }
}

/*
 * Holds the chapter study-progress reply. Top-level result and error strings wrap one DataBean,
 * which carries the chapter's card text, status flags, category, title, cover, teacher details,
 * study time and a download link, all read-only through getters.
 */
package com.project.jxc.app.home.course.schedule.bean;

/**
 * 章节学习进度
 */
public class ScheduleBean {

    private String result;
    private String errorMsg;
    /**
     * No setter exists, so only reflection-based parsing can fill this. It stays null otherwise,
     * and callers must check it before reading any field.
     */
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String cardcontent;
        /**
         * These flags are plain ints, so any that were never assigned read as 0.
         */
        private int studyStatus;
        private int credStatus;
        private int isEvaluate;
        private String categoryId;
        private String categoryName;
        private String chaptertitle;
        private String chaptercover;
        private String teacherName;
        private String teacherimg;
        /**
         * This is a String here, while CompleteBean.DataBean keeps studyTime as an int, so the two
         * can't share one formatter without conversion.
         */
        private String studyTime;
        private String downloadUrl;

        public String getCardcontent() { return cardcontent; }
        public int getStudyStatus() { return studyStatus; }
        public int getCredStatus() { return credStatus; }
        public int getIsEvaluate() { return isEvaluate; }
        public String getCategoryId() { return categoryId; }
        public String getCategoryName() { return categoryName; }
        public String getChaptertitle() { return chaptertitle; }
        public String getChaptercover() { return chaptercover; }
        public String getTeacherName() { return teacherName; }
        public String getTeacherimg() { return teacherimg; }
        public String getStudyTime() { return studyTime; }
        public String getDownloadUrl() { return downloadUrl; }
    }
}

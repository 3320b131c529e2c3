/*
 * Holds the study figures for the share poster: a result and error pair and, in DataBean, a
 * duration and a chapter count.
 */
package com.project.jxc.app.home.course.schedule.practice.complete.bean;

/**
 * 分享海报的学习数据
 */
public class ShareBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private int studyDuration;
        /**
         * The chapter count is a String even though it holds a count, while the duration is an
         * int, so each needs different handling when shown.
         */
        private String studyChapterCnt;

        public int getStudyDuration() { return studyDuration; }
        public String getStudyChapterCnt() { return studyChapterCnt; }
    }
}

/*
 * Holds a VIP study-progress reply: a result string and an error message around one chapter
 * record. Only getters are declared, so nothing in this class ever sets the fields.
 */
package com.project.jxc.app.vip.custom.bean;

/**
 * VIP 学习进度卡片; the counts are numeric strings
 */
public class CourseSchedulingBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String chapterId;
        private String chapterTitle;
        private String chapterType;
        private String chapterCover;
        /**
         * The three chapter counts are strings, so a caller must parse them before comparing or
         * computing progress. Integer.parseInt throws on a null or non-numeric value, so the parse
         * needs a guard.
         */
        private String alreadyStudyChapterNum;
        private String totalStudyChapterNum;
        private String targetStudyChapterNum;
        /**
         * Unlike the counts, the stage number is already an int.
         */
        private int stageNum;

        public String getChapterId() { return chapterId; }
        public String getChapterTitle() { return chapterTitle; }
        public String getChapterType() { return chapterType; }
        public String getChapterCover() { return chapterCover; }
        public String getAlreadyStudyChapterNum() { return alreadyStudyChapterNum; }
        public String getTotalStudyChapterNum() { return totalStudyChapterNum; }
        public String getTargetStudyChapterNum() { return targetStudyChapterNum; }
        public int getStageNum() { return stageNum; }
    }
}

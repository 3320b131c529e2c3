/*
 * Holds the speaking-practice check-in reply: status strings at the top and, in DataBean, the
 * card's audio and text with the chapter's category, cover and title.
 */
package com.project.jxc.app.home.course.schedule.practice.bean;

/**
 * 口语练习的打卡内容
 */
public class StartStudyBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * The card text, category, cover and title fields match StudyClassBean.DataBean. This
         * class adds the card audio and has no step list.
         */
        private String cardaudio;
        private String cardcontent;
        private String categoryName;
        private String chaptercover;
        private String chaptertitle;

        public String getCardaudio() { return cardaudio; }
        public String getCardcontent() { return cardcontent; }
        public String getCategoryName() { return categoryName; }
        public String getChaptercover() { return chaptercover; }
        public String getChaptertitle() { return chaptertitle; }
    }
}

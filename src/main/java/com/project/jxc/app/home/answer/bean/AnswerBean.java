/*
 * Response model for the level-test questions: a result code, an error message and a list of
 * questions. Each question has its text, an optional audio path and duration, and its options.
 * Each option has a client-side check flag that screens set to mark the chosen answer.
 */
package com.project.jxc.app.home.answer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级测试题目
 */
public class AnswerBean {

    private String result;
    private String errorMsg;
    /**
     * Starts as an empty list, so getData() gives an empty list rather than null unless
     * deserialization replaces it.
     */
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private List<SubjectItemsBean> subjectItems = new ArrayList<>();
        private String subjectContent;
        private String audioPath;
        private String audioTime;

        public List<SubjectItemsBean> getSubjectItems() { return subjectItems; }
        public String getSubjectContent() { return subjectContent; }
        public String getAudioPath() { return audioPath; }
        public String getAudioTime() { return audioTime; }

        public static class SubjectItemsBean {

            private String id;
            private String content;
            private String value;
            /**
             * Transient keeps this UI-only selection out of serialization; it starts false for
             * every parsed option.
             */
            private transient boolean check;

            public String getId() { return id; }
            public String getContent() { return content; }
            public String getValue() { return value; }
            public boolean isCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
        }
    }
}

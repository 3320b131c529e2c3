/*
 * Response model for a finished level test: the reached level and two lists of wrong answers, one
 * for listening and one for grammar. A listening entry is a grammar entry plus an audio path and a
 * playing flag. Because of this, both adapters can read subject content and right answer in the
 * same way.
 */
package com.project.jxc.app.home.answer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级测试结果
 */
public class TestResultBean {

    private String result;
    private String errorMsg;
    /**
     * Can be null when the response has no data, so callers must check it before reading the
     * lists.
     */
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String levelCnt;
        private List<AudioSubjectInfosBean> audioSubjectInfos = new ArrayList<>();
        private List<SubjectInfosBean> subjectInfos = new ArrayList<>();

        public String getLevelCnt() { return levelCnt; }
        public List<AudioSubjectInfosBean> getAudioSubjectInfos() { return audioSubjectInfos; }
        public List<SubjectInfosBean> getSubjectInfos() { return subjectInfos; }

        /**
         * Inherits subjectContent and rightAnswer and adds only what audio playback needs.
         */
        public static class AudioSubjectInfosBean extends SubjectInfosBean {

            private String audioPath;
            /**
             * Client-side state for the play/stop icon; transient so it is never read from or
             * written to JSON.
             */
            private transient boolean playing;

            public String getAudioPath() { return audioPath; }
            public boolean isPlaying() { return playing; }
            public void setPlaying(boolean playing) { this.playing = playing; }
        }

        /** 错题：题目与正确答案 */
        public static class SubjectInfosBean {

            private String subjectContent;
            private String rightAnswer;

            public String getSubjectContent() { return subjectContent; }
            public String getRightAnswer() { return rightAnswer; }
        }
    }
}

/*
 * Models a spoken-evaluation reply as a tree. An overall score and texts sit at the top, then a
 * list of lines, each with fluency, integrity and pronunciation ints and a sample. Under each line
 * is a list of words, each with its own text, type and score.
 */
package com.project.jxc.app.home.course.schedule.practice.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 云知声口语评测
 */
public class YzsBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * The overall and per-word scores are doubles, while the per-line measures are ints.
         */
        private double score;
        private String simeple;
        private String texts;
        /**
         * This starts as an empty list, so an object built with new iterates zero lines instead of
         * throwing. A parser that writes null over it still leaves null.
         */
        private List<LinesBean> lines = new ArrayList<>();

        public double getScore() { return score; }
        public String getSimeple() { return simeple; }
        public String getTexts() { return texts; }
        public List<LinesBean> getLines() { return lines; }

        public static class LinesBean {

            private int fluency;
            private int integrity;
            private int pronunciation;
            private String sample;
            /**
             * The word list defaults to empty for the same reason, so a line with no words loops
             * zero times.
             */
            private List<WordsBean> words = new ArrayList<>();

            public int getFluency() { return fluency; }
            public int getIntegrity() { return integrity; }
            public int getPronunciation() { return pronunciation; }
            public String getSample() { return sample; }
            public List<WordsBean> getWords() { return words; }

            public static class WordsBean {

                private String text;
                private int type;
                private double score;

                public String getText() { return text; }
                public int getType() { return type; }
                public double getScore() { return score; }
            }
        }
    }
}

/*
 * Carries the vocabulary reply: a result string, an error text and the word list. Each entry has
 * an id, the word, its phonetic text, an audio value and the explains and interpretation strings.
 * The list starts empty.
 */
package com.project.jxc.app.mine.newword.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 生词本; explains and interpretation are JSON strings
 */
public class NewWordBean {

    private String result;
    private String errorMsg;
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    /**
     * Serializable, so a single word can travel in an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {

        private String newwordid;
        private String word;
        private String phoneticalphabet;
        private String audio;
        /**
         * NewWordAdapter parses this as a JSON array and shows its items on one line.
         */
        private String explains;
        private String interpretation;

        public String getNewwordid() { return newwordid; }
        public String getWord() { return word; }
        public String getPhoneticalphabet() { return phoneticalphabet; }
        public String getAudio() { return audio; }
        public String getExplains() { return explains; }
        public String getInterpretation() { return interpretation; }
    }
}

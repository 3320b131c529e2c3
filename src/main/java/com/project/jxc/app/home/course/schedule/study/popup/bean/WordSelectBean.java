/*
 * Holds the reply to a word-book lookup: a result and error pair and a list of entries that each
 * carry only an id.
 */
package com.project.jxc.app.home.course.schedule.study.popup.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 生词本里是否已有该词
 */
public class WordSelectBean {

    private String result;
    private String errorMsg;
    /**
     * Data is a list here rather than a single object, and it defaults to empty, so no match reads
     * as zero entries.
     */
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String newwordid;

        public String getNewwordid() { return newwordid; }
    }
}

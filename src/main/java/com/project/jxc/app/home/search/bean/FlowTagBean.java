/*
 * Carries the tag reply for the search page: a result string, an error text and a data object. Its
 * special list reuses UserChapterBean's chapter entries.
 */
package com.project.jxc.app.home.search.bean;

import com.project.jxc.app.home.bean.UserChapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页的课程标签
 */
public class FlowTagBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Starts empty, so a data object without this key gives an empty tag list.
         */
        private List<UserChapterBean.DataBean> specialList = new ArrayList<>();

        public List<UserChapterBean.DataBean> getSpecialList() { return specialList; }
    }
}

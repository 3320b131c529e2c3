/*
 * Response model for the notice list: data wraps a list of entries, each with a title and a
 * description. As a home-list item it can stand in the home multi-layout list.
 */
package com.project.jxc.app.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告/内容列表
 */
public class NoticeBean extends BaseHomeMultiple {

    private String result;
    private String errorMsg;
    /**
     * Null when the response carries no data; the inner list starts empty.
     */
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String contentTitle;
            private String contentDescr;

            public String getContentTitle() { return contentTitle; }
            public String getContentDescr() { return contentDescr; }
        }
    }
}

/*
 * Carries one page of a user's own check-ins: a result code, an error message, the entries, and a
 * page object whose only field says whether this is the last page. ClockListAdapter binds each
 * entry's title, time and content and hands back its blogid on tap.
 */
package com.project.jxc.app.friend.clock.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人打卡列表
 */
public class ClockListBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Empty by default, so a new DataBean can be iterated without a null check.
         */
        private List<DatasBean> datas = new ArrayList<>();
        private PageBean page;

        public List<DatasBean> getDatas() { return datas; }
        public PageBean getPage() { return page; }

        public static class DatasBean {

            private String blogid;
            private String posttitle;
            private String posttime;
            private String postcontent;

            public String getBlogid() { return blogid; }
            public String getPosttitle() { return posttitle; }
            public String getPosttime() { return posttime; }
            public String getPostcontent() { return postcontent; }
        }

        public static class PageBean {

            private boolean isLastPage;

            public boolean isIsLastPage() { return isLastPage; }
        }
    }
}

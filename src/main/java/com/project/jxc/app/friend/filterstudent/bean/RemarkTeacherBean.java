/*
 * Holds a reply listing reviewing teachers under data.list, each an id and a review name, with a
 * result code and an error message. The list starts empty, and entries have setters, so they can
 * be built in code as well as parsed.
 */
package com.project.jxc.app.friend.filterstudent.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评老师
 */
public class RemarkTeacherBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String id;
            private String reviewName;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getReviewName() { return reviewName; }
            public void setReviewName(String reviewName) { this.reviewName = reviewName; }
        }
    }
}

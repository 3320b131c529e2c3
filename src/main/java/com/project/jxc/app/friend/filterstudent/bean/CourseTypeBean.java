/*
 * Holds the course category reply: a result code, an error message, and a list of top-level
 * entries, each holding child categories with an id and a display name. Only the children are
 * modelled on each entry, and the setters let the lists and names be filled by code as well as
 * parsed.
 */
package com.project.jxc.app.friend.filterstudent.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类
 */
public class CourseTypeBean {

    private String result;
    private String errorMsg;
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private List<ChildrenBean> children = new ArrayList<>();

        public List<ChildrenBean> getChildren() { return children; }
        public void setChildren(List<ChildrenBean> children) { this.children = children; }

        public static class ChildrenBean {

            private String categoryid;
            private String categoryname;

            public String getCategoryid() { return categoryid; }
            public void setCategoryid(String categoryid) { this.categoryid = categoryid; }
            public String getCategoryname() { return categoryname; }
            public void setCategoryname(String categoryname) { this.categoryname = categoryname; }
        }
    }
}

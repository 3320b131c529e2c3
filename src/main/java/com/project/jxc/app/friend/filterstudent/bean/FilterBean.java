/*
 * Holds a reply listing teachers as user id and username pairs, with a result code and an error
 * message. The list starts empty, and each entry has setters so it can also be built in code.
 */
package com.project.jxc.app.friend.filterstudent.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 所属老师
 */
public class FilterBean {

    private String result;
    private String errorMsg;
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String userId;
        private String username;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
    }
}

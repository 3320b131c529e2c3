/*
 * Carries the reply to a message-list request: a result string, an error text and the list of
 * messages. Each message has an id, title, content, creation date and read flag, with getters
 * only.
 */
package com.project.jxc.app.home.message.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageBean {

    private String result;
    private String errorMsg;
    /**
     * Starts as an empty list, so a reply without this key leaves an empty list rather than null.
     */
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String id;
        private String msgTitle;
        private String msgContent;
        private String createDate;
        private boolean read;

        public String getId() { return id; }
        public String getMsgTitle() { return msgTitle; }
        public String getMsgContent() { return msgContent; }
        public String getCreateDate() { return createDate; }
        public boolean isRead() { return read; }
    }
}

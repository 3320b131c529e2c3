/*
 * Carries one page of the review-service list: a result string, an error text and a data object
 * with the entries and a last-page flag. Each entry has a blog id, nickname and content.
 */
package com.project.jxc.app.mine.comment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评服务列表
 */
public class CommentBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list = new ArrayList<>();
        /**
         * False by default when the reply lacks the key.
         */
        private boolean isLastPage;

        public List<ListBean> getList() { return list; }
        public boolean isIsLastPage() { return isLastPage; }

        public static class ListBean {

            private String blogid;
            /**
             * Gson fills this field from either key; if both appear, the one read last is kept.
             */
            @SerializedName(value = "nickname", alternate = "nickName")
            private String nickname;
            private String content;

            public String getBlogid() { return blogid; }
            public String getNickname() { return nickname; }
            public String getContent() { return content; }
        }
    }
}

/*
 * Holds the reply to a posted comment: a result code, an error message and the saved comment's
 * fields, read through getters. The comment carries its post id, author and target nicknames,
 * target user id, text, voice path and duration, and a teacher flag.
 */
package com.project.jxc.app.friend.bean;

/**
 * 评论返回; itemPosition is set locally
 */
public class CommentBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String audio;
        private String blogid;
        private String content;
        private String duration;
        private String nickName;
        private String toNickname;
        private String touserid;
        private int isTeacher;
        /**
         * Transient, so Java serialization and Gson's default settings skip it; it stays 0 until
         * setItemPosition is called.
         */
        private transient int itemPosition;

        public String getAudio() { return audio; }
        public String getBlogid() { return blogid; }
        public String getContent() { return content; }
        public String getDuration() { return duration; }
        public String getNickName() { return nickName; }
        public String getToNickname() { return toNickname; }
        public String getTouserid() { return touserid; }
        public int getIsTeacher() { return isTeacher; }
        public int getItemPosition() { return itemPosition; }
        public void setItemPosition(int itemPosition) { this.itemPosition = itemPosition; }
    }
}

/*
 * Carries the review-count reply: a result string, an error text and two ints, invites already
 * used and invites left. Both stay 0 if never filled.
 */
package com.project.jxc.app.mine.comment.bean;

/**
 * 已邀请/剩余点评次数
 */
public class CommentCountBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private int alreadyInvite;
        private int residueInvite;

        public int getAlreadyInvite() { return alreadyInvite; }
        public int getResidueInvite() { return residueInvite; }
    }
}

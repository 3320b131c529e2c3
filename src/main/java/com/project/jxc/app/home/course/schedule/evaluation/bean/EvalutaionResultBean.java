/*
 * Carries the reply to an evaluation lookup: a result and error pair plus a DataBean holding the
 * score and feedback text.
 */
package com.project.jxc.app.home.course.schedule.evaluation.bean;

/**
 * 课程评价; data is null when not rated yet
 */
public class EvalutaionResultBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * The score is a String, matching the String score that
         * CourseEvalutaionViewModel.appraiseRequest sends.
         */
        private String score;
        private String feedbackInfo;

        public String getScore() { return score; }
        public String getFeedbackInfo() { return feedbackInfo; }
    }
}

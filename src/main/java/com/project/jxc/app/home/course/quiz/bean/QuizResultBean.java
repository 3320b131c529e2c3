/*
 * Quiz result response. Data, when present, gives pass status, right and total counts, and one
 * entry per question with both answers and a correctness flag. A null data field means the chapter
 * has no recorded result, which is how the quiz screen decides between showing results and loading
 * questions.
 */
package com.project.jxc.app.home.course.quiz.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节测验结果
 */
public class QuizResultBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * The getter is named isIsPass.
         */
        private boolean isPass;
        private int rightNum;
        private int totalNum;
        /**
         * Starts empty, so the result adapter gets an empty list rather than null unless parsing
         * replaces it.
         */
        private List<QuizResultInfoVoListBean> quizResultInfoVoList = new ArrayList<>();

        public boolean isIsPass() { return isPass; }
        public int getRightNum() { return rightNum; }
        public int getTotalNum() { return totalNum; }
        public List<QuizResultInfoVoListBean> getQuizResultInfoVoList() { return quizResultInfoVoList; }

        public static class QuizResultInfoVoListBean {

            private String question;
            private String userAnswer;
            private String rightAnswer;
            /**
             * Controls the answer color in the result rows.
             */
            private boolean isRight;

            public String getQuestion() { return question; }
            public String getUserAnswer() { return userAnswer; }
            public String getRightAnswer() { return rightAnswer; }
            public boolean isIsRight() { return isRight; }
        }
    }
}

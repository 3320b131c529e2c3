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

        private List<QuizResultInfoVoListBean> quizResultInfoVoList = new ArrayList<>();

        public List<QuizResultInfoVoListBean> getQuizResultInfoVoList() { return quizResultInfoVoList; }

        public static class QuizResultInfoVoListBean {
        }
    }
}

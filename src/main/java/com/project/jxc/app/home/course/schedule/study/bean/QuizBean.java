package com.project.jxc.app.home.course.schedule.study.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节测验题目
 */
public class QuizBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private List<QuizItemBankListBean> quizItemBankList = new ArrayList<>();

        public List<QuizItemBankListBean> getQuizItemBankList() { return quizItemBankList; }

        public static class QuizItemBankListBean {

            private String id;
            private String question;
            private List<OptionsBean> options = new ArrayList<>();

            public String getId() { return id; }
            public String getQuestion() { return question; }
            public List<OptionsBean> getOptions() { return options; }

            public static class OptionsBean {

                private String value;
                private String label;

                public String getValue() { return value; }
                public String getLabel() { return label; }
            }
        }
    }
}

/*
 * Carries the reply to the method-course request: a result string, an error text and the course
 * list. Each course has a title, category, teacher name, two introduction texts, a portrait image
 * path and a video address.
 */
package com.project.jxc.app.home.method.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 学习方法课程
 */
public class MethodListBean {

    private String result;
    private String errorMsg;
    /**
     * Starts empty, so a reply without this key leaves an empty list.
     */
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    /**
     * Serializable, so a single course can be put into an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {

        private String coursetitle;
        private String category;
        private String teachername;
        private String introduction;
        private String courseintroduction;
        private String portraitpic;
        private String vedioaddress;

        public String getCoursetitle() { return coursetitle; }
        public String getCategory() { return category; }
        public String getTeachername() { return teachername; }
        public String getIntroduction() { return introduction; }
        public String getCourseintroduction() { return courseintroduction; }
        public String getPortraitpic() { return portraitpic; }
        public String getVedioaddress() { return vedioaddress; }
    }
}

/*
 * Holds a dictionary lookup result: the queried word, a basic section with the phonetic text and a
 * list of explanations, and a list of web entries that each pair a key with several values.
 */
package com.project.jxc.app.home.course.schedule.study.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 有道词典查词结果 (Translate.getJson)
 */
public class YouDaoBean {

    private String query;
    /**
     * basic has no default and can stay null, unlike the web list and the explains list, which
     * both start empty.
     */
    private BasicBean basic;
    private List<WebBean> web = new ArrayList<>();

    public String getQuery() { return query; }
    public BasicBean getBasic() { return basic; }
    public List<WebBean> getWeb() { return web; }

    public static class BasicBean {

        private String phonetic;
        private List<String> explains = new ArrayList<>();

        public String getPhonetic() { return phonetic; }
        public List<String> getExplains() { return explains; }
    }

    public static class WebBean {

        private String key;
        private List<String> value = new ArrayList<>();

        public String getKey() { return key; }
        public List<String> getValue() { return value; }
    }
}

/*
 * Holds the custom course list reply: a result, an error message and a flat list of chapters. Each
 * chapter carries its stage number and stage title, which lets the list group chapters by stage.
 */
package com.project.jxc.app.vip.custom.coustomlist.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制课程表, one row per chapter with its stage
 */
public class CustomListBean {

    private String result;
    private String errorMsg;
    /**
     * The list starts empty, so getAllBean returns a list even when no value replaces it.
     * CustomAdapter uses this very list for its count and rows.
     */
    private List<AllBeanBean> allBean = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<AllBeanBean> getAllBean() { return allBean; }

    public static class AllBeanBean {

        private String chapterid;
        private String chapterTitle;
        private int chapterType;
        private int stageNum;
        private String stageTitle;

        public String getChapterid() { return chapterid; }
        public String getChapterTitle() { return chapterTitle; }
        public int getChapterType() { return chapterType; }
        public int getStageNum() { return stageNum; }
        public String getStageTitle() { return stageTitle; }
    }
}

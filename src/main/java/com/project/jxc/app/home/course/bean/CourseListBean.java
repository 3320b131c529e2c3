/*
 * Paged chapter-list response: data has a last-page flag and the chapter entries. Each entry has
 * an id, title, cover, type and two boolean flags: one for access, one for audio-visual content.
 */
package com.project.jxc.app.home.course.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节列表
 */
public class CourseListBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Tells the pager whether more pages exist; the getter's name is isIsLastPage.
         */
        private boolean isLastPage;
        private List<ListBean> list = new ArrayList<>();

        public boolean isIsLastPage() { return isLastPage; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String chapterid;
            private String chaptertitle;
            private String chaptercover;
            private int chapterType;
            /**
             * Lets the row layout mark chapters the user cannot open.
             */
            private boolean ownAuth;
            private boolean isaudiovisual;

            public String getChapterid() { return chapterid; }
            public String getChaptertitle() { return chaptertitle; }
            public String getChaptercover() { return chaptercover; }
            public int getChapterType() { return chapterType; }
            public boolean isOwnAuth() { return ownAuth; }
            public boolean isIsaudiovisual() { return isaudiovisual; }
        }
    }
}

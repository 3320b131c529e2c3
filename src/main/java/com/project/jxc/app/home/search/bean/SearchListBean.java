/*
 * Carries one page of chapter search results: a result string, an error text and a data object
 * with the chapter list and a last-page flag. Each entry holds the chapter's id, title, teacher
 * name and image, category, cover, time, weekday and status texts. Entries have setters as well as
 * getters, so they can also be built or changed in code.
 */
package com.project.jxc.app.home.search.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节搜索结果
 */
public class SearchListBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private List<ListBean> list = new ArrayList<>();
        /**
         * Tells a paging caller whether more pages remain; it stays false if the reply lacks the
         * key.
         */
        private boolean isLastPage;

        public List<ListBean> getList() { return list; }
        public boolean isIsLastPage() { return isLastPage; }

        public static class ListBean {

            private String chapterid;
            /**
             * Has only a getter, so this flag comes from the reply alone.
             */
            private boolean isaudiovisual;
            private String ownAuth;
            /**
             * An int, unlike the String-typed flag ownAuth and status credStatus beside it.
             */
            private int isSpecial;
            /**
             * When non-empty, SearchListAdapter shows it before createtime with a space between,
             * so "Mon" and "10:00" give "Mon 10:00".
             */
            private String weekDay;
            private String createtime;
            private String categoryName;
            private String chaptertitle;
            private String teachername;
            private String teacherimg;
            private String chaptercover;
            /**
             * Status code kept as a String. SearchListAdapter shows a label only for "0", "1" and
             * "2", indexing its status array with the parsed number.
             */
            private String credStatus;

            public String getChapterid() { return chapterid; }
            public void setChapterid(String chapterid) { this.chapterid = chapterid; }
            public boolean isIsaudiovisual() { return isaudiovisual; }
            /**
             * Returns the String ownAuth despite the is-prefix, so callers compare text, not a
             * boolean.
             */
            public String isOwnAuth() { return ownAuth; }
            public void setOwnAuth(String ownAuth) { this.ownAuth = ownAuth; }
            public int getIsSpecial() { return isSpecial; }
            public void setIsSpecial(int isSpecial) { this.isSpecial = isSpecial; }
            public String getWeekDay() { return weekDay; }
            public void setWeekDay(String weekDay) { this.weekDay = weekDay; }
            public String getCreatetime() { return createtime; }
            public void setCreatetime(String createtime) { this.createtime = createtime; }
            public String getCategoryName() { return categoryName; }
            public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
            public String getChaptertitle() { return chaptertitle; }
            public void setChaptertitle(String chaptertitle) { this.chaptertitle = chaptertitle; }
            public String getTeachername() { return teachername; }
            public void setTeachername(String teachername) { this.teachername = teachername; }
            public String getTeacherimg() { return teacherimg; }
            public void setTeacherimg(String teacherimg) { this.teacherimg = teacherimg; }
            public String getChaptercover() { return chaptercover; }
            public void setChaptercover(String chaptercover) { this.chaptercover = chaptercover; }
            public String getCredStatus() { return credStatus; }
            public void setCredStatus(String credStatus) { this.credStatus = credStatus; }
        }
    }
}

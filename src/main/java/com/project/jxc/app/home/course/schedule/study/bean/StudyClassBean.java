/*
 * Models a chapter's study content as a three-level tree: chapter fields over a list of steps,
 * with each step holding a list of model entries. Each entry pairs a visible and a hidden version
 * of its content, audio path and title. It also holds device-side fields that the reply never
 * fills: styled text, word lists and a Handler, all marked transient. StudyExternalAdapter turns
 * each step's entry list into one inner adapter and prefixes the audio paths with the image host
 * before playback.
 */
package com.project.jxc.app.home.course.schedule.study.bean;

import android.os.Handler;
import android.text.Spannable;
import com.project.jxc.app.ui.reader.WordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节学习内容
 */
public class StudyClassBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String teacherimg;
        private String chaptertitle;
        private String coursevideo;
        private String chaptercover;
        private String categoryName;
        private String cardcontent;
        /**
         * This defaults to an empty list, so StudyExternalAdapter.addAllData builds no rows when
         * there are no steps.
         */
        private List<StepInfosBean> stepInfos = new ArrayList<>();

        public String getTeacherimg() { return teacherimg; }
        public String getChaptertitle() { return chaptertitle; }
        public String getCoursevideo() { return coursevideo; }
        public String getChaptercover() { return chaptercover; }
        public String getCategoryName() { return categoryName; }
        public String getCardcontent() { return cardcontent; }
        public List<StepInfosBean> getStepInfos() { return stepInfos; }

        public static class StepInfosBean {

            /**
             * This defaults to empty as well, so a step with no entries becomes an inner adapter
             * with zero items.
             */
            private List<StepModelInfosBean> stepModelInfos = new ArrayList<>();

            public List<StepModelInfosBean> getStepModelInfos() { return stepModelInfos; }

            public static class StepModelInfosBean {

                private String stepmodelcontent;
                private String hidestepmodelcontent;
                /**
                 * The paths are relative; StudyExternalAdapter prepends BaseHost.HOST_IMAGE to
                 * this one and to hidenormaladuiopath before calling startPlay.
                 */
                private String normaladuiopath;
                private String hidenormaladuiopath;
                private String hideModelContent;
                private String hidetitle;
                private String teacherimg;
                /**
                 * Transient keeps these view-side values out of Java serialization. They stay null
                 * until a setter fills them.
                 */
                private transient Spannable spannable;
                private transient Spannable hideSpannable;
                /**
                 * The word lists start empty, so their getters return a list on a fresh entry, but
                 * the setters accept null and will store it.
                 */
                private transient List<WordInfo> listWord = new ArrayList<>();
                private transient List<WordInfo> hideListWord = new ArrayList<>();
                /**
                 * Each entry holds its own Handler reference, and nothing in this class creates or
                 * clears it.
                 */
                private transient Handler handler;

                public String getStepmodelcontent() { return stepmodelcontent; }
                public String getHidestepmodelcontent() { return hidestepmodelcontent; }
                public String getNormaladuiopath() { return normaladuiopath; }
                public String getHidenormaladuiopath() { return hidenormaladuiopath; }
                public String getHideModelContent() { return hideModelContent; }
                public String getHidetitle() { return hidetitle; }
                public String getTeacherimg() { return teacherimg; }
                /**
                 * teacherimg is the only reply field with a setter, so it can be overwritten after
                 * parsing.
                 */
                public void setTeacherimg(String teacherimg) { this.teacherimg = teacherimg; }
                public Spannable getSpannable() { return spannable; }
                public void setSpannable(Spannable spannable) { this.spannable = spannable; }
                public Spannable getHideSpannable() { return hideSpannable; }
                public void setHideSpannable(Spannable hideSpannable) { this.hideSpannable = hideSpannable; }
                public List<WordInfo> getListWord() { return listWord; }
                public void setListWord(List<WordInfo> listWord) { this.listWord = listWord; }
                public List<WordInfo> getHideListWord() { return hideListWord; }
                public void setHideListWord(List<WordInfo> hideListWord) { this.hideListWord = hideListWord; }
                public Handler getHandler() { return handler; }
                public void setHandler(Handler handler) { this.handler = handler; }
            }
        }
    }
}

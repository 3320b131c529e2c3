/*
 * Models one page of the study-friend feed: a result code, an error message, and data holding the
 * posts, a last-page flag and a total. Each post carries author, text, course, audio paths and
 * durations, counts as strings, a like list and a comment list. Transient flags on each post and
 * each comment record playback state, which StudyFirendAdapter reads when binding and resets in
 * stopAll.
 */
package com.project.jxc.app.friend.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学友圈打卡列表
 */
public class StudyFirendBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Starts as an empty list, so a newly built DataBean can be iterated without a null check.
         */
        private List<ListBean> list = new ArrayList<>();
        private boolean isLastPage;
        private String total;

        public List<ListBean> getList() { return list; }
        public boolean isIsLastPage() { return isLastPage; }
        public String getTotal() { return total; }

        public static class ListBean {

            private String blogid;
            private String userid;
            private String unionid;
            private String nickName;
            private String portrait;
            private String posttitle;
            /**
             * Expected as a date, a space, then a time, with dashes in the date;
             * StudyFirendAdapter shows only the month and day.
             */
            private String posttime;
            private String signinDay;
            private String postcontent;
            private String courseName;
            private String audio;
            /**
             * Whole seconds as a decimal string; StudyFirendAdapter parses it with
             * Integer.parseInt and shows null or empty as 0".
             */
            private String duration;
            private String cardaudio;
            /**
             * The like and comment counts are strings shown as they are; their setters let a row's
             * counts change in place.
             */
            private String clicknum;
            private String contentnum;
            /**
             * Empty by default; the adapter still checks laudList for null but iterates reviewList
             * directly.
             */
            private List<LaudListBean> laudList = new ArrayList<>();
            private List<ReviewListBean> reviewList = new ArrayList<>();
            /**
             * playing drives the blinking audio icon and cardAudioPlaying drives the GIF on the
             * original-audio button; being transient, both start false.
             */
            private transient boolean playing;
            private transient boolean cardAudioPlaying;

            public String getBlogid() { return blogid; }
            public String getUserid() { return userid; }
            public String getUnionid() { return unionid; }
            public String getNickName() { return nickName; }
            public String getPortrait() { return portrait; }
            public String getPosttitle() { return posttitle; }
            public String getPosttime() { return posttime; }
            public String getSigninDay() { return signinDay; }
            public String getPostcontent() { return postcontent; }
            public String getCourseName() { return courseName; }
            public String getAudio() { return audio; }
            public String getDuration() { return duration; }
            public String getCardaudio() { return cardaudio; }
            public String getClicknum() { return clicknum; }
            public void setClicknum(String clicknum) { this.clicknum = clicknum; }
            public String getContentnum() { return contentnum; }
            public void setContentnum(String contentnum) { this.contentnum = contentnum; }
            public List<LaudListBean> getLaudList() { return laudList; }
            public void setLaudList(List<LaudListBean> laudList) { this.laudList = laudList; }
            public List<ReviewListBean> getReviewList() { return reviewList; }
            public boolean isPlaying() { return playing; }
            public void setPlaying(boolean playing) { this.playing = playing; }
            public boolean isCardAudioPlaying() { return cardAudioPlaying; }
            public void setCardAudioPlaying(boolean cardAudioPlaying) { this.cardAudioPlaying = cardAudioPlaying; }

            public static class LaudListBean {

                /**
                 * The liker's nickname, which the adapter compares with the logged-in user's
                 * nickname to pick the heart icon.
                 */
                private String nickName;

                public String getNickName() { return nickName; }
                public void setNickName(String nickName) { this.nickName = nickName; }
            }

            public static class ReviewListBean {

                /**
                 * A comment on a post; a non-empty toNickname makes it render as a reply to that
                 * person.
                 */
                private String userid;
                private String blogid;
                private String nickName;
                private String toNickname;
                private String touserid;
                private String content;
                private String audio;
                private String duration;
                /**
                 * 1 selects the teacher background for the voice bar; any other value selects the
                 * student one.
                 */
                private int isTeacher;
                /**
                 * Set when its voice bar is tapped, and cleared by stopAll or by the playback
                 * callback.
                 */
                private transient boolean playing;

                public String getUserid() { return userid; }
                public void setBlogid(String blogid) { this.blogid = blogid; }
                public String getNickName() { return nickName; }
                public void setNickName(String nickName) { this.nickName = nickName; }
                public String getToNickname() { return toNickname; }
                public void setToNickname(String toNickname) { this.toNickname = toNickname; }
                public void setTouserid(String touserid) { this.touserid = touserid; }
                public String getContent() { return content; }
                public void setContent(String content) { this.content = content; }
                public String getAudio() { return audio; }
                public void setAudio(String audio) { this.audio = audio; }
                public String getDuration() { return duration; }
                public void setDuration(String duration) { this.duration = duration; }
                public int getIsTeacher() { return isTeacher; }
                public void setIsTeacher(int isTeacher) { this.isTeacher = isTeacher; }
                public boolean isPlaying() { return playing; }
                public void setPlaying(boolean playing) { this.playing = playing; }
            }
        }
    }
}

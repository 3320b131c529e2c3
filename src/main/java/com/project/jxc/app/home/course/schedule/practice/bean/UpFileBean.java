/*
 * Holds the reply to a recording upload: a result and error pair and, in DataBean, the stored file
 * path with its duration.
 */
package com.project.jxc.app.home.course.schedule.practice.bean;

/**
 * 上传录音返回; itemPosition is set locally
 */
public class UpFileBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String filePath;
        private int duration;
        /**
         * Transient keeps this out of Java serialization. It holds whatever position the caller
         * passes to setItemPosition and reads 0 until then.
         */
        private transient int itemPosition;

        public String getFilePath() { return filePath; }
        public int getDuration() { return duration; }
        public int getItemPosition() { return itemPosition; }
        public void setItemPosition(int itemPosition) { this.itemPosition = itemPosition; }
    }
}

/*
 * Home banner model whose image URL list can be replaced through setUrls. It is also a
 * multi-layout home item. The nested ListBean holds a single picture path.
 */
package com.project.jxc.app.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */
public class BannerBean extends BaseHomeMultiple {

    private String result;
    private String errorMsg;
    private List<String> urls = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<String> getUrls() { return urls; }
    /**
     * Replaces the list reference itself, so later changes to the caller's list show through
     * getUrls().
     */
    public void setUrls(List<String> urls) { this.urls = urls; }

    public static class DataBean {

        public static class ListBean {

            private String picturePath;

            public String getPicturePath() { return picturePath; }
        }
    }
}

/*
 * Carries the contract reply: a result string, an error text and a list of contracts, each holding
 * only an image path. The list starts empty.
 */
package com.project.jxc.app.mine.contract.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子合同
 */
public class ContractBean {

    private String result;
    private String errorMsg;
    private List<DataBean> data = new ArrayList<>();

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {

        private String imgUrl;

        public String getImgUrl() { return imgUrl; }
    }
}

// Stand-in for the YouDao translation SDK's Language (com.youdao.sdk.app): the languages the
// local word lists are named by.
package com.youdao.sdk.app;

public enum Language {
    ENGLISH("英文", "en"), CHINESE("中文", "zh-CHS");

    final String name;
    private final String code;

    Language(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

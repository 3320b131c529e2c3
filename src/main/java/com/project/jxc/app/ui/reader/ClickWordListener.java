package com.project.jxc.app.ui.reader;

/**
 * 阅读文本的点词回调
 */
public interface ClickWordListener {

    /**
     * 点中了一个词（已去掉两端的标点）
     */
    void onClickWord(String word);

    /**
     * 点在空白、标点或图片上
     */
    void onClickEmpty();
}

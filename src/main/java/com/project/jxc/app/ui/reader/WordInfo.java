/*
 * Mutable bean for one token of the reading text; ReaderPage.findWord uses the first token whose
 * range contains the tapped offset.
 */
package com.project.jxc.app.ui.reader;

/**
 * 阅读文本里的一个词：在整段文字中的起止位置 [start, end) 和词本身
 */
public class WordInfo {

    private int start;
    private int end;
    private String word;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}

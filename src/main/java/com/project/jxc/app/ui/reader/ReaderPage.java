/*
 * TextView for tappable reading text: on finger-up it finds the character under the touch, looks
 * it up in the word ranges set by setWordInfos, strips non-letter, non-digit characters from both
 * ends, and reports the word, or reports an empty tap when nothing is left. The superclass sees
 * the touch first, so a movement method still works, and the event is always claimed.
 */
package com.project.jxc.app.ui.reader;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.List;

/**
 * 可点词的阅读文本：点到某个词时把这个词回调出去（用于查词），点到空白处回调 onClickEmpty。
 * 设置的 MovementMethod（图片点击）照常生效。
 */
public class ReaderPage extends TextView {

    private List<WordInfo> mWordInfos;
    private ClickWordListener mClickWordListener;

    public ReaderPage(Context context) {
        super(context);
    }

    public ReaderPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param spannable 显示的富文本
     * @param wordInfos 文本的分词结果，位置对应 text
     * @param text      spannable 的纯文本
     */
    public void setWordInfos(Spannable spannable, List<WordInfo> wordInfos, String text) {
        // Word offsets must match the text set here, since findWord compares them with layout
        // offsets of this text.
        mWordInfos = wordInfos;
        setText(spannable);
    }

    public void setClickWordListener(ClickWordListener clickWordListener) {
        mClickWordListener = clickWordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && mClickWordListener != null && getLayout() != null) {
            String word = findWord(getCharIndex(event.getX(), event.getY()));
            if (word.isEmpty()) {
                mClickWordListener.onClickEmpty();
            } else {
                mClickWordListener.onClickWord(word);
            }
        }
        return true;
    }

    /**
     * 触点下面那个字符的位置（不是最近的光标位置）
     */
    private int getCharIndex(float x, float y) {
        Layout layout = getLayout();
        int line = layout.getLineForVertical((int) y - getTotalPaddingTop() + getScrollY());
        float lineX = x - getTotalPaddingLeft() + getScrollX();
        // A touch to the right of the line's last glyph yields -1, which no range contains, so it
        // counts as an empty tap.
        if (lineX > layout.getLineRight(line)) {
            return -1; //行尾之后的空白
        }
        int off = layout.getOffsetForHorizontal(line, lineX);
        // getOffsetForHorizontal returns the nearest caret, which may lie after the touched
        // character; stepping back when that caret is right of the touch gives the character under
        // the finger.
        if (off > layout.getLineStart(line) && layout.getPrimaryHorizontal(off) > lineX) {
            off--;
        }
        return off;
    }

    private String findWord(int index) {
        if (mWordInfos != null) {
            for (WordInfo info : mWordInfos) {
                if (info.getStart() <= index && index < info.getEnd()) {
                    //去掉两端的标点、引号等
                    return info.getWord().replaceAll("^[^\\p{L}\\p{N}]+|[^\\p{L}\\p{N}]+$", "");
                }
            }
        }
        return "";
    }
}

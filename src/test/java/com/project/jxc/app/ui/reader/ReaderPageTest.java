/*
 * Lays out a ReaderPage with real text measurement, taps it at chosen character offsets through
 * AppRun.tap, and records what its ClickWordListener reports. A tap on a word gives the word with
 * its punctuation removed, and a tap on a space gives the empty callback. Native graphics mode is
 * needed so character positions come from real text layout.
 */
package com.project.jxc.app.ui.reader;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.view.View;

import com.project.jxc.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

//真实的文字排版，才能按坐标找到字符
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ReaderPageTest {

    /**
     * Both callbacks append to this list in order, so one comparison at the end checks all four
     * taps in sequence.
     */
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void tapReportsTheWordUnderItAndNothingOnASpace() {
        String text = "Hello, world! bye";
        List<WordInfo> words = new ArrayList<>();
        // The spans come from splitting on single spaces. For "Hello, world! bye" they are [0,6)
        // "Hello,", [7,13) "world!" and [14,17) "bye", because pos skips the one space after each
        // word.
        int pos = 0;
        for (String w : text.split(" ")) {
            WordInfo info = new WordInfo();
            info.setStart(pos);
            info.setEnd(pos + w.length());
            info.setWord(w);
            words.add(info);
            pos += w.length() + 1;
        }
        ReaderPage page = new ReaderPage(RuntimeEnvironment.getApplication());
        page.setWordInfos(new SpannableString(text), words, text);
        page.setClickWordListener(new ClickWordListener() {
            @Override
            public void onClickWord(String word) {
                clicks.add(word);
            }

            @Override
            public void onClickEmpty() {
                clicks.add("<empty>");
            }
        });
        // An exact width of 2000 px with unbounded height lets the page size itself to its text;
        // layout then uses that height so every tap lands inside the view.
        page.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        page.layout(0, 0, 2000, page.getMeasuredHeight());

        AppRun.tap(page, text.indexOf("world") + 4); //最后一个字母 d
        AppRun.tap(page, text.indexOf(",")); //逗号属于 "Hello,"，去掉标点
        AppRun.tap(page, text.indexOf(" bye")); //空格
        AppRun.tap(page, text.indexOf("bye"));

        assertEquals(List.of("world", "Hello", "<empty>", "bye"), clicks);
    }
}

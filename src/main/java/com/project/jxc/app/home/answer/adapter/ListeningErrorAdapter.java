/*
 * Fills one item_listening_error row per wrongly answered listening question and registers
 * audio_ll for child clicks, which the quick-adapter library delivers to the host's item-child
 * click listener. The play icon is read only from the item's transient playing flag, so whatever
 * handles the tap must change that flag and rebind the row before the icon switches.
 */
package com.project.jxc.app.home.answer.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.answer.bean.TestResultBean;

/**
 * 测试结果：听力错题，点击 audio_ll 播放/停止音频
 */
public class ListeningErrorAdapter extends BaseQuickAdapter<TestResultBean.DataBean.AudioSubjectInfosBean, BaseViewHolder> {

    public ListeningErrorAdapter() {
        super(R.layout.item_listening_error);
        // Without this registration, taps on audio_ll reach no item-child listener.
        addChildClickViewIds(R.id.audio_ll);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestResultBean.DataBean.AudioSubjectInfosBean item) {
        helper.setImageResource(R.id.player_status, item.isPlaying() ? R.mipmap.icon_little_start : R.mipmap.icon_little_pause);
        // A null subject shows as empty text and is not passed to Html.fromHtml; otherwise the
        // HTML markup in the content is rendered.
        helper.setText(R.id.subject_content, item.getSubjectContent() == null ? "" : Html.fromHtml(item.getSubjectContent()));
        // The right_answer string resource supplies the wording, with the answer as its format
        // argument.
        helper.setText(R.id.right_answer, getContext().getString(R.string.right_answer, item.getRightAnswer()));
    }
}

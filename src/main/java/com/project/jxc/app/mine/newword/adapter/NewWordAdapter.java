/*
 * Binds each saved word to item_new_word and turns its explains JSON array into one line of text.
 * It registers the sound and remove buttons so their clicks go to the adapter's child-click
 * listener.
 */
package com.project.jxc.app.mine.newword.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.mine.newword.bean.NewWordBean;

import me.spark.mvvm.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 生词本列表: word, phonetic and explanations; the sound and remove buttons are child clicks.
 */
public class NewWordAdapter extends BaseQuickAdapter<NewWordBean.DataBean, BaseViewHolder> {

    public NewWordAdapter() {
        super(R.layout.item_new_word);
        addChildClickViewIds(R.id.voice_btn, R.id.remove_new_word);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewWordBean.DataBean item) {
        helper.setText(R.id.word_tv, item.getWord());
        helper.setText(R.id.phonetic_tv, item.getPhoneticalphabet());
        // explains is a JSON array string; its items are shown on one line
        StringBuilder explains = new StringBuilder();
        if (StringUtils.isNotEmpty(item.getExplains())) {
            try {
                JSONArray jsonArray = new JSONArray(item.getExplains());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Joins items with two spaces and nothing before the first, so ["n. a", "v.
                    // b"] gives "n. a  v. b".
                    explains.append(i == 0 ? "" : "  ").append(jsonArray.get(i));
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the explanation line stays empty, as it does
                // for a null or empty string.
                e.printStackTrace();
            }
        }
        // Always set, so a recycled row never shows an earlier word's explanations.
        helper.setText(R.id.explains_tv, explains.toString());
    }
}

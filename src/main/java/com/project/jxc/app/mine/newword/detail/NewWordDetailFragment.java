/*
 * Shows the details of one saved new word that is handed in through the fragment arguments.
 * newInstance stores the bean under "bean", initParam reads it back, and initView styles the
 * status bar and title, then fills the word, phonetic, explanation and interpretation views from
 * the bean. Explanations and interpretations arrive as JSON strings and are flattened into
 * multi-line text here. Two click handlers play the word's audio through MediaPlayerHelper and,
 * after the user confirms in a DeleteWordPopup, ask HomeHttpClient to delete the word by its
 * new-word id.
 */
package com.project.jxc.app.mine.newword.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.study.popup.DeleteWordPopup;
import com.project.jxc.app.mine.newword.bean.NewWordBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.FragmentNewWordDetailBinding;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 单词详情
 */

public class NewWordDetailFragment  extends BaseFragment<FragmentNewWordDetailBinding, NewWordDetailViewModel> {
    /**
     * Set only by initParam. It stays null when the arguments have no "bean", and then initView
     * fills no content and sets no click handlers.
     */
    private NewWordBean.DataBean mBean;
    public static Fragment  newInstance(NewWordBean.DataBean bean){
        NewWordDetailFragment fragment = new NewWordDetailFragment();
        Bundle bundle = new Bundle();
        // The key "bean" must match the one initParam looks up, and the bean is stored through
        // Java serialization.
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initParam() {
        super.initParam();
        // Precondition: the fragment was built through newInstance, so getArguments() has a bundle
        // to query.
        if (getArguments().containsKey("bean")) {
            mBean = (NewWordBean.DataBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(getActivity(), true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.interpretationTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(getActivity(), true);
        StatueBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("详情释义");
        binding.interpretationTitle.setTitleBean(titleBean);
        setTitleListener(binding.interpretationTitle.titleRootLeft);
        // The title and back listener are set before this check, so the page can still be left
        // when no bean arrived.
        if(mBean == null){
            return;
        }
        // An empty field leaves the view with whatever text the layout gives it.
        if(StringUtils.isNotEmpty(mBean.getWord())) {
            binding.queryTv.setText(mBean.getWord());
        }
        if(StringUtils.isNotEmpty(mBean.getPhoneticalphabet())) {
            binding.phoneticTv.setText(mBean.getPhoneticalphabet());
        }
        if(StringUtils.isNotEmpty(mBean.getExplains())) {
            try {
                // explains is a JSON array string whose elements are joined by newlines with no
                // trailing newline, so ["n. apple","n. tree"] becomes "n. apple\nn. tree".
                JSONArray jsonArray = new JSONArray(mBean.getExplains());
                StringBuffer explainBuffer = new StringBuffer();
                for (int i = 0; i < jsonArray.length(); i++) {
                    if(i == jsonArray.length() -1) {
                        explainBuffer.append(jsonArray.get(i));
                    } else {
                        explainBuffer.append(jsonArray.get(i) + "\n");
                    }
                }
                binding.explainsTv.setText(explainBuffer.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(StringUtils.isNotEmpty(mBean.getInterpretation())) {
            try {
                // interpretation is an array of objects, each with a "key" string and a "value"
                // array. Each entry becomes its key on one line, then its values joined by commas
                // and closed with a blank line, so [{"key":"Apple","value":["a","b"]}] gives
                // "Apple\na,b\n\n". An entry with an empty value array adds only its key line.
                JSONArray jsonArray = new JSONArray(mBean.getInterpretation());
                StringBuffer InterpretationBuffer = new StringBuffer();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A missing key raises JSONException, but a key that is not a string raises
                    // ClassCastException, which the catch below does not handle.
                    String key = (String) jsonArray.getJSONObject(i).get("key");
                    InterpretationBuffer.append(key + "\n");
                    JSONArray valueJsonArray = jsonArray.getJSONObject(i).getJSONArray("value");
                    for (int j = 0; j < valueJsonArray.length(); j++) {
                        if(j == valueJsonArray.length() - 1){
                            InterpretationBuffer.append(valueJsonArray.get(j) + "\n\n");
                        }  else {
                            InterpretationBuffer.append(valueJsonArray.get(j) + ",");
                        }
                    }
                }
                binding.webTv.setText(InterpretationBuffer.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        binding.playerAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty audio string makes the click do nothing.
                if(StringUtils.isNotEmpty(mBean.getAudio())){
                    MediaPlayerHelper.playSound(mBean.getAudio());
                }
            }
        });
        binding.wordStateLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a new-word id no popup is shown, so nothing can be deleted.
                if(StringUtils.isNotEmpty(mBean.getNewwordid())){
                    DeleteWordPopup waringPopup = new DeleteWordPopup(getActivity());
                    waringPopup.setOnConfirmListener(new DeleteWordPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // This only fires the request. The fragment neither observes the
                            // result nor updates its own views afterwards.
                            HomeHttpClient.getInstance().deleteNewWordRequest(mBean.getNewwordid());
                        }
                    });
                    // hasShadowBg(false) shows the popup without dimming the page behind it.
                    new XPopup.Builder(getActivity())
                            .hasShadowBg(false)
                            .asCustom(waringPopup).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_new_word_detail;
    }

    @Override
    public int initVariableId() {
        return BR.newWordDetailViewModel;
    }

}

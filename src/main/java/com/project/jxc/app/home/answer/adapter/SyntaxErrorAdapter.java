/*
 * Fills one item_syntax_error row per wrong grammar question with the subject text and its correct
 * answer. It has no click targets.
 */
package com.project.jxc.app.home.answer.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.answer.bean.TestResultBean;

/**
 * 测试结果：语法错题
 */
public class SyntaxErrorAdapter extends BaseQuickAdapter<TestResultBean.DataBean.SubjectInfosBean, BaseViewHolder> {

    public SyntaxErrorAdapter() {
        super(R.layout.item_syntax_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestResultBean.DataBean.SubjectInfosBean item) {
        // Null content becomes empty text; any other content is parsed as HTML so markup in the
        // question displays formatted.
        helper.setText(R.id.subject_content, item.getSubjectContent() == null ? "" : Html.fromHtml(item.getSubjectContent()));
        helper.setText(R.id.right_answer, getContext().getString(R.string.right_answer, item.getRightAnswer()));
    }
}

/*
 * Shows the options of the current test question as "value. content" and highlights an option
 * whose check flag is set. The adapter has no click handling of its own, so callers set the flags
 * and refresh.
 */
package com.project.jxc.app.home.answer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.answer.bean.AnswerBean;

/**
 * 水平测试：当前题目的选项（单选，选中项高亮）
 */
public class TestAnswerAdapter extends BaseQuickAdapter<AnswerBean.DataBean.SubjectItemsBean, BaseViewHolder> {

    public TestAnswerAdapter() {
        super(R.layout.item_test_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean.DataBean.SubjectItemsBean item) {
        helper.setText(R.id.option_tv, item.getValue() + ". " + item.getContent());
        // Selected state mirrors isCheck(), so the highlight is only as exclusive as the code that
        // sets the flags keeps it.
        helper.getView(R.id.option_tv).setSelected(item.isCheck());
    }
}

/*
 * Lists each quiz question with the user's answer and the correct answer, and colors the answer
 * line by whether the user got it right.
 */
package com.project.jxc.app.home.course.quiz.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.R;
import com.project.jxc.app.home.course.quiz.bean.QuizResultBean;

/**
 * 随堂测结果：每题显示我的答案和正确答案，答错的标红
 */
public class QuizResultAdapter extends BaseQuickAdapter<QuizResultBean.DataBean.QuizResultInfoVoListBean, BaseViewHolder> {

    public QuizResultAdapter() {
        super(R.layout.item_quiz_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuizResultBean.DataBean.QuizResultInfoVoListBean item) {
        // Numbers rows from 1 using the holder position.
        holder.setText(R.id.question_tv, (holder.getAdapterPosition() + 1) + ". " + item.getQuestion());
        holder.setText(R.id.answer_tv, "我的答案：" + item.getUserAnswer() + "    正确答案：" + item.getRightAnswer());
        // Opaque green for a right answer and opaque red for a wrong one, written as ARGB ints
        // rather than color resources.
        holder.setTextColor(R.id.answer_tv, item.isIsRight() ? 0xFF43A047 : 0xFFE53935);
    }
}

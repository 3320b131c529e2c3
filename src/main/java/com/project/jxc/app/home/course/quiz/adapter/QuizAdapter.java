/*
 * A plain RecyclerView adapter for quiz questions that keeps the user's answers itself. addAllData
 * adds questions and gives each one an empty answer list keyed by its id. Each bind rebuilds the
 * option views from that list. A tap updates the list and rebinds the row. getAnswerMap hands the
 * whole map to the submit request.
 */
package com.project.jxc.app.home.course.quiz.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.R;
import com.project.jxc.app.home.course.schedule.study.bean.QuizBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 随堂测题目：点击选项作答，type 为 2 的题可多选，其余单选；
 * 每道题在答案表中都有一项，未作答时为空列表
 */
public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.QuizViewHolder> {

    /**
     * Questions in display order; the position also yields the question number.
     */
    private List<QuizBean.DataBean.QuizItemBankListBean> mData = new ArrayList<>();
    /**
     * LinkedHashMap keeps the answers in the order questions were added.
     */
    private Map<String, List<QuizBean.DataBean.QuizItemBankListBean.OptionsBean>> mAnswerMap = new LinkedHashMap<>();

    /**
     * Appends rather than replaces, so calling it twice shows the questions twice.
     */
    public void addAllData(List<QuizBean.DataBean.QuizItemBankListBean> data) {
        mData.addAll(data);
        for (QuizBean.DataBean.QuizItemBankListBean item : data) {
            // A repeated question id gets a fresh empty list, replacing any earlier answers for
            // that id.
            mAnswerMap.put(item.getId(), new ArrayList<>());
        }
        notifyDataSetChanged();
    }

    public Map<String, List<QuizBean.DataBean.QuizItemBankListBean.OptionsBean>> getAnswerMap() {
        return mAnswerMap;
    }

    @NonNull
    @Override
    public QuizViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuizViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuizViewHolder holder, int position) {
        final QuizBean.DataBean.QuizItemBankListBean item = mData.get(position);
        // The same list object is changed by the click handler below, so taps edit the map in
        // place.
        final List<QuizBean.DataBean.QuizItemBankListBean.OptionsBean> answers = mAnswerMap.get(item.getId());
        // Example: the first question of type 2 reads "1. question（多选）"; other types get no
        // suffix.
        holder.questionTv.setText((position + 1) + ". " + item.getQuestion() + (item.getType() == 2 ? "（多选）" : ""));
        // Recycled holders still hold the old options, so they are cleared before rebuilding.
        holder.optionsLl.removeAllViews();
        for (final QuizBean.DataBean.QuizItemBankListBean.OptionsBean option : item.getOptions()) {
            TextView optionTv = new TextView(holder.itemView.getContext());
            // Padding values are raw pixels, not dp.
            optionTv.setPadding(24, 20, 24, 20);
            optionTv.setText(option.getValue() + ". " + option.getLabel());
            // contains relies on OptionsBean's equals, so options match either by identity or by
            // that class's own equality.
            boolean selected = answers.contains(option);
            optionTv.setSelected(selected);
            optionTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.white : R.color.color_3333));
            optionTv.setBackgroundResource(selected ? R.drawable.bg_oral_practive : 0);
            optionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap on a chosen option removes it, so a question can end up with no
                    // answer.
                    if (answers.contains(option)) {
                        answers.remove(option);
                    } else {
                        // Questions other than type 2 are single choice: earlier choices are
                        // cleared first. Example: with A chosen, a tap on B leaves only B. On a
                        // type 2 question, the same tap leaves A and B.
                        if (item.getType() != 2) {
                            answers.clear();
                        }
                        answers.add(option);
                    }
                    // Rebinds just this row so the highlight follows the changed list.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
            holder.optionsLl.addView(optionTv);
        }
    }

    @Override
    public int getItemCount() {
        // One row per added question.
        return mData.size();
    }

    /**
     * Caches the question text and the container that the options are rebuilt into.
     */
    static class QuizViewHolder extends RecyclerView.ViewHolder {
        TextView questionTv;
        LinearLayout optionsLl;

        QuizViewHolder(View itemView) {
            super(itemView);
            questionTv = itemView.findViewById(R.id.question_tv);
            optionsLl = itemView.findViewById(R.id.options_ll);
        }
    }
}

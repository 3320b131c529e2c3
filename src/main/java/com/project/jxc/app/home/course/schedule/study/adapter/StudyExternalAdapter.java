/*
 * Shows each study step as a row that is itself a vertical RecyclerView, backed by one prebuilt
 * inner adapter per step. addAllData builds those adapters, starts each in a paused state with no
 * path, and routes audio-bubble clicks to the fragment's startPlay with the image host prefixed.
 * findRefresh then pushes the current path and pause flag into every inner adapter and redraws it,
 * so all steps reflect one shared playback state. Outer row position i maps straight onto
 * mAdapters index i.
 */
package com.project.jxc.app.home.course.schedule.study.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.project.jxc.R;
import com.project.jxc.app.home.course.schedule.study.StudyCourseFragment;
import com.project.jxc.app.home.course.schedule.study.bean.StudyClassBean;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseHost;

/**
 * 课程学习的步骤列表：每个步骤嵌套一个 StudyInteriorAdapter 显示它的内容，
 * 点击音频气泡交给 StudyCourseFragment 播放
 */
public class StudyExternalAdapter extends RecyclerView.Adapter<StudyExternalAdapter.StepViewHolder> {

    private Activity mActivity;
    private StudyCourseFragment mFragment;
    private String mChapterId;
    /**
     * Index i holds the adapter for step i. The list only grows, so a second addAllData call
     * appends after the first batch instead of replacing it.
     */
    private List<StudyInteriorAdapter> mAdapters = new ArrayList<>();

    public StudyExternalAdapter(Activity activity, StudyCourseFragment fragment, String chapterId) {
        mActivity = activity;
        mFragment = fragment;
        mChapterId = chapterId;
    }

    public void addAllData(List<StudyClassBean.DataBean.StepInfosBean> stepInfos) {
        for (StudyClassBean.DataBean.StepInfosBean stepInfo : stepInfos) {
            StudyInteriorAdapter adapter = new StudyInteriorAdapter(mActivity);
            // Each step starts not playing: a null path with isPause set to true.
            adapter.interiorRefresh(null, true, mChapterId);
            adapter.setNewInstance(stepInfo.getStepModelInfos());
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    StudyClassBean.DataBean.StepInfosBean.StepModelInfosBean item =
                            (StudyClassBean.DataBean.StepInfosBean.StepModelInfosBean) adapter.getItem(position);
                    if (view.getId() == R.id.shadowLayout) {
                        // The second startPlay argument separates the two bubbles: true for the
                        // normal audio, false for the hidden one. Both paths are relative and get
                        // BaseHost.HOST_IMAGE in front.
                        mFragment.startPlay(BaseHost.HOST_IMAGE + item.getNormaladuiopath(), true);
                    } else if (view.getId() == R.id.hide_shadowLayout) {
                        mFragment.startPlay(BaseHost.HOST_IMAGE + item.getHidenormaladuiopath(), false);
                    }
                }
            });
            mAdapters.add(adapter);
        }
        // One full refresh runs after the loop rather than one per step.
        notifyDataSetChanged();
    }

    /**
     * 刷新播放状态：path 为当前音频（不带域名），isPause 为是否暂停
     */
    public void findRefresh(String path, boolean isPause) {
        for (StudyInteriorAdapter adapter : mAdapters) {
            adapter.interiorRefresh(path, isPause, mChapterId);
            // Every inner adapter is redrawn in full, so the cost grows with the total number of
            // items across all steps.
            adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_study_external must be a RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView stepRecycler = (RecyclerView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_external, parent, false);
        stepRecycler.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Turning off nested scrolling leaves scroll gestures to the outer list, so the inner
        // lists only lay out their items.
        stepRecycler.setNestedScrollingEnabled(false);
        return new StepViewHolder(stepRecycler);
    }

    @Override
    public void onBindViewHolder(@NonNull StepViewHolder holder, int position) {
        ((RecyclerView) holder.itemView).setAdapter(mAdapters.get(position));
    }

    @Override
    public int getItemCount() {
        return mAdapters.size();
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        StepViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a list of method-course entries and opens a detail screen on top of the list when an entry
 * is tapped. The list data arrives through the view model's methodListBeanEvent observer. That
 * observer either replaces the adapter's data or clears it and shows an empty layout. The click
 * listener wraps the tapped item in a MethodDetailFragment and adds it to fragment_content on the
 * back stack, so Back returns to the list. The observer relies on mMethodCourseAdapter, which is
 * created in initView.
 */
package com.project.jxc.app.home.method;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.method.adapter.MethodCourseAdapter;
import com.project.jxc.app.home.method.bean.MethodListBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityMethodCourseBinding;

import me.spark.mvvm.base.BaseActivity;

public class MethodCourseActivity extends BaseActivity<ActivityMethodCourseBinding, MethodCourseViewModel> {

        /**
         * Created in initView and then shared by the click listener and the data observer; it
         * stays null until initView has run.
         */
        private MethodCourseAdapter mMethodCourseAdapter;

        /**
         * Starts this screen with no extras, because the list content comes only from the view
         * model.
         */
        public static void getInstance(Context context){
            Intent intent = new Intent(context, MethodCourseActivity.class);
            context.startActivity(intent);
        }

        @Override
        public void initView() {
            super.initView();
            StatueBarUtils.setStatusBarLightMode(this, true);
            // Pushes the title bar's placeholder view down by the status-bar height so the title
            // content is not drawn under the status bar.
            StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.methodTitle.fakeStatusBar);
            StatueBarUtils.setStatusBarVisibility(this, true);
            StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
            TitleBean titleBean = new TitleBean();
            titleBean.setTitleName("方法课");
            binding.methodTitle.setTitleBean(titleBean);
            setTitleListener(binding.methodTitle.titleRootLeft);

            mMethodCourseAdapter = new MethodCourseAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(mMethodCourseAdapter);

            //数据点击事件
            mMethodCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Ignores a stale position, for example position 3 arriving after the list has
                    // shrunk to 3 items, which would otherwise index past the end.
                    if(adapter.getItemCount() <= position) return;
                    // Only DataBean items open a detail; a tap on any other item type does
                    // nothing.
                    if(adapter.getItem(position) instanceof MethodListBean.DataBean){
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // Uses add rather than replace, so the list stays underneath; the tapped
                        // bean reaches the fragment through its arguments.
                        fragmentTransaction.add(R.id.fragment_content, MethodDetailFragment.newInstance(((MethodListBean.DataBean) adapter.getItem(position))));
                        // The back-stack entry lets the Back key pop the detail and reveal the
                        // list again.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
            });
        }

        @Override
        public void initViewObservable() {
            super.initViewObservable();
            //获取数据
            viewModel.uc.methodListBeanEvent.observe(this, new Observer<MethodListBean>() {
                @Override
                public void onChanged(MethodListBean methodListBean) {
                    // A null response and null data are both treated as empty. The old rows are
                    // cleared, the empty layout is set, and notifyDataSetChanged is called because
                    // clearing the backing list directly does not refresh the view.
                    if(methodListBean == null || methodListBean.getData() == null){
                        mMethodCourseAdapter.getData().clear();
                        mMethodCourseAdapter.setEmptyView(R.layout.layout_empty);
                        mMethodCourseAdapter.notifyDataSetChanged();
                    }else{
                        // Swaps in the returned list as the adapter's data.
                        mMethodCourseAdapter.setNewInstance(methodListBean.getData());
                    }
                }
            });
        }

        @Override
        public int initContentView(Bundle savedInstanceState) {
            return R.layout.activity_method_course;
        }

        @Override
        public int initVariableId() {
            return BR.methodCourseViewModel;
        }
    }

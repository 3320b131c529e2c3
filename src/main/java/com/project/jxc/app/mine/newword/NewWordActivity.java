/*
 * Vocabulary book screen: it lists saved words, opens a word's detail over the list, plays a
 * word's audio and deletes a word after confirmation. The list comes from selectByUserIdRequest on
 * the view model, which runs on a pull-down or on refreshEvent. The result arrives through
 * newWordBeanEvent, which either fills the adapter or shows the empty layout. Deletion goes
 * straight to HomeHttpClient and does not touch the adapter, so the list changes only when a new
 * newWordBeanEvent arrives.
 */
package com.project.jxc.app.mine.newword;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.study.popup.DeleteWordPopup;
import com.project.jxc.app.mine.newword.adapter.NewWordAdapter;
import com.project.jxc.app.mine.newword.bean.NewWordBean;
import com.project.jxc.app.mine.newword.detail.NewWordDetailFragment;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityNewWordBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.StringUtils;

/**
 * 描述 ：生词本
 */
public class NewWordActivity extends BaseActivity<ActivityNewWordBinding, NewWordViewModel> {

    /**
     * Created in initView. The refreshEvent observer checks it for null, so no reload is sent
     * before the list exists.
     */
    private NewWordAdapter mNewWordAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_word;
    }

    @Override
    public int initVariableId() {
        return BR.newWordViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        //状态栏亮色模式
        StatueBarUtils.setStatusBarLightMode(this, true);
        //添加marginTop值
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.newWordTitle.fakeStatusBar);
        //显示状态栏
        StatueBarUtils.setStatusBarVisibility(this, true);
        //设置状态栏颜色
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("生词本");
        binding.newWordTitle.setTitleBean(titleBean);
        setTitleListener(binding.newWordTitle.titleRootLeft);

        mNewWordAdapter = new NewWordAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mNewWordAdapter);

        mNewWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Drops taps at or past the adapter's item count before getItem is cast to
                // NewWordBean.DataBean.
                if (adapter.getItemCount() <= position) {
                    return;
                }
                // The detail is added rather than replaced, so the list stays beneath it and shows
                // again when the back stack pops. The whole row bean is handed to the detail, not
                // just an id.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                //添加生词详情fragment
                transaction.add(R.id.fragment_content, NewWordDetailFragment.newInstance((NewWordBean.DataBean) adapter.getItem(position)));
                //加入回退栈，点击返回键时移除详情页
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        mNewWordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItemCount() <= position) {
                    return;
                }
                // Both conditions must hold. A tap on voice_btn for a word with empty audio fails
                // this test and also the remove_new_word test below, so nothing happens.
                if (view.getId() == R.id.voice_btn && StringUtils.isNotEmpty(((NewWordBean.DataBean) adapter.getItem(position)).getAudio())) {
                    MediaPlayerHelper.playSound(((NewWordBean.DataBean) adapter.getItem(position)).getAudio());
                } else if (view.getId() == R.id.remove_new_word) {
                    DeleteWordPopup deleteWordPopup = new DeleteWordPopup(NewWordActivity.this);
                    // The confirm listener is set before show(), so it is already in place when
                    // the user confirms.
                    deleteWordPopup.setOnConfirmListener(new DeleteWordPopup.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // position was captured when the delete icon was tapped. The item is
                            // looked up again at that position only when the user confirms.
                            HomeHttpClient.getInstance().deleteNewWordRequest(((NewWordBean.DataBean) adapter.getItem(position)).getNewwordid());
                        }
                    });
                    new XPopup.Builder(NewWordActivity.this)
                            .hasShadowBg(false)
                            .asCustom(deleteWordPopup)
                            .show();
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.selectByUserIdRequest();
                // The spinner closes on a 1500 ms timer whether or not the list has come back. The
                // list observer below does not close it.
                binding.refreshLayout.finishRefresh(1500);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.newWordBeanEvent.observe(this, new Observer<NewWordBean>() {
            @Override
            public void onChanged(NewWordBean newWordBean) {
                // A null bean, null data and an empty list all lead to the empty view.
                if (newWordBean != null && newWordBean.getData() != null && newWordBean.getData().size() > 0) {
                    mNewWordAdapter.setNewInstance(newWordBean.getData());
                } else {
                    // The adapter's own list is emptied first, so the empty layout replaces the
                    // old rows instead of appearing alongside them.
                    mNewWordAdapter.getData().clear();
                    mNewWordAdapter.setEmptyView(R.layout.layout_empty);
                    mNewWordAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.uc.refreshEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (mNewWordAdapter != null) {
                    // Reloads the whole list instead of editing rows in place. The Boolean value
                    // is not checked, so true and false both trigger a reload.
                    viewModel.selectByUserIdRequest();
                }
            }
        });
    }
}

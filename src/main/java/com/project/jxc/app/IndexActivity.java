/*
 * Hosts the main screen's four bottom tabs in one fragment container. Tab taps reach the view
 * model, which posts the tab index to clickPosition, and the observer here passes it to
 * setSelection. setSelection hides every fragment already created, adds the chosen one the first
 * time or shows the kept instance later, and marks its tab as selected with the highlight text
 * color. Tabs 1 and 2 open the login screen instead when no user is logged in. The back key is
 * consumed, and two presses within two seconds exit the app.
 */
package com.project.jxc.app;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.friend.StudyFirendFragment;
import com.project.jxc.app.home.HomeFragment;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.app.mine.MineFragment;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.app.vip.VipFragment;
import com.project.jxc.databinding.ActivityIndexBinding;

import me.spark.mvvm.base.AppManager;
import me.spark.mvvm.base.BaseActivity;

public class IndexActivity extends BaseActivity<ActivityIndexBinding, IndexModelView> {
    /**
     * Starts at 0, so the first back press always falls outside the two-second window and only
     * shows the toast.
     */
    private long firstTime;//记录上次点击退出的时间
    //主页显示的Fragment
    private HomeFragment mHomeFragment;
    //vip
    private VipFragment mVipFragment;
    //学友
    private StudyFirendFragment mStudyFirendFragment;
    //我的
    private MineFragment mMineFragment;

    /**
     * Set in initData and used by setSelection, so no tab can be selected before initData runs.
     */
    private FragmentManager fragmentManager;
    /**
     * Reused by each setSelection call, which begins a new transaction every time because a
     * committed transaction cannot be committed again.
     */
    private FragmentTransaction transaction;

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        // After a recreation the restored tab fragments are dropped, since setSelection(0) adds
        // new ones.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == R.id.fragment_content) {
                restored.remove(fragment);
            }
        }
        // commitNow finishes the removals synchronously, so the stale fragments are gone before
        // setSelection adds a fresh home fragment to the same container.
        restored.commitNow();
        // The app opens on the home tab, which needs no login.
        setSelection(0);
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听底部tab点击
        viewModel.indexUC.clickPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                // Both branches below apply the same light status bar with a white color, as
                // initData does.
                setSelection(position);
                if (position == 3) {
                    StatueBarUtils.setStatusBarLightMode(IndexActivity.this, true);
                    StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.fakeStatusBar);
                    StatueBarUtils.setStatusBarVisibility(IndexActivity.this, true);
                    StatueBarUtils.setStatusBarColor(IndexActivity.this, ContextCompat.getColor(IndexActivity.this, R.color.white));
                } else {
                    StatueBarUtils.setStatusBarLightMode(IndexActivity.this, true);
                    StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.fakeStatusBar);
                    StatueBarUtils.setStatusBarVisibility(IndexActivity.this, true);
                    StatueBarUtils.setStatusBarColor(IndexActivity.this, ContextCompat.getColor(IndexActivity.this, R.color.white));
                }
            }
        });
    }


    /**
     * 设置对应位置的item显示的内容
     *
     * @param postion Item的位置
     */
    public void setSelection(int postion) {
        // Any exception is only printed; a failure before commit leaves the fragment changes
        // uncommitted.
        try {
            // Tabs 1 and 2 need a login. Without one, the login screen opens before anything is
            // cleared, so the current tab stays selected and shown.
            if ((postion == 1 || postion == 2) && !App.getInstance().isAppLogin()) {
                LoginActivity.getInstance(this);
                return;
            }
            clearSelection();
            // 开启一个Fragment事务
            transaction = fragmentManager.beginTransaction();
            //隐藏所有Fragment
            hideFragments(transaction);

            // Positions outside 0 to 3 match no case: every fragment is still hidden and the
            // transaction is committed, leaving the container empty and no tab selected.
            switch (postion) {
                case 0:
                    binding.tabHome.setSelected(true);
                    binding.tabHomeTv.setSelected(true);
                    binding.tabHomeTv.setTextColor(ContextCompat.getColor(this, R.color.color_f772));
                    // Example: the first tap on home creates and adds the fragment. After
                    // switching to tab 3 and back, the same instance is only shown again, so its
                    // state is kept.
                    if (mHomeFragment == null) {
                        mHomeFragment = new HomeFragment();
                        transaction.add(R.id.fragment_content, mHomeFragment);
                    } else {
                        transaction.show(mHomeFragment);
                    }
                    break;
                case 1:
                    binding.tabVip.setSelected(true);
                    binding.tabVipIv.setSelected(true);
                    binding.tabVipTv.setTextColor(ContextCompat.getColor(this, R.color.color_f772));
                    if (mVipFragment == null) {
                        mVipFragment = new VipFragment();
                        transaction.add(R.id.fragment_content, mVipFragment);
                    } else {
                        transaction.show(mVipFragment);

                    }
                    break;
                case 2:
                    binding.tabStudyFirend.setSelected(true);
                    binding.tabStudyIv.setSelected(true);
                    binding.tabStudyFirendTv.setTextColor(ContextCompat.getColor(this, R.color.color_f772));
                    if (mStudyFirendFragment == null) {
                        mStudyFirendFragment = new StudyFirendFragment();
                        transaction.add(R.id.fragment_content, mStudyFirendFragment);
                    } else {
                        transaction.show(mStudyFirendFragment);

                    }
                    break;
                case 3:
                    binding.tabMine.setSelected(true);
                    binding.tabMineIv.setSelected(true);
                    binding.tabMineTv.setTextColor(ContextCompat.getColor(this, R.color.color_f772));
                    if (mMineFragment == null) {
                        mMineFragment = new MineFragment();
                        transaction.add(R.id.fragment_content, mMineFragment);
                    } else {
                        transaction.show(mMineFragment);
                    }
                    break;
            }
            // commit schedules the transaction on the main thread rather than running it at once.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Resets only the four tab containers; the text colors are reset in hideFragments.
        binding.tabHome.setSelected(false);
        binding.tabVip.setSelected(false);
        binding.tabStudyFirend.setSelected(false);
        binding.tabMine.setSelected(false);
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // A tab's text gets the highlight color only in a call that also creates or shows its
        // fragment, so resetting the color next to each existing fragment's hide covers every
        // highlighted tab.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
            binding.tabHomeTv.setTextColor(ContextCompat.getColor(this, R.color.color_6262));
        }
        if (mVipFragment != null) {
            transaction.hide(mVipFragment);
            binding.tabVipTv.setTextColor(ContextCompat.getColor(this, R.color.color_6262));
        }
        if (mStudyFirendFragment != null) {
            transaction.hide(mStudyFirendFragment);
            binding.tabStudyFirendTv.setTextColor(ContextCompat.getColor(this, R.color.color_6262));
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
            binding.tabMineTv.setTextColor(ContextCompat.getColor(this, R.color.color_6262));
        }
    }

    /**
     * Goes through the same path as a tab tap, including the login check for tabs 1 and 2.
     */
    public void moduleJump(int pos) {
        setSelection(pos);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听退出键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here, so it never reaches the base class handling.
            exitApp(2 * 1000);
            return true;//不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);//继续执行父类其他点击事件
    }

    /*** 退出应用程序*/
    private void exitApp(long delayMillis) {
        // Example with a 2000 ms window: a press at 10,000 ms gives 10,000 - 0 >= 2000, so the
        // toast shows and firstTime becomes 10,000. A press at 11,500 gives 1,500, under the
        // window, so the app exits. A press at 12,500 would instead show the toast again and
        // restart the window.
        if ((System.currentTimeMillis() - firstTime) >= delayMillis) {
            Toasty.showError(getString(R.string.press_again_exit_program));
            firstTime = System.currentTimeMillis();

        } else {
            AppManager.getAppManager().AppExit();

        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout for this screen; the binding fields used here, such as tabHome and fakeStatusBar,
        // come from it.
        return R.layout.activity_index;
    }

    @Override
    public int initVariableId() {
        // Returns id 1 from BR, the IndexModelView name, to the base class.
        return BR.IndexModelView;
    }
}

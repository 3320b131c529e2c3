/*
 * Runs the Alipay side of creating and paying an order. The submit button asks PayViewModel to
 * create a trade, and the view model later pushes the server's order string through uc.aliStr. The
 * observer here runs Alipay's PayTask on a new thread, because payV2 blocks until the user
 * finishes. The result map returns to the main thread through mHandler, which either shows a
 * success toast and closes the screen or shows a failure toast and keeps it open for another try.
 */
package com.project.jxc.app.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityPayBinding;

import java.util.Map;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.LogUtils;

/**
 * 创建交易
 */

public class PayActivity extends BaseActivity<ActivityPayBinding, PayViewModel> {
    /**
     * A message with what = 1 carries the Alipay result map from the pay thread; resultStatus
     * "9000" is paid.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The unchecked cast relies on every what = 1 message carrying the map built
                    // in the pay thread.
                    if ("9000".equals(((Map<String, String>) msg.obj).get("resultStatus"))) {
                        Toasty.showSuccess(getString(R.string.pay_success));
                        finish();
                    } else {
                        Toasty.showError(getString(R.string.pay_failure));
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Starts PayActivity with an intent that carries no extras and returns nothing.
     */
    public static void getInstance(Context context){
        Intent intent = new Intent(context, PayActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.payTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.order_payment));
        binding.payTitle.setTitleBean(titleBean);
        setTitleListener(binding.payTitle.titleRootLeft);
        binding.submitOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark and course id are fixed strings. The pay mode comes from the
                // selection currently held in the view model.
                viewModel.getUnifiedOrderRequest("测试订单","201811101147452433111");
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //支付宝
        viewModel.uc.aliStr.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String s) {
                // payV2 blocks, so it runs on its own thread. Its second argument asks the SDK to
                // show its loading indicator.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayActivity.this);
                        Map<String, String> result = alipay.payV2(s, true);
                        LogUtils.e("     "+result.toString());
                        // mHandler was created on the main thread, so sending through it moves the
                        // result back to the thread where toasts and finish are allowed.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.payViewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }
}

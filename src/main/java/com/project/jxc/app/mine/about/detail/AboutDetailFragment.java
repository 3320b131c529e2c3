/*
 * Shows one about page whose title and content are chosen by the type code passed to newInstance.
 * initView maps the code to a title string and asks the view model to fetch content for that code.
 * The result comes back through viewModel.uc.noticeBeanEvent, and the observer renders the HTML of
 * the first list entry in the WebView. An unknown code still sends a request but leaves the title
 * without a name, while a missing "type" argument sends no request at all.
 */
package com.project.jxc.app.mine.about.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.bean.NoticeBean;
import com.project.jxc.app.ui.webview.MyWebViewClient;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.FragmentAboutDetailBinding;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.utils.StringUtils;

public class AboutDetailFragment extends BaseFragment<FragmentAboutDetailBinding, AboutDetailViewModel> {

    /**
     * initView recognises the codes "6" to "9", which are the ones AboutActivity passes.
     */
    public static Fragment newInstance(String typeCode) {
        AboutDetailFragment fragment = new AboutDetailFragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getString, which works because the stored
        // value is a String.
        bundle.putSerializable("type", typeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_about_detail;
    }

    @Override
    public int initVariableId() {
        return BR.aboutDetailViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(getActivity(), true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.aboutDetailTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(getActivity(), true);
        StatueBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
        TitleBean titleBean = new TitleBean();

        // Titles come from string resources keyed by the code, and the request below is sent for
        // any code, including one that matches no branch.
        if (getArguments().containsKey("type")) {
            if ("6".equals(getArguments().getString("type"))) {
                titleBean.setTitleName(getString(R.string.contact_us));
            } else if ("7".equals(getArguments().getString("type"))) {
                titleBean.setTitleName(getString(R.string.user_agreement));
            } else if ("8".equals(getArguments().getString("type"))) {
                titleBean.setTitleName(getString(R.string.privacy_policy));
            } else if ("9".equals(getArguments().getString("type"))) {
                titleBean.setTitleName(getString(R.string.information_certificate));
            }

            viewModel.aboutDetailRequest(getArguments().getString("type"));
        }

        // The title bean is set even when no type was given, which leaves a title with no name.
        binding.aboutDetailTitle.setTitleBean(titleBean);
        setTitleListener(binding.aboutDetailTitle.titleRootLeft);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the fragment as lifecycle owner; because it is a SingleLiveEvent, each
        // posted bean is delivered once.
        viewModel.uc.noticeBeanEvent.observe(this, new Observer<NoticeBean>() {
            @Override
            public void onChanged(NoticeBean noticeBean) {
                // Content is shown only when the response has data, a non-empty list and a
                // non-empty description in its first entry, and only that first entry is ever
                // used. Otherwise the WebView is left as it was.
                if (noticeBean.getData() != null && noticeBean.getData().getList() != null
                        && noticeBean.getData().getList().size() > 0
                        && StringUtils.isNotEmpty(noticeBean.getData().getList().get(0).getContentDescr())) {
                    WebSettings webSettings = binding.webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setBlockNetworkImage(false);
                    webSettings.setTextZoom(100);  //根据需求写 不写默认是100
                    // With a null base URL the page is treated as about:blank, so relative links
                    // and images in the HTML have nothing to resolve against.
                    binding.webView.loadDataWithBaseURL(null,
                            noticeBean.getData().getList().get(0).getContentDescr(),
                            "text/html; charset=UTF-8", "utf-8", null);

                    binding.webView.setWebViewClient(new MyWebViewClient());
                }
            }
        });
    }
}

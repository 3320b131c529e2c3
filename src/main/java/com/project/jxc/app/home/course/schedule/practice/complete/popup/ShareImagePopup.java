/*
 * Displays a poster image from the URL given to the constructor inside layout_share_image_popup,
 * and close_tv dismisses it.
 */
package com.project.jxc.app.home.course.schedule.practice.complete.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.project.jxc.R;
import com.project.jxc.app.image.LoadImage;

/**
 * 显示生成的学习海报
 */
public class ShareImagePopup extends BasePopupView {

    /**
     * There is no setter, so each instance shows the one URL it was built with.
     */
    private String mUrl;

    public ShareImagePopup(Context context, String url) {
        super(context);
        mUrl = url;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_image_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The URL is used exactly as passed, with no host prefix added here. StudyExternalAdapter,
        // by contrast, prepends BaseHost.HOST_IMAGE to its relative audio paths.
        LoadImage.loadLongImage(getContext(), mUrl, findViewById(R.id.poster_iv));
        findViewById(R.id.close_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

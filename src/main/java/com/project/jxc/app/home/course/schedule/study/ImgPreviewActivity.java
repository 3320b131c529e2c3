/*
 * Full-screen viewer that steps through a list of image URLs with horizontal flings. newInstance
 * packs the start index and the list into the Intent, and initParam reads them back into
 * mCurrentPos, mImglist and mImageSize. initView then shows the image at the start index. Touches
 * that reach the activity go to a GestureDetector, whose onFling moves mCurrentPos by one and
 * reloads the single preview view.
 */
package com.project.jxc.app.home.course.schedule.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.databinding.ActivityPreviewBinding;

import java.util.ArrayList;

import me.spark.mvvm.base.BaseActivity;

public class ImgPreviewActivity extends BaseActivity<ActivityPreviewBinding, ImgPreviewViewModel> implements GestureDetector.OnGestureListener {
    private ArrayList<String> mImglist = new ArrayList();
    private GestureDetector gestureDetector = null;   //手势
    /**
     * Cached list size, 0 when the extra is missing. It bounds the forward step in onFling.
     */
    private int mImageSize = 0;
    private int mCurrentPos = 0;

    /**
     * The keys "position" and "imglist" must match the ones read back in initParam.
     */
    public static void newInstance(Context context, int position, ArrayList<String> imgList) {
        Intent intent = new Intent(context, ImgPreviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("imglist", imgList);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        mCurrentPos = getIntent().getIntExtra("position", 0);
        mImglist = getIntent().getStringArrayListExtra("imglist");
        mImageSize = mImglist == null ? 0 : mImglist.size();
    }

    @Override
    public void initView() {
        super.initView();
        // Built here, after initParam has run, with the activity itself as the listener;
        // onTouchEvent depends on it.
        gestureDetector = new GestureDetector(this);
        if (mImglist != null && mImglist.size() > 0) {
            LoadImage.loadImage(this, mImglist.get(mCurrentPos), binding.previewIv);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed arrive here. Each one is handed to the
        // detector, which calls back into onFling and the other listener methods.
        return gestureDetector.onTouchEvent(event);
    }

    //在滑动的时候调用
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        /*1、如果e2 的X坐标大于e1的X坐标
         * 则向右滑动,则显示上一页
         * （当前页面的PostionId-1）*/
        // 当手指从左边滑到右边（注：这个e1和e2就是手指移动的起点和终点两个点）
        if (e2.getX() - e1.getX() > 120) {
            // Example: a drag from x=300 to x=500 gives +200, past the 120-pixel threshold, so the
            // previous image loads. At index 0 nothing changes, but the fling is still reported as
            // handled.
            if (mCurrentPos > 0) {
                mCurrentPos = mCurrentPos - 1;
                LoadImage.loadImage(this, mImglist.get(mCurrentPos), binding.previewIv);
            }
            return true;
        } else if (e2.getX() - e1.getX() < -120) {

            /*2、如果e2 的X坐标小于e1的X坐标
             * 则向左滑动，则显示下一页
             * （当前页面的PostionId+1）*/
            // 当手指从右边滑到左边（注：这个e1和e2就是手指移动的起点和终点两个点）
            if (mCurrentPos < mImageSize - 1) {
                // Reached only below the last index, mImageSize - 1. With an empty list the size
                // is 0, so a leftward fling does nothing.
                mCurrentPos = mCurrentPos + 1;
                LoadImage.loadImage(this, mImglist.get(mCurrentPos), binding.previewIv);
            }
        }
        // A drag shorter than 120 pixels in either direction ends up here and is still reported as
        // consumed.
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_preview;
    }

    @Override
    public int initVariableId() {
        return BR.imgPreviewViewModel;
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

}

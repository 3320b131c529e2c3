/*
 * Banner adapter over image URLs: for each page, Glide loads that page's URL into the holder's
 * ImageView, with the request scoped to the page's item view.
 */
package com.project.jxc.app.ui.banneradapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 首页轮播图适配器，用 Glide 加载图片地址
 */
public class ImageAdapter extends BannerImageAdapter<String> {

    public ImageAdapter(List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        Glide.with(holder.itemView).load(url).into(holder.imageView);
    }
}

/*
 * Thin wrapper that builds the material library's TabLayoutMediator, adapting the local
 * OnConfigureTabCallback with a method reference, and forwards attach to it.
 */
package com.project.jxc.app.util;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * 把 TabLayout 和 ViewPager2 联动起来：页数决定tab数，选中状态两边同步，tab文字由回调设置。
 * 联动本身交给 material 库的 TabLayoutMediator 完成。
 */
public class TabLayoutMediator {

    private final com.google.android.material.tabs.TabLayoutMediator mMediator;

    public TabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull OnConfigureTabCallback callback) {
        // Constructing the mediator links nothing yet; tabs are created and kept in sync only
        // after attach.
        mMediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, callback::onConfigureTab);
    }

    /**
     * 开始联动，需在 ViewPager2 设置 adapter 之后调用
     */
    public void attach() {
        mMediator.attach();
    }

    public interface OnConfigureTabCallback {
        /**
         * 配置指定位置的tab（文字、图标等）
         */
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }
}

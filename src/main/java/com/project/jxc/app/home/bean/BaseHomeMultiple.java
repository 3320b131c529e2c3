/*
 * Base for home-list entries: the adapter reads getItemType() to choose a layout, and the value
 * stays 0 until setItemType is called.
 */
package com.project.jxc.app.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页多布局列表的条目; itemType picks the layout
 */
public class BaseHomeMultiple implements MultiItemEntity {

    private int itemType;

    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
}

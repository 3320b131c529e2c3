/*
 * Stands in for the mapper of the adapter library (BaseRecyclerViewAdapterHelper), which the app's mapper names in
 * collectDependencies; that library binds no layouts of this app, so it maps nothing.
 */
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}

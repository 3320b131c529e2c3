package me.spark.mvvm;

import androidx.databinding.DataBinderMapper;

/**
 * The framework's binding mapper, named by the app's mapper in collectDependencies; the framework
 * has no layouts of its own, so it maps nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}

/*
 * Stands in for the mapper of the data-binding adapters library, which the app's mapper names in
 * collectDependencies; that library binds no layouts of this app, so it maps nothing.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}

/*
 * Stands in for the root mapper that the data-binding compiler would generate: it holds the app's
 * mapper (com.project.jxc.DataBinderMapperImpl) and the mappers it names in collectDependencies,
 * and asks them in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        DataBinderMapper app = new com.project.jxc.DataBinderMapperImpl();
        mMappers.add(app);
        // This adds dependencies one level deep. The library's merged mapper adds them
        // recursively, once each.
        mMappers.addAll(app.collectDependencies());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }
}

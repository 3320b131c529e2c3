/*
 * Concrete binding for the chapter list layout. The constructor maps four slots (the root, the
 * included title, the refresh layout and the list), passes them to the base and invalidates
 * everything. Each invalidation, pending-bindings check, binding pass and lifecycle owner is
 * forwarded to the nested title binding, and the view model setter requests no rebind.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.project.jxc.BR;
import com.project.jxc.R;

/**
 * Binds the chapter list screen; only the included title is bound, the view model is stored but unused.
 */
public class ActivityChapterListBindingImpl extends ActivityChapterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 holds one include, whose layout_title binding goes into slot 1; the refresh
        // layout and the list take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"layout_title"}
                , new int[]{1}
                , new int[]{R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityChapterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityChapterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which onFieldChange checks.
        super(bindingComponent, root, 1
                , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The title binding is nested, so its pending bindings run within this pass.
        executeBindingsOn(courseTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is this binding's invalidate-all bit; the title keeps its own dirty flags, so it
            // is invalidated separately.
            mDirtyFlags = 0x4L;
        }
        courseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title bindings count as pending here too, so a caller waiting on this binding
        // also waits on the title.
        if (courseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.chapterListViewModel == variableId) {
            setChapterListViewModel((com.project.jxc.app.home.course.chapterlist.ChapterListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChapterListViewModel(@Nullable com.project.jxc.app.home.course.chapterlist.ChapterListViewModel ChapterListViewModel) {
        this.mChapterListViewModel = ChapterListViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested title binding shares this binding's lifecycle owner.
        courseTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all change on local field 0 sets bit 0x1 and returns true; any other change
        // is reported as not handled.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

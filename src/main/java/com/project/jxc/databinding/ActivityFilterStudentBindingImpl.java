/*
 * Wires the student-filter screen's views into one binding object and keeps its included title
 * layout in step with it. The constructor has mapBindings collect 18 views into a single array,
 * using the include and id tables built in the static block. It then hands the slots to the base
 * class in that constructor's parameter order. The title binding is the only observed field, so
 * dirty tracking covers just that child plus a full-invalidate bit. executeBindings only clears
 * the flags and binds the title, and setFilterStudentViewModel stores the model without any
 * binding pass reading values from it.
 */
package com.project.jxc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.friend.filterstudent.FilterStudentViewModel;

public class ActivityFilterStudentBindingImpl extends ActivityFilterStudentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // The size 18 matches the count passed to mapBindings. View 1 contains the layout_title
        // include, and its binding lands in slot 2 of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 3 to 17, so the
        // constructor can cast each slot to its widget type. For example, search_et is slot 3, and
        // bindings[3] is passed as the EditText argument.
        sViewsWithIds.put(R.id.search_et, 3);
        sViewsWithIds.put(R.id.search_btn, 4);
        sViewsWithIds.put(R.id.filter_one_ll, 5);
        sViewsWithIds.put(R.id.course_type_tv, 6);
        sViewsWithIds.put(R.id.filter_two_ll, 7);
        sViewsWithIds.put(R.id.learn_blog_type, 8);
        sViewsWithIds.put(R.id.filter_three_ll, 9);
        sViewsWithIds.put(R.id.teacher_tv, 10);
        sViewsWithIds.put(R.id.filter_four_ll, 11);
        sViewsWithIds.put(R.id.remark_teacher_tv, 12);
        sViewsWithIds.put(R.id.review_tv, 13);
        sViewsWithIds.put(R.id.filter_recycler, 14);
        sViewsWithIds.put(R.id.load_end_tv, 15);
        sViewsWithIds.put(R.id.prev_page_iv, 16);
        sViewsWithIds.put(R.id.next_page_iv, 17);
    }

    public ActivityFilterStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityFilterStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: id 0 is reserved for the included title binding,
        // matching case 0 in onFieldChange. The casts follow the base constructor's parameter
        // order, not the slot numbers, so reordering them would hand views to the wrong fields.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[14]
                , (LinearLayout) bindings[9]
                , (LayoutTitleBinding) bindings[2]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[15]
                , (ImageView) bindings[17]
                , (ImageView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (EditText) bindings[3]
                , (TextView) bindings[10]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root and container views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full invalidate so the first frame is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, kept apart from the 0x1 title bit. The child
                // title is invalidated as well, so both are redrawn in the same pass.
                mDirtyFlags = 0x4L;
        }
        filterTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the included title counts as pending for this binding too.
        if (filterTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.filterStudentViewModel == variableId) {
            setFilterStudentViewModel((FilterStudentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterStudentViewModel(@Nullable FilterStudentViewModel filterStudentViewModel) {
        this.mFilterStudentViewModel = filterStudentViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterTitle(LayoutTitleBinding FilterTitle, int fieldId) {
        // Only a whole-binding change (BR._all) of the title sets bit 0x1 and returns true. Any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After the flags are cleared under the lock, binding the included title is the only
            // work left.
            mDirtyFlags = 0;
        }
        executeBindingsOn(filterTitle);
    }
}

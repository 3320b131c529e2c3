/*
 * Binds the course evaluation layout. The root LinearLayout contains an included title layout plus
 * a rating bar, a feedback EditText, a count TextView and a submit TextView, all found by id. No
 * binding expression reads the view model. A binding pass therefore only clears the flags and runs
 * the title binding, and setting the view model only stores it. Invalidation, pending-state checks
 * and the lifecycle owner are passed on to the included title binding.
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

public class FragmentCourseEvaluationBindingImpl extends FragmentCourseEvaluationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Includes layout_title inside the root at slot 0, with its binding kept in slot 1.
        sIncludes.setIncludes(0
                , new String[]{"layout_title"}
                , new int[]{1}
                , new int[]{R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 go to the rating bar, feedback field, count text and submit view. The
        // constructor casts each of these slots to the matching type, so the numbers and the casts
        // must change together.
        sViewsWithIds.put(R.id.rating_bar, 2);
        sViewsWithIds.put(R.id.feedback_et, 3);
        sViewsWithIds.put(R.id.count_tv, 4);
        sViewsWithIds.put(R.id.submit_evaluation_btn, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentCourseEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the include and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCourseEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the title binding. The argument order must match
        // the base class constructor.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (com.project.jxc.databinding.LayoutTitleBinding) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (com.project.jxc.app.ui.ratingbar.RatingBar) bindings[2]
                , (android.widget.TextView) bindings[5]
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
        // Nothing of this layout is bound by expression, so the pass only clears the flags and
        // runs the title binding's pending work.
        executeBindingsOn(evaluationTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks invalidateAll, and 0x1 is the title binding's bit. Any nonzero value keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so it rebinds on the same schedule.
        evaluationTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending for this binding.
        if (evaluationTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException in the
        // cast.
        if (BR.courseEvalutaionViewModel == variableId) {
            setCourseEvalutaionViewModel((com.project.jxc.app.home.course.schedule.evaluation.CourseEvalutaionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseEvalutaionViewModel(@Nullable com.project.jxc.app.home.course.schedule.evaluation.CourseEvalutaionViewModel CourseEvalutaionViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mCourseEvalutaionViewModel = CourseEvalutaionViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included title binding.
        evaluationTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvaluationTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEvaluationTitle(com.project.jxc.databinding.LayoutTitleBinding EvaluationTitle, int fieldId) {
        // Only a whole-object change sets the title bit. Returning true asks the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

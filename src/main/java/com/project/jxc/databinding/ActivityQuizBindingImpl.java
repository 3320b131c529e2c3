/*
 * Keeps the quiz screen's views in step with a QuizViewModel. Setting the view model, or a change
 * in one of its four observable fields, sets a bit in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings takes those bits under the lock and rewrites only the views
 * whose bits are set. Listeners are attached per field through updateRegistration with local ids
 * 0, 1, 3 and 4, and onFieldChange maps each id back to its bit. The included title layout is
 * driven alongside: invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to quizTitle.
 */
package com.project.jxc.databinding;

import android.view.View;

import com.project.jxc.BR;

public class ActivityQuizBindingImpl extends ActivityQuizBinding {

    /**
     * Describes the 11 binding slots. The root, in slot 0, includes layout_title, and that
     * included binding is placed in slot 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are located by their id rather than by a binding tag, mapped to slots 8, 9 and 10
     * of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {7},
            new int[] {com.project.jxc.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.project.jxc.R.id.recycler_view, 8);
        sViewsWithIds.put(com.project.jxc.R.id.try_agin_btn, 9);
        sViewsWithIds.put(com.project.jxc.R.id.back_study_tv, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only while isTest is true, and always toggled together with mboundView6.
     */
    private final android.widget.LinearLayout mboundView1;
    /**
     * Displays the text of quizViewModel.testResultDetail.
     */
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView6;

    public ActivityQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-entry array using sIncludes and
        // sViewsWithIds. The private constructor then takes each view out of that array by its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, ids 0 to 4 in onFieldChange. The arguments
        // must follow the base class constructor's parameter order, so moving a slot here silently
        // binds the wrong view.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[10]
            , (com.project.jxc.databinding.LayoutTitleBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the bound views. setRootTag
        // then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.submitTestResult.setTag(null);
        this.testResultStateTv.setTag(null);
        this.whetherPassesNot.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit, and it is part of every mask that executeBindings
                // tests (0x61, 0x62, 0x68 and 0x70), so every view is rewritten. Assigning the
                // value instead of OR-ing it drops narrower bits, which the catch-all covers
                // anyway. mDirtyFlags is only read or written inside synchronized(this). Bits 0x1
                // to 0x10 follow local field ids 0 to 4, and 0x20 marks a new view model.
                mDirtyFlags = 0x40L;
        }
        // The included title keeps its own dirty state, so it has to be invalidated separately.
        quizTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when any bit of this binding is still set, or when the included
            // title has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quizTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for BR.quizViewModel, and false for any other id. A value of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.quizViewModel == variableId) {
            setQuizViewModel((com.project.jxc.app.home.course.quiz.QuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuizViewModel(com.project.jxc.app.home.course.quiz.QuizViewModel QuizViewModel) {
        // Bit 0x20 alone is enough here. When it is set, executeBindings re-reads all four
        // view-model fields and, through updateRegistration, moves each field listener onto the
        // new model's fields.
        this.mQuizViewModel = QuizViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the quizViewModel property changed before the
        // rebind is queued.
        notifyPropertyChanged(BR.quizViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title needs the same owner so that its bindings follow the same lifecycle.
        quizTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings (0, 1, 3 or 4), or
        // 2 for the included title. A true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeQuizViewModelIsTest((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeQuizViewModelResultStateStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeQuizTitle((com.project.jxc.databinding.LayoutTitleBinding) object, fieldId);
            case 3 :
                return onChangeQuizViewModelTestResultDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeQuizViewModelSrc((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuizViewModelIsTest(androidx.databinding.ObservableField<java.lang.Boolean> QuizViewModelIsTest, int fieldId) {
        // An ObservableField reports its changes with BR._all, so only that id marks the field
        // dirty. Any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizViewModelResultStateStr(androidx.databinding.ObservableField<java.lang.String> QuizViewModelResultStateStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizTitle(com.project.jxc.databinding.LayoutTitleBinding QuizTitle, int fieldId) {
        // Sets bit 0x4, which no mask in executeBindings contains. The pass this triggers
        // therefore only runs executeBindingsOn(quizTitle).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizViewModelTestResultDetail(androidx.databinding.ObservableField<java.lang.String> QuizViewModelTestResultDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizViewModelSrc(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> QuizViewModelSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock the setters use. A change that
            // arrives during this pass sets fresh bits and is handled by the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int quizViewModelIsTestViewVISIBLEViewGONE = 0;
        int quizViewModelIsTestViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> quizViewModelIsTest = null;
        androidx.databinding.ObservableField<java.lang.String> quizViewModelResultStateStr = null;
        java.lang.String quizViewModelResultStateStrGet = null;
        java.lang.Boolean quizViewModelIsTestGet = null;
        java.lang.String quizViewModelTestResultDetailGet = null;
        androidx.databinding.ObservableField<java.lang.String> quizViewModelTestResultDetail = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> quizViewModelSrc = null;
        com.project.jxc.app.home.course.quiz.QuizViewModel quizViewModel = mQuizViewModel;
        android.graphics.drawable.Drawable quizViewModelSrcGet = null;

        // 0x7b covers every bit except the title's 0x4, so a title-only change reads no view-model
        // field.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Example: after setQuizViewModel, only 0x20 is set. It passes this mask and the three
            // below, so all four fields are re-read. If only resultStateStr changed (0x2), only
            // the 0x62 block runs, and only testResultStateTv is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (quizViewModel != null) {
                        // read quizViewModel.isTest
                        quizViewModelIsTest = quizViewModel.isTest;
                    }
                    // Runs even when the model or the field is null. Registering null removes any
                    // listener still attached to an old model's field instead of keeping it.
                    updateRegistration(0, quizViewModelIsTest);


                    if (quizViewModelIsTest != null) {
                        // read quizViewModel.isTest.get()
                        quizViewModelIsTestGet = quizViewModelIsTest.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // isTest counts as false.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(quizViewModelIsTestGet)) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }



                        // read quizViewModel.isTest.get() ? View.VISIBLE : View.GONE
                        quizViewModelIsTestViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(quizViewModelIsTestGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read quizViewModel.isTest.get() ? View.GONE : View.VISIBLE
                        quizViewModelIsTestViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(quizViewModelIsTestGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (quizViewModel != null) {
                        // read quizViewModel.resultStateStr
                        quizViewModelResultStateStr = quizViewModel.resultStateStr;
                    }
                    // Same registration rule as id 0: a null field detaches the earlier listener.
                    updateRegistration(1, quizViewModelResultStateStr);


                    if (quizViewModelResultStateStr != null) {
                        // read quizViewModel.resultStateStr.get()
                        quizViewModelResultStateStrGet = quizViewModelResultStateStr.get();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (quizViewModel != null) {
                        // read quizViewModel.testResultDetail
                        quizViewModelTestResultDetail = quizViewModel.testResultDetail;
                    }
                    updateRegistration(3, quizViewModelTestResultDetail);


                    if (quizViewModelTestResultDetail != null) {
                        // read quizViewModel.testResultDetail.get()
                        quizViewModelTestResultDetailGet = quizViewModelTestResultDetail.get();
                    }
            }

            if ((dirtyFlags & 0x70L) != 0) {

                    if (quizViewModel != null) {
                        // read quizViewModel.src
                        quizViewModelSrc = quizViewModel.src;
                    }
                    updateRegistration(4, quizViewModelSrc);


                    if (quizViewModelSrc != null) {
                        // read quizViewModel.src.get()
                        quizViewModelSrcGet = quizViewModelSrc.get();
                    }
            }
        }
        // Visibility is written only when the model, isTest or a full invalidation is dirty. The
        // two computed values are opposites. With isTest false, or with no model, mboundView1 and
        // mboundView6 are GONE and submitTestResult is VISIBLE. When isTest is true, these are
        // swapped.
        if ((dirtyFlags & 0x61L) != 0) {



            this.mboundView1.setVisibility(quizViewModelIsTestViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(quizViewModelIsTestViewVISIBLEViewGONE);


                this.submitTestResult.setVisibility(quizViewModelIsTestViewGONEViewVISIBLE);
        }
        // Each view is written under the same mask that read its value. A value is therefore never
        // taken from a local that a skipped read left null.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, quizViewModelTestResultDetailGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testResultStateTv, quizViewModelResultStateStrGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.whetherPassesNot, quizViewModelSrcGet);
        }
        // Runs the included title's pending bindings on every pass, after this layout's own views.
        executeBindingsOn(quizTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quizViewModel.isTest
        flag 1 (0x2L): quizViewModel.resultStateStr
        flag 2 (0x4L): quizTitle
        flag 3 (0x8L): quizViewModel.testResultDetail
        flag 4 (0x10L): quizViewModel.src
        flag 5 (0x20L): quizViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): quizViewModel.isTest.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): quizViewModel.isTest.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): quizViewModel.isTest.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): quizViewModel.isTest.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}

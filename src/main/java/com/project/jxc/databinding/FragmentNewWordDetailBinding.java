/*
 * Holds the new word detail page's views, the included title binding and a view model reference
 * that a subclass sets. The constructor stores each view passed to it, already cast by the caller,
 * in a final field. Right after assigning the title, it registers the title as contained, so the
 * title's rebind requests pass through this binding.
 */
package com.project.jxc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.project.jxc.app.mine.newword.detail.NewWordDetailViewModel;

/**
 * Base binding for fragment_new_word_detail: the word, its explanations, play and remove.
 */
public abstract class FragmentNewWordDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView explainsTv;
    @NonNull
    public final LayoutTitleBinding interpretationTitle;
    @NonNull
    public final android.widget.TextView phoneticTv;
    @NonNull
    public final android.widget.TextView playerAudio;
    @NonNull
    public final android.widget.TextView queryTv;
    @NonNull
    public final android.widget.TextView webTv;
    @NonNull
    public final android.widget.LinearLayout wordStateLinear;

    @Bindable
    protected NewWordDetailViewModel mNewWordDetailViewModel;

    protected FragmentNewWordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView explainsTv
        , LayoutTitleBinding interpretationTitle
        , android.widget.TextView phoneticTv
        , android.widget.TextView playerAudio
        , android.widget.TextView queryTv
        , android.widget.TextView webTv
        , android.widget.LinearLayout wordStateLinear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.explainsTv = explainsTv;
        this.interpretationTitle = interpretationTitle;
        // Takes the field assigned on the line above, so it has to stay after that assignment or
        // it would receive null.
        setContainedBinding(this.interpretationTitle);
        this.phoneticTv = phoneticTv;
        this.playerAudio = playerAudio;
        this.queryTv = queryTv;
        this.webTv = webTv;
        this.wordStateLinear = wordStateLinear;
    }

    /**
     * The subclass keeps the argument in mNewWordDetailViewModel, which the getter returns
     * unchanged, null included.
     */
    public abstract void setNewWordDetailViewModel(@Nullable NewWordDetailViewModel newWordDetailViewModel);

    @Nullable
    public NewWordDetailViewModel getNewWordDetailViewModel() {
        return mNewWordDetailViewModel;
    }
}

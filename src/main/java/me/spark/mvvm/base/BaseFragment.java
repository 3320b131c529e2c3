/*
 * Does for fragments what BaseActivity does for activities, but in two steps: parameters in
 * onCreate, layout in onCreateView, and view model wiring and hooks in onViewCreated. Dialog
 * requests go to the host activity, which must be a BaseActivity. Finish requests close the host
 * activity. loadLazyData runs last, each time the view is created.
 */
package me.spark.mvvm.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment基类: binds the layout of initContentView, creates the view model of the second generic
 * argument (scoped to this fragment), sets it as variable initVariableId and lets it follow this
 * fragment's lifecycle.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, before any view exists, so arguments can be read here.
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the fragment as the store owner, so the view model lives as long as this fragment,
        // not the host activity; generic argument 1 is read as in BaseActivity.
        viewModel = BaseActivity.createViewModel(this, getClass());
        binding.setVariable(initVariableId(), viewModel);
        // Uses the fragment's own lifecycle, as the event observers below do.
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        registerUIChangeCallBack();
        initView();
        initViewObservable();
        initData();
        loadLazyData();
    }

    private void registerUIChangeCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        // Casts the host to BaseActivity, so a host of another type throws ClassCastException on
        // the first dialog event.
        uc.showDialogEvent.observe(this, title -> ((BaseActivity<?, ?>) requireActivity()).showDialog(title));
        uc.dismissDialogEvent.observe(this, v -> ((BaseActivity<?, ?>) requireActivity()).dismissDialog());
        // Uses this class's own startActivity, which builds the intent from the host activity.
        uc.startActivityEvent.observe(this, params -> startActivity((Class<?>) params[0], (Bundle) params[1]));
        uc.finishEvent.observe(this, v -> requireActivity().finish());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // The binding stays in the field after unbinding until the next onCreateView replaces
            // it.
            binding.unbind();
        }
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initView() {
    }

    public void initViewObservable() {
    }

    public void initData() {
    }

    /**
     * Loads the data the fragment shows once its view exists.
     */
    public void loadLazyData() {
    }

    /**
     * 返回监听: detail fragments sit on the back stack, so back pops them
     */
    public void setTitleListener(View left) {
        // Delegates to the host activity's back handling instead of popping the fragment directly.
        left.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    public void setTitleListener(View left, View right) {
        // Routes the clicks to overridable hooks that do nothing by default.
        left.setOnClickListener(v -> onTitleLeftClick());
        right.setOnClickListener(v -> onTitleRightClick());
    }

    protected void onTitleLeftClick() {
    }

    protected void onTitleRightClick() {
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // getActivity is null once the fragment is detached, so this is only called while
        // attached.
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}

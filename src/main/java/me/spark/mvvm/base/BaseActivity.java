/*
 * Wires each screen to its view model in a fixed order: parameters, layout binding, view model,
 * binding variable, lifecycle link, then the subclass hooks. The view model asks for dialogs,
 * screen starts and finish through single-use events, and the activity observes and carries them
 * out. BaseFragment reuses createViewModel, so both bases build view models the same way.
 */
package me.spark.mvvm.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * Activity基类: binds the layout of initContentView, creates the view model of the second generic
 * argument, sets it as variable initVariableId and lets it follow this activity's lifecycle.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is bound, so intent extras can be read before the views exist.
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Needs the binding to exist already, because the next line stores the view model into it.
        viewModel = createViewModel(this, getClass());
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        registerUIChangeCallBack();
        initView();
        initViewObservable();
        initData();
    }

    /**
     * Index 1 of the generic superclass is VM. Example: for X extends BaseActivity<XBinding,
     * XViewModel>, it picks XViewModel. The concrete class must extend this base directly with
     * concrete type arguments; otherwise the cast to ParameterizedType or Class fails. The
     * provider returns the instance already stored for the owner, so a recreated screen gets the
     * same view model.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM createViewModel(androidx.lifecycle.ViewModelStoreOwner owner, Class<?> clz) {
        Class<? extends BaseViewModel> modelClass = (Class<? extends BaseViewModel>)
                ((ParameterizedType) clz.getGenericSuperclass()).getActualTypeArguments()[1];
        return (VM) new ViewModelProvider(owner,
                new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getInstance())).get(modelClass);
    }

    private void registerUIChangeCallBack() {
        viewModel.getUC().showDialogEvent.observe(this, this::showDialog);
        viewModel.getUC().dismissDialogEvent.observe(this, v -> dismissDialog());
        // params[0] is the target class and params[1] the Bundle, which may be null, matching the
        // array BaseViewModel.startActivity builds.
        viewModel.getUC().startActivityEvent.observe(this, params -> startActivity((Class<?>) params[0], (Bundle) params[1]));
        viewModel.getUC().finishEvent.observe(this, v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the window.
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    public abstract int initContentView(Bundle savedInstanceState);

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
     * Creates one dialog lazily and reuses it, only changing the message on later calls.
     */
    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 返回监听: a click on the title's left view goes back
     */
    public void setTitleListener(View left) {
        left.setOnClickListener(v -> onBackPressed());
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 弹出软键盘 for the focused field
     */
    public void showKeyboard(boolean show) {
        // Sets the window's soft-input state rather than toggling the keyboard directly, so the
        // system applies it to the focused window.
        getWindow().setSoftInputMode(show ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}

/*
 * Serves as the base view model. It receives the owner's lifecycle events as an observer and maps
 * four of them to overridable hooks. It reaches the screen only through four single-use events in
 * UIChangeLiveData, which BaseActivity and BaseFragment observe. Each request method sets one of
 * those events, and the owner then shows a dialog, starts a screen or finishes.
 */
package me.spark.mvvm.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import me.spark.mvvm.bus.event.SingleLiveEvent;

/**
 * ViewModel基类: follows the lifecycle of its activity or fragment, and asks it to show dialogs,
 * start activities and finish.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleEventObserver {

    /**
     * One set of events per view model instance, shared by whichever screen observes it.
     */
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void showDialog(String title) {
        // Uses setValue, so callers must be on the main thread.
        uc.showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        // Void events carry null; only the delivery matters.
        uc.dismissDialogEvent.setValue(null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // Element order, class then Bundle, is what the observers' casts expect.
        uc.startActivityEvent.setValue(new Object[]{clz, bundle});
    }

    public void finish() {
        uc.finishEvent.setValue(null);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_START, ON_STOP and ON_ANY fall to default and reach no hook.
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Plain holder of the four event channels; the fields are final so observers never go stale.
     */
    public static final class UIChangeLiveData {
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Object[]> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}

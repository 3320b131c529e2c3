/*
 * Wraps LiveData so that a value set once is delivered once, not replayed to an observer that
 * subscribes later, such as a screen recreated after rotation.
 */
package me.spark.mvvm.bus.event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that delivers each value it is set to once, to one observer.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            // With several observers, only the first to run consumes the flag and the rest skip
            // the value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag must be set before super.setValue, which dispatches to active observers
        // synchronously.
        mPending.set(true);
        super.setValue(t);
    }
}

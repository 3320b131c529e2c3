/*
 * Replacement for androidx.databinding.ObservableField (data-binding runtime, not served by any
 * registry): a value whose changes notify the bindings that observe it.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}

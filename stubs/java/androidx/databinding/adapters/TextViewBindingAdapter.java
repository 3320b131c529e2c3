/*
 * Replacement for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters,
 * not served by any registry): the members the app's binding classes call.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {

    /** Sets the text unless it is already shown (null as empty), so a two-way binding does not loop. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(text == null ? "" : text, view.getText())) {
            view.setText(text);
        }
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setMaxLength(TextView view, int value) {
        // Every other input filter is dropped here, unlike the library, which keeps them and only
        // swaps or adds its length filter.
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(value)});
    }

    /**
     * textAttrChanged hears every change of the text. The app's bindings pass no other listener
     * and set the watcher once per view, at their first binding.
     */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
                                      AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                textAttrChanged.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public interface BeforeTextChanged {
    }

    public interface OnTextChanged {
    }

    public interface AfterTextChanged {
    }
}

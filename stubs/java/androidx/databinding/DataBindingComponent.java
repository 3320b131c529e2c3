/*
 * Replacement for androidx.databinding.DataBindingComponent (data-binding runtime, not served by
 * any registry). The app declares no binding adapters of its own, so it holds nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

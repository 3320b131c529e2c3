// Stands in for the support library's ContextThemeWrapper, which the video player library
// (cn.jzvd) unwraps while looking for a support-library activity; the app creates none.
package android.support.v7.view;

/**
 * The library's version extends ContextWrapper, not the platform ContextThemeWrapper.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}

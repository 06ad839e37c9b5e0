// Stands in for the Android data binding runtime (android.databinding), whose served version
// (com.android.databinding:library 1.3.1) is older than the app's generated bindings.
package android.databinding;

import android.view.View;

/**
 * Maps layouts to their binding classes. The app supplies the implementation,
 * android.databinding.DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /**
     * Returns the layout id for a root's "layout/name_0" tag, or 0 when no layout has that tag.
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}

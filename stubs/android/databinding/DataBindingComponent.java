// Stands in for the Android data binding runtime (android.databinding), whose served version
// (com.android.databinding:library 1.3.1) is older than the app's generated bindings.
package android.databinding;

/**
 * The component handed to every binding. The app declares no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}

// Stand-in for the data binding runtime (androidx.databinding.ViewDataBinding), not served: the
// base of generated binding classes. The app has no binding layouts, so none exists; the mappers
// only name this type.
package androidx.databinding;

public abstract class ViewDataBinding {
}

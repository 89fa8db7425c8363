// Stand-in for the data binding runtime (androidx.databinding.DataBindingComponent), not served:
// the holder of binding adapters handed to the mappers.
package androidx.databinding;

public interface DataBindingComponent {
}

// Small replacement for androidx.databinding.DataBindingComponent, which the data binding build
// step normally generates (databinding-runtime is not served). The app declares no instance
// binding adapters, so the component carries no getters; it is only passed along to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}

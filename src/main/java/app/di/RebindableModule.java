/*
 * Lets a Toothpick module replace a binding: any existing match is removed from the module's
 * binding set, then the type is bound again, optionally under a name.
 */
package app.di;

import toothpick.config.Binding;

public class RebindableModule extends toothpick.config.Module {

    public <T> Binding<T> rebind(Class<T> type) {
        return rebindWithName(type, null);
    }

    public <T> Binding<T> rebindWithName(Class<T> type, String name) {
        Binding<?> found = null;
        for (Binding<?> binding : getBindingSet()) {
            // A null name matches any binding of the type. When several bindings match, only the
            // last one in iteration order is removed.
            if (binding.getKey().equals(type) && (name == null || binding.getName() != null && binding.getName().equals(name))) {
                found = binding;
            }
        }

        if (found != null) {
            getBindingSet().remove(found);
        }

        Binding<T> newBinding = bind(type);
        newBinding.withName(name);
        return newBinding;
    }
}

package app.di;

import m.k.a_2;
import m.k.b_2;

/**
 * Module whose bindings can be replaced after construction, so a subclass or caller can override a
 * binding made by its parent.
 */
public class RebindableModule extends b_2 {

    public <T> a_2<T> rebind(Class<T> type) {
        return rebindWithName(type, null);
    }

    /**
     * A null name matches any binding of the type, but the new binding is then given a null name.
     * If several bindings match, only the last one found is removed.
     */
    public <T> a_2<T> rebindWithName(Class<T> type, String name) {
        a_2<?> found = null;
        for (a_2<?> binding : getBindingSet()) {
            if (binding.c().equals(type) && (name == null || binding.e() != null && binding.e().equals(name))) {
                found = binding;
            }
        }

        if (found != null) {
            getBindingSet().remove(found);
        }

        a_2<T> newBinding = bind(type);
        newBinding.a(name);
        return newBinding;
    }
}

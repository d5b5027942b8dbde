/*
 * Generic contract to store one value of type T and read it back.
 */
package app.core2;

public interface ValueHolder<T> {
    void setValue(T value);

    T get();
}

/*
 * Immutable pair of a value and a boolean flag, with equality based on both.
 */
package app.core2;

import java.util.Objects;

public class Tagged<T> {
    public final T value;
    public final boolean flag;

    public Tagged(T value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance never equals a Tagged; Objects.equals
        // lets two null values match.
        if (o == null || Tagged.class != o.getClass()) return false;
        Tagged<?> tagged = (Tagged<?>) o;
        return flag == tagged.flag &&
                Objects.equals(value, tagged.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, flag);
    }
}

/*
 * Declares an empty interface with no methods.
 */
package app.ui.base2;

public interface Marker {
}

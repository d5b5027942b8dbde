/*
 * Declares a factory that produces a Geocoder implementation through build.
 */
package app.ui.geo;

public interface Builder<T extends Geocoder, Q> {

    T build();
}

package app.session.rx;

/**
 * Marker interface.
 */
public interface ResultMarker {
}

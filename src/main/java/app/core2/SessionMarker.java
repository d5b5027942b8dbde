/*
 * Empty marker interface that declares no members.
 */
package app.core2;

public interface SessionMarker {
}

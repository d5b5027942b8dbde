/*
 * Empty marker interface that declares no methods.
 */
package app.services.presenter;

public interface ServicePresenterMarker {
}

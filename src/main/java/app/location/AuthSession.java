package app.location;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.ralvadex.dm.lib.commons.model.GenericLocation;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Abstraction that hide different complexities of android location API.
 **/
public interface AuthSession {

  /**
   * Provides stream with current device location
   *
   * @return Stream that you can subscribe to get current location.
   **/
  Observable<GenericLocation> observeLocation();

  /**
   * Requests location only once. For continuous monitoring use
   * {@link #observeLocationWithPermission(RxPermissions)}
   **/
  Single<GenericLocation> requestSingleLocation(RxPermissions rxPermissions);

  /**
   * Asks for the location permissions first and then streams locations. requestSingleLocation is
   * the one-shot variant.
   */
  Observable<GenericLocation> observeLocationWithPermission(RxPermissions rxPermissions);
}

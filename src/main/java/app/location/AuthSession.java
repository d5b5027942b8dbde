package app.location;

import c.g.a.b_2;

import com.ralvadex.dm.lib.commons.model.GenericLocation;

import e.a.m_2;
import e.a.t;

/**
 * Abstraction that hide different complexities of android location API.
 **/
public interface AuthSession {

  /**
   * Provides stream with current device location
   *
   * @return Stream that you can subscribe to get current location.
   **/
  m_2<GenericLocation> observeLocation();

  /**
   * Requests location only once. For continuous monitoring use
   * {@link #observeLocationWithPermission(b_2)}
   **/
  t<GenericLocation> requestSingleLocation(b_2 rxPermissions);

  /**
   * Asks for the location permissions first and then streams locations. requestSingleLocation is
   * the one-shot variant.
   */
  m_2<GenericLocation> observeLocationWithPermission(b_2 rxPermissions);
}

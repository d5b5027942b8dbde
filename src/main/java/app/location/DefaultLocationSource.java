package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;

import app.core2.AppPreferences;
import c.g.a.b_2;

import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.google.android.gms.location.LocationRequest;

import e.a.m_2;
import e.a.t;
import e.a.u;
import e.a.y.n;

import j.a.a.a.a_2;

/**
 * Class that encapsulate access to user location. Also this class handle
 * the location permission requests (see Android permissions
 * {@link Manifest.permission#ACCESS_COARSE_LOCATION} and
 * {@link Manifest.permission#ACCESS_FINE_LOCATION}) and notifies
 * {@link AppPreferences} once the permissions have been asked.
 **/
public class DefaultLocationSource implements AuthSession {

  private a_2 locationProvider;
  private Context context;

  /**
   * The same context serves both the location provider and the LocationManager lookup.
   */
  public DefaultLocationSource(@c.c.a.a.u.m.a Context context) {
    this.locationProvider = new a_2(context);
    this.context = context;
  }

  /**
   * @return stream that emit true if the gps or network provider is enabled, false otherwise.
   **/
  private t<Boolean> isLocationEnabled() {
    return new t<Boolean>() {
      @Override
      protected void b(u<? super Boolean> observer) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // With no LocationManager both flags stay false, so location counts as disabled.
        if (lm != null) {
          gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
          network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        // true if either the GPS or the network provider is on. Both off gives false.
        observer.onSuccess(gps_enabled || network_enabled);
      }
    };
  }

  /**
   * @return stream that emit current location. Just make sure that we have
   * all necessary permissions (see {@link Manifest.permission#ACCESS_FINE_LOCATION},
   * {@link Manifest.permission#ACCESS_COARSE_LOCATION}) etc.
   **/
  @Override
  @SuppressLint("MissingPermission")
  public m_2<GenericLocation> observeLocation() {
    // High accuracy, at most 5 updates, requested every 100 ms.
    LocationRequest request =
        LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(5)
            .setInterval(100);

    // A failed enabled check counts as false, and false becomes GenericLocation.EMPTY. Subscribers
    // therefore get EMPTY instead of an error when location is off.
    return m_2.a(locationProvider.a(request)
            .g(it -> GenericLocation.from(new LatLng(it.getLatitude(), it.getLongitude())))
            .h(throwable -> {
              // we need stubbed object here instead of exception
              return GenericLocation.EMPTY;
            }),
        observeLastLocation(),
        isLocationEnabled().f(throwable -> false)
            .a((n<Boolean>) bool -> (bool.equals(Boolean.FALSE))
            ).a((Boolean aBoolean) -> m_2.f(GenericLocation.EMPTY))
    );
  }

  /**
   * Requests location permissions and observes current location updates then.
   **/
  @Override
  public m_2<GenericLocation> observeLocationWithPermission(b_2 rxPermissions) {
    // Locations are observed only after the permissions are granted.
    // allowLocationPermissionRequest records that they were asked.
    return rxPermissions
        .b(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .c(isGranted ->
                isGranted
                    ? observeLocation()
                    : m_2.m()
            ).a((e.a.y.a_2) AppPreferences::allowLocationPermissionRequest);
  }

  /**
   * @return stream that emit last known location. Just make sure that we have
   * all necessary permissions (see {@link Manifest.permission#ACCESS_FINE_LOCATION},
   * {@link Manifest.permission#ACCESS_COARSE_LOCATION}) etc.
   **/
  @SuppressLint("MissingPermission")
  public m_2<GenericLocation> observeLastLocation() {
    // Uses the same GenericLocation mapping as observeLocation, but has no EMPTY fallback on
    // error.
    return locationProvider.a()
        .g(it -> GenericLocation.from(new LatLng(it.getLatitude(), it.getLongitude())));
  }

  @Override
  public t<GenericLocation> requestSingleLocation(b_2 rxPermissions) {
    // A denied permission yields GenericLocation.EMPTY rather than an error, so callers must check
    // for EMPTY.
    return rxPermissions
        .b(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .c(isGranted ->
                isGranted
                    ? observeLocation()
                    : m_2.f(GenericLocation.EMPTY)
            ).c()
        .c(genericLocation -> {
          // mark that we have already ask device location permission
          AppPreferences.allowLocationPermissionRequest();
        });
  }
}

package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;

import app.core2.AppPreferences;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.ralvadex.dm.lib.commons.model.GenericLocation;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Predicate;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

/**
 * Class that encapsulate access to user location. Also this class handle
 * the location permission requests (see Android permissions
 * {@link Manifest.permission#ACCESS_COARSE_LOCATION} and
 * {@link Manifest.permission#ACCESS_FINE_LOCATION}) and notifies
 * {@link AppPreferences} once the permissions have been asked.
 **/
public class DefaultLocationSource implements AuthSession {

  private ReactiveLocationProvider locationProvider;
  private Context context;

  /**
   * The same context serves both the location provider and the LocationManager lookup.
   */
  public DefaultLocationSource(@app.di.ModuleMarker Context context) {
    this.locationProvider = new ReactiveLocationProvider(context);
    this.context = context;
  }

  /**
   * @return stream that emit true if the gps or network provider is enabled, false otherwise.
   **/
  private Single<Boolean> isLocationEnabled() {
    return new Single<Boolean>() {
      @Override
      protected void subscribeActual(SingleObserver<? super Boolean> observer) {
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
  public Observable<GenericLocation> observeLocation() {
    // High accuracy, at most 5 updates, requested every 100 ms.
    LocationRequest request =
        LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(5)
            .setInterval(100);

    // A failed enabled check counts as false, and false becomes GenericLocation.EMPTY. Subscribers
    // therefore get EMPTY instead of an error when location is off.
    return isLocationEnabled().onErrorReturn(throwable -> false)
        .flatMapObservable((Boolean enabled) -> enabled
            ? Observable.concat(locationProvider.getUpdatedLocation(request)
                .map(it -> GenericLocation.from(new LatLng(it.getLatitude(), it.getLongitude())))
                .onErrorReturn(throwable -> {
                  // we need stubbed object here instead of exception
                  return GenericLocation.EMPTY;
                }),
            observeLastLocation())
            : Observable.just(GenericLocation.EMPTY));
  }

  /**
   * Requests location permissions and observes current location updates then.
   **/
  @Override
  public Observable<GenericLocation> observeLocationWithPermission(RxPermissions rxPermissions) {
    // Locations are observed only after the permissions are granted.
    // allowLocationPermissionRequest records that they were asked.
    return rxPermissions
        .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .flatMap(isGranted ->
                isGranted
                    ? observeLocation()
                    : Observable.empty()
            ).doOnComplete((io.reactivex.functions.Action) AppPreferences::allowLocationPermissionRequest);
  }

  /**
   * @return stream that emit last known location. Just make sure that we have
   * all necessary permissions (see {@link Manifest.permission#ACCESS_FINE_LOCATION},
   * {@link Manifest.permission#ACCESS_COARSE_LOCATION}) etc.
   **/
  @SuppressLint("MissingPermission")
  public Observable<GenericLocation> observeLastLocation() {
    // Uses the same GenericLocation mapping as observeLocation, but has no EMPTY fallback on
    // error.
    return locationProvider.getLastKnownLocation()
        .map(it -> GenericLocation.from(new LatLng(it.getLatitude(), it.getLongitude())));
  }

  @Override
  public Single<GenericLocation> requestSingleLocation(RxPermissions rxPermissions) {
    // A denied permission yields GenericLocation.EMPTY rather than an error, so callers must check
    // for EMPTY.
    return rxPermissions
        .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .flatMap(isGranted ->
                isGranted
                    ? observeLocation()
                    : Observable.just(GenericLocation.EMPTY)
            ).firstOrError()
        .doOnSuccess(genericLocation -> {
          // mark that we have already ask device location permission
          AppPreferences.allowLocationPermissionRequest();
        });
  }
}

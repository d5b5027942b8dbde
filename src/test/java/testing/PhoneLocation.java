/*
 * Replaces the location library's reads with Robolectric's LocationManager. A test calls at to
 * grant the location permissions and set a GPS fix; both shadowed methods then emit that fix, or
 * fail when none was set.
 */
package testing;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

/**
 * Where the phone is. The app's location library asks Google Play services, which don't run on
 * the JVM; under this shadow (a test class's @Config(shadows = PhoneLocation.class)) it answers
 * with the position the system's LocationManager last had, where a test puts the phone (at).
 */
@Implements(ReactiveLocationProvider.class)
public class PhoneLocation {

    /** The phone is at the position, and the app may read it (location permissions granted). */
    public static void at(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted on the application's shadow, so the app's permission checks
        // pass.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // The fix is given to the GPS provider, the provider that getLastKnownLocation reads back.
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Implementation
    protected Observable<Location> getLastKnownLocation() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // With no fix, subscribers get onError instead of an empty stream.
        return last == null ? Observable.error(new IllegalStateException("the phone's position is unknown")) : Observable.just(last);
    }

    @Implementation
    protected Observable<Location> getUpdatedLocation(LocationRequest request) {
        // The request's settings are ignored: subscribers get the single last fix and then
        // completion, not a stream of updates.
        return getLastKnownLocation();
    }
}

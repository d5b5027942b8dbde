/*
 * Looks up a VIN and emits the screen to show next.
 */
package auth.vin;

import app.navigation.ScreenData;

import io.reactivex.Single;

public interface VinLookupService {

  Single<ScreenData> lookupVin(String vin);
}

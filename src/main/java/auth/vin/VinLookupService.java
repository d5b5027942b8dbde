package auth.vin;

import app.navigation.ScreenData;

import e.a.t;

/**
 * Resolves an entered VIN to the next screen to show.
 */
public interface VinLookupService {

  t<ScreenData> lookupVin(String vin);
}

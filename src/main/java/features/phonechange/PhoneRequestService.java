/*
 * Declares the call that requests a code and yields one ScreenData value.
 */
package features.phonechange;

import app.navigation.ScreenData;

import io.reactivex.Single;

public interface PhoneRequestService {
    Single<ScreenData> requestCode();
}

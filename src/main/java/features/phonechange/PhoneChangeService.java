/*
 * Declares the call that submits a new phone number and yields a ScreenData.
 */
package features.phonechange;

import app.navigation.ScreenData;

import io.reactivex.Single;

public interface PhoneChangeService {
    Single<ScreenData> changePhone(String phone);
}

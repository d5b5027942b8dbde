/*
 * Builds ScreenData descriptors, each a screen key with an optional Bundle of arguments. The
 * bundle keys are the ones the target view models read: IS_FORGOT_PIN by VinViewModel, and
 * IS_FORGOT_PIN_ENABLED and IS_FINGERPRINT_ENABLED by PinEnterViewModel. Renaming a key here needs
 * the same change there.
 */
package auth.flow;

import android.os.Bundle;

import app.navigation.ScreenData;

public class AuthScreenFactory {

  public ScreenData nscSelectionScreen() {
    return new ScreenData("KEY_NSC");
  }

  public ScreenData phoneInputScreen() {
    Bundle bundle = new Bundle();
    // Uses KEY_PHONE_CHANGE, which AuthFlowController maps to PhoneChangeFragment, with an empty
    // bundle.
    return new ScreenData("KEY_PHONE_CHANGE", bundle);
  }

  public ScreenData changePinScreen() {
    return new ScreenData("KEY_PIN_CHANGE_FLOW");
  }

  public ScreenData pinChangedScreen() {
    Bundle bundle = new Bundle();
    return new ScreenData("KEY_PIN_CHANGE_SUCCESS", bundle);
  }

  public ScreenData pinCreateScreen() {
    Bundle bundle = new Bundle();
    return new ScreenData("KEY_PIN_CREATE", bundle);
  }

  public ScreenData countryScreen() {
    return new ScreenData("KEY_COUNTRY", new Bundle());
  }

  public ScreenData otpScreen(String phone, boolean forgotPin) {
    Bundle bundle = new Bundle();
    bundle.putString("PHONE", phone);
    bundle.putBoolean("IS_FORGOT_PIN", forgotPin);
    return new ScreenData("KEY_OTP", bundle);
  }

  /**
   * Example: pinEnterScreen(name, true, false) yields KEY_PIN_ENTER, and PinEnterViewModel then
   * reports isForgotPinEnabled true and isFingerprintEnabled false.
   */
  public ScreenData pinEnterScreen(String firstName, boolean forgotPinEnabled, boolean fingerprintEnabled) {
    Bundle bundle = new Bundle();
    bundle.putString("FIRST_NAME", firstName);
    bundle.putBoolean("IS_FORGOT_PIN_ENABLED", forgotPinEnabled);
    bundle.putBoolean("IS_FINGERPRINT_ENABLED", fingerprintEnabled);
    return new ScreenData("KEY_PIN_ENTER", bundle);
  }

  public ScreenData vinScreen(boolean forgotPin) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("IS_FORGOT_PIN", forgotPin);
    return new ScreenData("KEY_VIN", bundle);
  }

  public ScreenData phoneChangedScreen(String phone) {
    Bundle bundle = new Bundle();
    bundle.putString("PHONE", phone);
    return new ScreenData("KEY_PHONE_CHANGE_SUCCESS", bundle);
  }

}

/*
 * Router for the authentication flow. It maps screen keys to fragment constructors shown in
 * ViewIds.content. It intercepts two special keys on both forward and replace, and it recolours
 * the status bar whenever the screen changes.
 */
package auth.flow;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.navigation.ActivityResultScreen;
import app.navigation.Router;
import app.pin.changed.PinChangedFragment;
import app.pin.create.PinCreateFragment;
import app.pin.enter.PinEnterFragment;
import app.profile.userdata.UserDataFragment;
import app.resources.ColorResources;
import app.resources.ViewIds;

import auth.vin.VinFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.ui.nsc.SelectNationalFragment;
import com.ralvadex.dm.lib.features.auth.ui.nsc.select.NscSelectFragment;

import features.otp.OtpFragment;
import features.phonechange.PhoneChangeFragment;
import features.phonechange.PhoneChangedFragment;
import features.phonechange.PhoneInputFragment;

import ru.terrakok.cicerone.commands.Forward;

public class AuthFlowController extends Router {

  public AuthFlowController(BaseActivity activity) {
    super(activity, ViewIds.content);
    // Each key pairs with a fragment constructor reference; a ScreenData carrying that key, such
    // as those from AuthScreenFactory, shows the matching fragment.
    putFragmentScreen("KEY_NSC", SelectNationalFragment::new);
    putFragmentScreen("KEY_NSC_LIST", NscSelectFragment::new);
    putFragmentScreen("KEY_PHONE", PhoneInputFragment::new);
    putFragmentScreen("KEY_OTP", OtpFragment::new);
    putFragmentScreen("KEY_VIN", VinFragment::new);
    putFragmentScreen("KEY_PIN_CREATE", PinCreateFragment::new);
    putFragmentScreen("KEY_PIN_ENTER", PinEnterFragment::new);
    putFragmentScreen("KEY_PIN_CHANGE_SUCCESS", PinChangedFragment::new);
    putFragmentScreen("KEY_NAME", UserDataFragment::new);
    putFragmentScreen("KEY_PHONE_CHANGE", PhoneChangeFragment::new);
    putFragmentScreen("KEY_PHONE_CHANGE_SUCCESS", PhoneChangedFragment::new);
  }

  @Override
  protected void forward(Forward screen) {
    // KEY_EULA_AGREEMENT opens an ActivityResultScreen with request code 126, keeping the key and
    // transition data. The terminate key sets RESULT_OK and finishes the activity, ending the flow
    // for whoever started it. Every other key goes to the Router's own handling.
    if (screen
        .getScreenKey()
        .equals("KEY_EULA_AGREEMENT")) {
      navigate(new ActivityResultScreen(screen.getScreenKey(), screen.getTransitionData(), 126));
    } else if (screen.getScreenKey()
        .equals("TEMP STRING FOR TERMINATE AUTH FLOWS")) {
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    } else {
      super.forward(screen);
    }
  }

  @Override
  protected void onScreenChanged(String key) {
    // Window.setStatusBarColor exists only from API 21, so older devices keep their default
    // colour.
    if (Build.VERSION.SDK_INT < 21) {
      return;
    }
    Window window = getActivity().getWindow();
    // The null check comes first so the equals calls below cannot throw. A null key gets
    // primary_dark, like any unlisted key. For example, KEY_PIN_ENTER gets primary_dark, while
    // KEY_VIN gets primary_dark_second.
    if (key == null) {
      window.setStatusBarColor(ContextCompat.getColor(getActivity(), ColorResources.primary_dark));
    } else if (key.equals("KEY_NSC_LIST") ||
        key.equals("KEY_OTP") ||
        key.equals("KEY_NAME") ||
        key.equals("KEY_PIN_CREATE") ||
        key.equals("KEY_VIN")) {
      window.setStatusBarColor(ContextCompat.getColor(getActivity(), ColorResources.primary_dark_second));
    } else {
      window.setStatusBarColor(ContextCompat.getColor(getActivity(), ColorResources.primary_dark));
    }
  }

  @Override
  protected void replace(ru.terrakok.cicerone.commands.Replace screen) {
    // Replace must treat the special keys exactly as forward does, or they would reach the
    // fragment map.
    if (screen
        .getScreenKey()
        .equals("KEY_EULA_AGREEMENT")) {
      navigate(new ActivityResultScreen(screen.getScreenKey(), screen.getTransitionData(), 126));
    } else if (screen.getScreenKey()
        .equals("TEMP STRING FOR TERMINATE AUTH FLOWS")) {
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    } else {
      super.replace(screen);
    }
  }
}

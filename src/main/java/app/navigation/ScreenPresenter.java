/*
 * Extends the Cicerone router so screens can be opened from ScreenData and activities can be
 * launched for a result. navigateForResult and navigateForResultByKey wrap the key in an
 * ActivityResultScreen and pass it through executeCommands to the navigator, where
 * Router.applyCommand starts it with startActivityForResult.
 */
package app.navigation;

import android.os.Bundle;

public class ScreenPresenter extends ru.terrakok.cicerone.Router {

    /**
     * Passes only the message to showSystemMessage; a throwable without a message passes null.
     */
    public void onError(Throwable throwable) {
        showSystemMessage(throwable.getMessage());
    }

    public void replaceWithScreen(ScreenData screen) {
        super.replaceScreen(screen.key, screen.arguments);
    }

    /**
     * Opens the screen registered under the key, with empty arguments.
     */
    public void navigateByKey(String screenKey) {
        navigateToScreen(new ScreenData(screenKey));
    }

    public void navigateToScreen(ScreenData screen) {
        super.navigateTo(screen.key, screen.arguments);
    }

    public void navigateForResult(ScreenData screen, int requestCode) {
        ActivityResultScreen data = new ActivityResultScreen(screen.key, screen.arguments, requestCode);
        executeCommands(data);
    }

    public void navigateForResultByKey(String screenKey, int requestCode) {
        ActivityResultScreen data = new ActivityResultScreen(screenKey, new Bundle(), requestCode);
        executeCommands(data);
    }

    public void dispatchResult(int requestCode, Bundle result) {
        // The int code is boxed to Integer, the key type result listeners are registered under;
        // only a listener set with the same code receives the Bundle.
        super.sendResult(Integer.valueOf(requestCode), result);
    }
}

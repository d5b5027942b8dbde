package app.ui.base2;

import android.os.Bundle;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Screen base class; the default back action is BACK. The skip item is shown when isSkipEnabled
 * returns true, and onSkip runs when it is chosen.
 */
public abstract class BaseScreen extends LoadingViewModel {

    public BaseScreen(BaseActivity activity) {
        super(activity);
    }

    public BackAction getBackAction() {
        return BackAction.BACK;
    }

    public void onSkip() {
    }

    public boolean isSkipEnabled() {
        return false;
    }

    public enum BackAction {
        BACK, CLOSE, HIDE
    }

    public abstract void init(Bundle arguments);

    public abstract int getLayoutId();

    public abstract void setup();

}

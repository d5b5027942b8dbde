package app.ui.base2;

import android.os.Bundle;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Screen base class; the default back action is BACK and handleBack returning false leaves back
 * handling to the caller.
 */
public abstract class BaseScreen extends LoadingViewModel {

    public BaseScreen(BaseActivity activity) {
        super(activity);
    }

    public BackAction getBackAction() {
        return BackAction.BACK;
    }

    public void onShow() {
    }

    public boolean handleBack() {
        return false;
    }

    public enum BackAction {
        BACK, CLOSE, HIDE
    }

    public abstract void init(Bundle arguments);

    public abstract int getLayoutId();

    public abstract void setup();

}

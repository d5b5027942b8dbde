/*
 * Base view model for the settings package that adds a retry hook with an empty default for
 * subclasses to override.
 */
package app.inbox.settings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class BaseViewModel extends app.ui.base2.BaseViewModel {
    protected BaseViewModel(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void retry() {

    }

}

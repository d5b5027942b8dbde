/*
 * Base view model for the screen shown after a service request. The title and info text come from
 * fixed string resources, while the icon, the done action and the details action are left to
 * subclasses.
 */
package app.booking.select;

import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public abstract class AbstractServiceResultScreen extends BaseViewModel {
    public AbstractServiceResultScreen(BaseActivity context) {
        super(context);
    }

    public String getTitle() {
        return getContext().getString(ResourceIds.service_request_result_title);
    }

    public String getInfo() {
        return getContext().getString(ResourceIds.service_request_result_info);
    }

    public abstract void onDone();

    public abstract int getIconResId();
    public abstract void checkDetails();
}

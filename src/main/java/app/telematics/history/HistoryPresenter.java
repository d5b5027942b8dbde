/*
 * Router for the history area that places fragments in the history_content view and maps each
 * string key to a fragment constructor. HistoryKeys and HistoryRouter navigate with these same
 * strings, so a key renamed here must be renamed there too.
 */
package app.telematics.history;

import app.history.ui.HistoryFilterFragment;
import app.history.ui.HistoryFragment;
import app.history.ui.RsaConnectingFragment;
import app.history.ui.ViewModelFragment;
import app.membership.ui2.MembershipStateNotificationFragment;
import app.navigation.Router;
import app.calnevo.ui.NotificationFragment;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class HistoryPresenter extends Router{


    protected HistoryPresenter(BaseActivity activity) {
        super(activity, ViewIds.history_content);
        putFragmentScreen("KEY_HISTORY_LIST", HistoryFragment::new);
        putFragmentScreen("KEY_HISTORY_FILTER", HistoryFilterFragment::new);
        putFragmentScreen("KEY_PERIOD_SELECT", ViewModelFragment::new);
        putFragmentScreen("KEY_POO_NOTIFICATION", NotificationFragment::new);
        putFragmentScreen("KEY_MEMBERSHIP_STATE_NOTIFICATION", MembershipStateNotificationFragment::new);
        putFragmentScreen("KEY_CONNECTING_WITH_DEVICE", RsaConnectingFragment::new);
    }
}

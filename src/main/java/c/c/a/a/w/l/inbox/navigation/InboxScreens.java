/*
 * Builds navigation requests for inbox screens, each pairing a screen key with optional arguments.
 */
package c.c.a.a.w.l.inbox.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.features.inbox.models.InboxMessage;

public class InboxScreens {

    public ScreenData inboxScreen() {
        return new ScreenData("KEY_INBOX");
    }

    public ScreenData directPushDetailScreen(InboxMessage message) {
        Bundle bundle = new Bundle();
        // putSerializable needs InboxMessage to be Serializable; the message travels under
        // KEY_INBOX_MESSAGE.
        bundle.putSerializable("KEY_INBOX_MESSAGE", message);

        return new ScreenData("KEY_INBOX_DIRECT_PUSH_DETAIL", bundle);
    }

}

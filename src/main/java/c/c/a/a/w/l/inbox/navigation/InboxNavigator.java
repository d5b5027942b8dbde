/*
 * Maps the inbox's screen keys to destinations: one fragment placed in the activity's content
 * view, and three activity classes, all handled by the base router for the given activity.
 */
package c.c.a.a.w.l.inbox.navigation;

import app.resources.ViewIds;
import app.navigation.Router;
import c.c.a.a.w.l.inbox.ui.InboxFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.chat.activities.DealerChatActivity;
import com.ralvadex.dm.lib.features.inbox.activities.InboxDirectPushDetailActivity;
import com.ralvadex.dm.lib.features.news.ArticleActivity;

public class InboxNavigator extends Router {

    public InboxNavigator(BaseActivity activity) {
        super(activity, ViewIds.content);

        putFragmentScreen("KEY_INBOX_MAIN", InboxFragment::new);
        putActivityClass("KEY_CHAT", DealerChatActivity.class);

        // This key has no KEY_ prefix, so callers must pass exactly OFFER to reach
        // ArticleActivity.
        putActivityClass("OFFER", ArticleActivity.class);
        putActivityClass("KEY_INBOX_DIRECT_PUSH_DETAIL", InboxDirectPushDetailActivity.class);
    }
}

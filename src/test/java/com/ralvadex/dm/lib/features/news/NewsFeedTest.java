/*
 * Seeds two news providers with one article each into the backend, signs up, and waits for the hub
 * to show the feed. One test checks the order of the items and that a tap opens the article. The
 * other switches a provider off in the filter screen and expects its article gone. The older
 * article is added last but dated five days back, so the check tests the feed's date order, not
 * the order of insertion.
 */
package com.ralvadex.dm.lib.features.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.resources.ViewIds;

import backend.InboxEndpoints;

import com.ralvadex.dm.lib.features.news.activities.NewsFilterActivity;
import com.ralvadex.dm.lib.features.news.inject.NewsListFragment;

import testing.AppDriver;
import testing.SignIn;
import testing.Views;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The news feed on the hub's news tab: its items open to their article, and the news filter
 * leaves out the providers switched off.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Shared setup; the wait is for 'Season opener', the older item, which sits lower in the feed.
     */
    private Activity hubWithNews() {
        InboxEndpoints news = app.backend().part(InboxEndpoints.class);
        news.addProvider("p-1", "Motor Weekly");
        news.addProvider("p-2", "Racing Daily");
        news.addNews("p-1", "Spring service offer", "Book before May", null, true);
        // added last, but dated five days ago: the feed shows it below the newer article
        news.addNews("p-2", "Season opener", "Race report", null, true)
                .put("date", OffsetDateTime.now(ZoneOffset.UTC).minusDays(5).toString());
        // Seeding comes before sign-up so that the feed shows both articles once the hub opens.
        SignIn.signUp(app, "+447911123456");
        return SignIn.await(app, a -> SignIn.withText(a.getWindow().getDecorView(), "Season opener") != null,
                "the news feed");
    }

    @Test
    public void feedItemOpensItsArticle() {
        Activity hub = hubWithNews();
        List<String> shown = AppDriver.texts(hub);
        // indexOf gives -1 for a missing text, so the bounds check fails both when an article is
        // absent and when the newer one is shown below the older.
        int newer = shown.indexOf("Spring service offer");
        assertTrue(shown.toString(), newer >= 0 && newer < shown.indexOf("Season opener"));
        Views.clickText(hub.getWindow().getDecorView(), "Spring service offer");
        // The article screen counts only once its body text is shown.
        Activity article = SignIn.await(app, a -> a instanceof ArticleActivity
                && AppDriver.texts(a).contains("Book before May"), "the article");
        assertTrue(AppDriver.texts(article).contains("Spring service offer"));
    }

    @Test
    public void filterLeavesOutASwitchedOffProvider() {
        Activity hub = hubWithNews();
        // The filter action sits in the feed fragment's own toolbar, not in the activity's.
        Toolbar toolbar = feed(hub).getView().findViewById(ViewIds.toolbar);
        toolbar.getMenu().performIdentifierAction(ViewIds.action_filter, 0);
        Activity filter = SignIn.await(app, a -> a instanceof NewsFilterActivity
                && SignIn.withText(a.getWindow().getDecorView(), "Racing Daily") != null, "the news filter");

        View racing = SignIn.withText(filter.getWindow().getDecorView(), "Racing Daily");
        racing.setPressed(true);
        // Clicking the row switches 'Racing Daily' off, which leaves only 'Motor Weekly' articles
        // in the feed.
        racing.performClick();
        app.idle(); // the save button shows once there is a change
        Views.clickText(filter.getWindow().getDecorView(), "news filter apply");

        // The wait ends on a screen that is not the filter and no longer shows the switched-off
        // provider's article.
        hub = SignIn.await(app, a -> !(a instanceof NewsFilterActivity)
                && SignIn.withText(a.getWindow().getDecorView(), "Season opener") == null, "the filtered feed");
        assertTrue(AppDriver.texts(hub).contains("Spring service offer"));
        assertFalse(AppDriver.texts(hub).contains("Season opener"));
    }

    /**
     * Finds the feed among the hub's attached fragments; the cast assumes the hub is a
     * FragmentActivity.
     */
    private static Fragment feed(Activity hub) {
        for (Fragment fragment : ((FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsListFragment) {
                return fragment;
            }
        }
        throw new AssertionError("the hub shows no news feed");
    }
}

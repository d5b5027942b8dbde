/*
 * Fills the package-private fields of a HistoryCardFragment from a Toothpick scope. It first runs
 * the shared FragmentInjector on the fragment, then looks up the map factory, feed data source,
 * geocoder, messenger and screen presenter. The fragment later hands these to DeviceFeedFormatter
 * in onViewCreated, so injection has to finish before its view is created.
 */
package app.history.ui;

import app.telematics.feed.FeedDataSource;
import app.ui.base.FragmentInjector;
import app.ui.geo.Geocoder;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.map.MapFactory;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HistoryCardFragmentMembersInjector implements MemberInjector<HistoryCardFragment> {
    private MemberInjector delegate = new FragmentInjector();

    @Override
    public void inject(HistoryCardFragment fragment, Scope scope) {
        this.delegate.inject(fragment, scope);
        fragment.mapProvider = scope.getInstance(MapFactory.class);
        fragment.historyStore = scope.getInstance(FeedDataSource.class);
        fragment.geocoder = scope.getInstance(Geocoder.class);
        fragment.dialogs = scope.getInstance(UiMessenger.class);
        fragment.screenPresenter = scope.getInstance(ScreenPresenter.class);
    }
}

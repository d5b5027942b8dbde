/*
 * Dealer search that opens a chat when a dealer is picked: the selected DealerShort is put into a
 * Bundle under "DEALER" and a new screen chain keyed "KEY_CHAT_MAIN" is started, where
 * ChatPresenter.init reads the dealer back.
 */
package app.chat.dealer;

import android.os.Bundle;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

public class DealerSearchChatPresenter extends BaseDealerSearchFragment {
	/**
	 * Kept as well as passed to the superclass so onDealerSelected can start navigation itself.
	 */
	private final ScreenPresenter screenPresenter;

	protected DealerSearchChatPresenter(BaseActivity baseActivity, DealersRepository dealersRepository, CarDataSource carDataSource, AuthSession userSession, ScreenPresenter screenPresenter) {
		super(baseActivity, dealersRepository, carDataSource, userSession, screenPresenter);
		this.screenPresenter = screenPresenter;
	}

	@Override
	protected DealerSearchInfo buildSearchInfo(GeoLocation location) {
		DealerSearchInfo searchInfo = new DealerSearchInfo();
		return searchInfo;
	}

	@Override
	public void onDealerSelected(DealerShort ds) {
		Bundle bundle = new Bundle();
		// This key has to match the one ChatPresenter.init reads, or the chat screen gets no
		// dealer.
		bundle.putSerializable("DEALER", ds);

		screenPresenter.newScreenChain("KEY_CHAT_MAIN", bundle);
	}
}

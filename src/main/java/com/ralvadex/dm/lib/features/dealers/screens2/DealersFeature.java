/*
 * Builds navigation requests for dealer screens: each method puts its arguments into a new Android
 * Bundle under fixed string keys and wraps it in a ScreenData with a screen key. The receiving
 * screen must read the same key names. Several methods share one screen key and differ only in
 * their arguments, such as KEY_DEALERS with SCREEN_TYPE 0, 1 or 2, and KEY_DEALERS_SEARCH from
 * both searchScreen and searchResultsScreen.
 */
package com.ralvadex.dm.lib.features.dealers.screens2;

import android.os.Bundle;

import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.search.model.SearchInfoDealers;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;

import app.navigation.ScreenData;

public class DealersFeature {

    /**
     * Both arguments are optional; a null one leaves its key out of the Bundle instead of storing
     * null.
     */
    public ScreenData chatScreen(DealerShort dealer, String notificationId) {
        Bundle bundle = new Bundle();
        if (dealer != null)
            bundle.putSerializable("DEALER", dealer);
        if (notificationId != null)
            bundle.putString("NOTIFICATION_ID", notificationId);
        return new ScreenData("KEY_CHAT", bundle);
    }

    /**
     * No null check here, so a null dealer is stored under DEALER as a null value.
     */
    public ScreenData infoScreen(DealerShort dealer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEALER", dealer);
        return new ScreenData("KEY_INFO", bundle);
    }

    /**
     * The three dealersScreenType methods differ only in the SCREEN_TYPE value 1, 0 or 2.
     */
    public ScreenData dealersScreenType1() {
        Bundle bundle = new Bundle();
        bundle.putInt("SCREEN_TYPE", 1);
        return new ScreenData("KEY_DEALERS", bundle);
    }

    public ScreenData dealersScreenType0() {
        Bundle bundle = new Bundle();
        bundle.putInt("SCREEN_TYPE", 0);
        return new ScreenData("KEY_DEALERS", bundle);
    }

    public ScreenData dealersScreenType2() {
        Bundle bundle = new Bundle();
        bundle.putInt("SCREEN_TYPE", 2);
        return new ScreenData("KEY_DEALERS", bundle);
    }

    public ScreenData favoritesScreen(boolean forSelect) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FOR_SELECT", forSelect);
        return new ScreenData("KEY_FAVORITES", bundle);
    }

    /**
     * SearchText is stored even when null; IS_FOR_SELECT is the flag key shared with the
     * favorites, map and search screens.
     */
    public ScreenData searchItemsScreen(SearchInfoType searchInfoType, String SearchText, boolean forSelect) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SEARCH_TYPE", searchInfoType);
        bundle.putString("SEARCH_TEXT", SearchText);
        bundle.putBoolean("IS_FOR_SELECT", forSelect);
        return new ScreenData("KEY_DEALERS_SEARCH_ITEMS", bundle);
    }

    /**
     * The dealer goes under the lowercase key payload, which mapScreenForSearch also uses for the
     * same screen key.
     */
    public ScreenData mapScreen(DealerShort dealerShort) {
        Bundle bundle = new Bundle();
        if (dealerShort != null)
            bundle.putSerializable("payload", dealerShort);
        return new ScreenData("KEY_DEALERS_ON_MAP", bundle);
    }

    public ScreenData mapScreenForSearch(boolean isFromSearch, DealerShort dealerShort, DealerSearchInfo searchInfo) {
        Bundle bundle = new Bundle();
        // isFromSearch is stored under IS_FOR_SELECT, the key the other methods fill from
        // forSelect.
        bundle.putBoolean("IS_FOR_SELECT", isFromSearch);
        if (dealerShort != null)
            bundle.putSerializable("payload", dealerShort);
        if (searchInfo != null)
            bundle.putSerializable("SEARCH_INFO", searchInfo);

        return new ScreenData("KEY_DEALERS_ON_MAP", bundle);
    }

    public ScreenData searchScreen(DealerSearchInfo searchInfo, boolean forSelect) {
        Bundle bundle = new Bundle();
        if (searchInfo != null)
            bundle.putSerializable("SEARCH_INFO", searchInfo);
        bundle.putBoolean("IS_FOR_SELECT", forSelect);
        return new ScreenData("KEY_DEALERS_SEARCH", bundle);
    }

    /**
     * Writes the same keys as searchScreen plus SEARCH_TYPES and DEALERS_SEARCH_ITEM, which are
     * always stored, even when null.
     */
    public ScreenData searchResultsScreen(SearchInfoType[] searchInfoType,SearchInfoDealers searchItem, DealerSearchInfo searchInfo, boolean forSelect) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("SEARCH_TYPES", searchInfoType);
        bundle.putSerializable("DEALERS_SEARCH_ITEM", searchItem);
        if (searchInfo != null)
            bundle.putSerializable("SEARCH_INFO", searchInfo);
        bundle.putBoolean("IS_FOR_SELECT", forSelect);
        return new ScreenData("KEY_DEALERS_SEARCH", bundle);
    }
}

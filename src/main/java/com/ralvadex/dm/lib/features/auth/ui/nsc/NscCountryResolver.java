/*
 * Maps a chosen sales company to the ScreenData of the next screen, delivered as one asynchronous
 * value.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;

import io.reactivex.Single;

public interface NscCountryResolver {
	Single<ScreenData> resolveCountry(NationalSalesCompany company);
}

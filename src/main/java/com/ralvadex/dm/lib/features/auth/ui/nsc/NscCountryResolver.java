package com.ralvadex.dm.lib.features.auth.ui.nsc;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;

import e.a.t;

/**
 * Maps a company to the screen to open next.
 */
public interface NscCountryResolver {
	t<ScreenData> resolveCountry(NationalSalesCompany company);
}

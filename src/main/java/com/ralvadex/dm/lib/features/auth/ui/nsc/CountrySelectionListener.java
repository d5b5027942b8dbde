/*
 * Callback for a tapped country row, taking the sales company bound to that row.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;

public interface CountrySelectionListener {
	void onCountrySelected(NationalSalesCompany company);
}

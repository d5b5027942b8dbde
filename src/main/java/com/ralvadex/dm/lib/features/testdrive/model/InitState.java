/*
 * Carries the brand and catalog vehicle identifiers on top of the dealer init state; both start
 * null and are plain get/set pairs with no checks.
 */
package com.ralvadex.dm.lib.features.testdrive.model;

import com.ralvadex.dm.lib.features.services.model.DealerInitState;

public class InitState extends DealerInitState {

	private String catalogVehicleId;

	private String brandId;

	public String getBrandId() {
		return this.brandId;
	}

	public String getCatalogVehicleId() {
		return this.catalogVehicleId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setCatalogVehicleId(String catalogVehicleId) {
		this.catalogVehicleId = catalogVehicleId;
	}
}

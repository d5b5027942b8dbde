/*
 * Test drive service record that adds to the dealer service record a begin and end time, the
 * chosen brand and catalog vehicle, and the salesman taken from employee search. The accessors
 * only store and return values, so nothing checks that end follows begin or that the vehicle
 * belongs to the brand.
 */
package com.ralvadex.dm.lib.features.testdrive.model;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.services.model.DealerServiceRecord;

import org.threeten.bp.OffsetDateTime;

public class TestDriveRegistrationRecord extends DealerServiceRecord {

	private OffsetDateTime begin;
	private OffsetDateTime end;
	private Brand brand;
	private CatalogVehicle catalogVehicle;
	private EmployeeSearchItem salesman;

	/**
	 * Exposed as BeginDate, yet the value is a full OffsetDateTime with time of day and offset,
	 * not only a date.
	 */
	public OffsetDateTime getBeginDate() {
		return this.begin;
	}

	public Brand getBrand() {
		return this.brand;
	}

	public CatalogVehicle getCatalogVehicle() {
		return this.catalogVehicle;
	}

	public OffsetDateTime getEndDate() {
		return this.end;
	}

	public EmployeeSearchItem getSalesman() {
		return this.salesman;
	}

	public void setBeginDate(OffsetDateTime begin) {
		this.begin = begin;
	}

	public void setBrand(Brand brand) {
		this.brand = brand;
	}

	public void setCatalogVehicle(CatalogVehicle catalogVehicle) {
		this.catalogVehicle = catalogVehicle;
	}

	public void setEndDate(OffsetDateTime end) {
		this.end = end;
	}

	public void setSalesman(EmployeeSearchItem salesman) {
		this.salesman = salesman;
	}
}

/*
 * Extends StockVehicle with detail fields taken from the same JSON object, so one Gson parse fills
 * both the inherited fields and the added ones. Body, engine, transmission and drive types are
 * kept here as free strings, unlike the enum lists the search form uses, so any value passes
 * through without mapping. Nested entries in similarCars are plain StockVehicle objects, not full
 * ones. The class inherits Serializable, so the model, the dealers and the update time must also
 * be serializable for Java serialization to work.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

public class StockVehicleFull extends StockVehicle {
	@SerializedName("model")
	private CarModel model;
	@SerializedName("complectName")
	private String complectName;
	@SerializedName("bodyType")
	private String bodyType;
	@SerializedName("engineType")
	private String engineType;
	@SerializedName("transmissionType")
	private String transmissionType;
	@SerializedName("driveType")
	private String driveType;
	/**
	 * engineForce is boxed, so a missing value stays null rather than reading as 0.
	 */
	@SerializedName("engineForce")
	private Integer engineForce;
	@SerializedName("description")
	private String description;
	/**
	 * Here availability is a single value, while StockSearchForm holds a list of them to filter
	 * by.
	 */
	@SerializedName("availability")
	private StockCarAvailability availability;
	@SerializedName("vin")
	private String vin;
	/**
	 * Parsing this field needs a Gson adapter registered for Instant; without one the field cannot be
	 * read.
	 */
	@SerializedName("updated")
	private Instant updated;
	/**
	 * Each similar car is parsed as a basic StockVehicle, so Gson skips any detail fields present
	 * in those nested objects.
	 */
	@SerializedName("similarCars")
	private List<StockVehicle> similarCars;
	/**
	 * dealers stays null when the key is absent. The getter returns this same list.
	 */
	@SerializedName("dealers")
	private List<DealerShort> dealers;

	public StockCarAvailability getAvailability() {
		return availability;
	}

	public String getBodyType() {
		return bodyType;
	}

	public String getComplectName() {
		return complectName;
	}

	public List<DealerShort> getDealers() {
		return dealers;
	}

	public String getDescription() {
		return description;
	}

	public String getDriveType() {
		return driveType;
	}

	public Integer getEngineForce() {
		return engineForce;
	}

	public String getEngineType() {
		return engineType;
	}

	public CarModel getModel() {
		return model;
	}

	public List<StockVehicle> getSimilarCars() {
		return similarCars;
	}

	public String getTransmissionType() {
		return transmissionType;
	}

	public Instant getUpdated() {
		return updated;
	}

	public String getVin() {
		return vin;
	}

	public void setAvailability(StockCarAvailability availability) {
		this.availability = availability;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}

	public void setComplectName(String complectName) {
		this.complectName = complectName;
	}

	public void setDealers(List<DealerShort> dealers) {
		this.dealers = dealers;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDriveType(String driveType) {
		this.driveType = driveType;
	}

	public void setEngineForce(Integer engineForce) {
		this.engineForce = engineForce;
	}

	public void setEngineType(String engineType) {
		this.engineType = engineType;
	}

	public void setModel(CarModel model) {
		this.model = model;
	}

	public void setSimilarCars(List<StockVehicle> similarCars) {
		this.similarCars = similarCars;
	}

	public void setTransmissionType(String transmissionType) {
		this.transmissionType = transmissionType;
	}

	public void setUpdated(Instant updated) {
		this.updated = updated;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}
}

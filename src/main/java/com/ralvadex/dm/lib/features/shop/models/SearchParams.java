/*
 * Collects every filter of a stock search in one Serializable object: brand, model and
 * modification, region, dealer, sort order, and the year, price and mileage ranges. copy makes an
 * independent duplicate through a Java serialization round trip, so every field value it holds
 * must be serializable at run time. The start and end getters read through the nested range
 * objects and return null when a range is absent, and equals compares all twelve fields.
 */
package com.ralvadex.dm.lib.features.shop.models;

import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.cars.model.Modification;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SearchParams implements Serializable {

    private Brand brand;
    /**
     * The only field with a default; every other filter starts null until it is set.
     */
    private StockSortType sortType = StockSortType.Default;
    private TransmissionType transmission;
    private EngineType engineType;
    private DealerShort dealer;
    private City region;
    private ModelStatistics model;
    private Modification modification;
    private YearParams yearParams;
    private PriceParams priceParams;
    private MileagesParams mileagesParams;
    private StockCarAvailability availability;

    public SearchParams() {
    }

    /**
     * Writes this object to an in-memory byte array and reads it back, giving a deep copy whose
     * nested price, mileage and model objects are new instances, so changing the copy leaves the
     * original untouched.
     */
    public SearchParams copy() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            return (SearchParams) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception: the result keeps the default sort type and has no other
        // filter.
        return new SearchParams();
    }

    public StockCarAvailability getAvailability() {
        return availability;
    }

    public Brand getBrand() {
        return brand;
    }

    public DealerShort getDealer() {
        return dealer;
    }

    /**
     * Null in two cases: when no mileage range is set, and when the range exists but its
     * endMileage is null.
     */
    public Integer getEndMileage() {
        return mileagesParams != null ? mileagesParams.endMileage : null;
    }

    public Integer getEndPrice() {
        return priceParams != null ? priceParams.endPrice : null;
    }

    public Integer getEndYear() {
        return yearParams != null ? yearParams.endYear : null;
    }

    public EngineType getEngineType() {
        return engineType;
    }

    public MileagesParams getMileagesParams() {
        return mileagesParams;
    }

    public ModelStatistics getModel() {
        return model;
    }

    public Modification getModification() {
        return modification;
    }

    public PriceParams getPriceParams() {
        return priceParams;
    }

    public City getRegion() {
        return region;
    }

    public StockSortType getSortType() {
        return sortType;
    }

    public Integer getStartMileage() {
        return mileagesParams != null ? mileagesParams.startMileage : null;
    }

    public Integer getStartPrice() {
        return priceParams != null ? priceParams.startPrice : null;
    }

    public Integer getStartYear() {
        return yearParams != null ? yearParams.startYear : null;
    }

    public TransmissionType getTransmission() {
        return transmission;
    }

    public YearParams getYearParams() {
        return yearParams;
    }

    public void setAvailability(StockCarAvailability availability) {
        this.availability = availability;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setDealer(DealerShort dealer) {
        this.dealer = dealer;
    }

    public void setEngineType(EngineType engineType) {
        this.engineType = engineType;
    }

    /**
     * Stores the given object itself rather than a copy, so later changes to that object show
     * through this search; call copy to detach.
     */
    public void setMileagesParams(MileagesParams mileagesParams) {
        this.mileagesParams = mileagesParams;
    }

    public void setModel(ModelStatistics model) {
        this.model = model;
    }

    public void setModification(Modification modification) {
        this.modification = modification;
    }

    public void setPriceParams(PriceParams priceParams) {
        this.priceParams = priceParams;
    }

    public void setRegion(City region) {
        this.region = region;
    }

    public void setSortType(StockSortType sortType) {
        this.sortType = sortType;
    }

    public void setTransmission(TransmissionType transmission) {
        this.transmission = transmission;
    }

    public void setYearParams(YearParams yearParams) {
        this.yearParams = yearParams;
    }

    /**
     * Nested values use their own equals, so a model matches on id, name and brandId alone, and
     * price or mileage ranges do not compare isAvailable.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchParams that = (SearchParams) o;

        if (engineType != null ? !engineType.equals(that.engineType) : that.engineType != null) return false;
        if (region != null ? !region.equals(that.region) : that.region != null) return false;
        if (dealer != null ? !dealer.equals(that.dealer) : that.dealer != null) return false;
        if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        if (modification != null ? !modification.equals(that.modification) : that.modification != null) return false;
        if (transmission != null ? !transmission.equals(that.transmission) : that.transmission != null) return false;
        if (yearParams != null ? !yearParams.equals(that.yearParams) : that.yearParams != null) return false;
        if (priceParams != null ? !priceParams.equals(that.priceParams) : that.priceParams != null) return false;
        if (mileagesParams != null ? !mileagesParams.equals(that.mileagesParams) : that.mileagesParams != null)
            return false;
        // StockCarAvailability is an enum, so comparing by identity gives the same result as
        // equals; sortType is compared the same way.
        if (availability != null ? availability != that.availability : that.availability != null) return false;
        return sortType != null ? sortType == that.sortType : that.sortType == null;
    }
}

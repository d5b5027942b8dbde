/*
 * Holds a dealer summary mapped from JSON, along with helpers that filter, find and order such
 * summaries. The per-dealer checks hasServices, hasBrandId and hasContent answer filter questions,
 * and hasServices fills the servicesIds cache from services on its first call.
 * updateDealersDistance runs calcDistance on each dealer to set distanceInMeters from a position,
 * then sorts on that value; lessThanComparatorByDistance reads the same field. getPosition gives
 * latitude and longitude as the ClusterItem position.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.map.cluster.ClusterItem;
import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.commons.model.Country;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.LatLng;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.commons.model.Office;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DealerShort extends DealerBase implements ClusterItem {

    // Sentinel instance meaning "no dealer"; compared by identity in isNULL()
    public static final DealerShort NULL = new DealerShort("", new NationalSalesCompany());

    @SerializedName(value = "specialsCount")
    private int specialsCount;

    @SerializedName(value = "nationalSalesCompany")
    private NationalSalesCompany nationalSalesCompany;

    @SerializedName(value = "image")
    private ImageInfo image;
    @SerializedName(value = "brands")
    private List<Brand> brands;
    @SerializedName(value = "workDays")
    private List<WorkDay> workDays;
    @SerializedName(value = "availableReplacementCar")
    private boolean availableReplacementCar;
    @SerializedName(value = "availableTaxi")
    private boolean availableTaxi;
    @SerializedName(value = "hasBodyShop")
    private boolean hasBodyShop;
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "city")
    private City city;
    @SerializedName(value = "distance")
    private Double distance;
    private Double distanceInMeters;
    /**
     * Coordinates start at 0.0, so a dealer whose JSON lacks them sits at position (0, 0) in
     * getPosition() and calcDistance().
     */
    @SerializedName(value = "longitude")
    private Double longitude = 0.0;
    @SerializedName(value = "latitude")
    private Double latitude = 0.0;

    @SerializedName(value = "country")
    private Country country;
    @SerializedName(value = "isSales")
    private boolean isSales;
    @SerializedName(value = "isService")
    private boolean isService;

    @SerializedName(value = "isFavorite")
    private boolean isFavorite;

    @SerializedName(value = "sourceId")
    private String sourceId;

    @SerializedName(value = "isDeleted")
    private boolean isDeleted;

    @SerializedName(value = "phones")
    private List<String> phones;

    /**
     * Set only through setBrandsIds; nothing in this class fills it, and hasBrandId checks brands
     * instead.
     */
    private List<String> brandsIds = null;

    @SerializedName(value = "web")
    private String web;

    @SerializedName(value = "serviceMenCount")
    private int serviceMenCount;

    @SerializedName(value = "serviceWorkDays")
    private List<WorkDay> serviceWorkDays;

    @SerializedName(value = "services")
    private List<DealerService> services;

    @SerializedName(value = "utcDiff")
    private int utcDiff;

    /**
     * Id cache for hasServices, where null means not built yet. setServicesIds(null) forces a
     * rebuild on the next call, for example after setServices changes the list.
     */
    private List<String> servicesIds = null;

    @SerializedName(value = "office")
    private Office office;

    public String workingShedule;

    public ImageInfo getImage() {
        return image;
    }

    public void setImage(ImageInfo image) {
        this.image = image;
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public List<String> getBrandsIds() {
        return brandsIds;
    }

    public void setBrandsIds(List<String> brandsIds) {
        this.brandsIds = brandsIds;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public boolean isSales() {
        return isSales;
    }

    public void setSales(boolean sales) {
        isSales = sales;
    }

    public boolean isService() {
        return isService;
    }

    public void setService(boolean service) {
        isService = service;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public List<WorkDay> getWorkDays() {
        return workDays;
    }

    public void setWorkDays(List<WorkDay> workDays) {
        this.workDays = workDays;
    }

    public boolean isAvailableReplacementCar() {
        return availableReplacementCar;
    }

    public void setAvailableReplacementCar(boolean availableReplacementCar) {
        this.availableReplacementCar = availableReplacementCar;
    }

    public boolean isAvailableTaxi() {
        return availableTaxi;
    }

    public void setAvailableTaxi(boolean availableTaxi) {
        this.availableTaxi = availableTaxi;
    }

    public boolean isHasBodyShop() {
        return hasBodyShop;
    }

    public void setHasBodyShop(boolean hasBodyShop) {
        this.hasBodyShop = hasBodyShop;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getDistanceInMeters() {
        return distanceInMeters;
    }

    public void setDistanceInMeters(Double distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public int getSpecialsCount() {
        return specialsCount;
    }


    public void setSpecialsCount(int value) {
        this.specialsCount = value;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public List<String> getServicesIds() {
        return servicesIds;
    }

    public void setServicesIds(List<String> servicesIds) {
        this.servicesIds = servicesIds;
    }


    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public int getServiceMenCount() {
        return serviceMenCount;
    }

    public void setServiceMenCount(int serviceMenCount) {
        this.serviceMenCount = serviceMenCount;
    }

    public List<WorkDay> getServiceWorkDays() {
        return serviceWorkDays;
    }

    public void setServiceWorkDays(List<WorkDay> serviceWorkDays) {
        this.serviceWorkDays = serviceWorkDays;
    }

    public List<DealerService> getServices() {
        return services;
    }

    public void setServices(List<DealerService> dealerServices) {
        this.services = dealerServices;
    }


    public Office getOffice() {
        return office;
    }

    public void setOffice(Office office) {
        this.office = office;
    }

    public NationalSalesCompany getNationalSalesCompany() {
        return nationalSalesCompany;
    }

    public void setNationalSalesCompany(NationalSalesCompany nationalSalesCompany) {
        this.nationalSalesCompany = nationalSalesCompany;
    }

    public int getUtcDiff() {
        return utcDiff;
    }

    public void setUtcDiff(int utcDiff) {
        this.utcDiff = utcDiff;
    }

    /**
     * Returns true when services is null, so a missing filter matches every dealer. An empty list
     * matches none, because a list with no ids is disjoint from any other. Example: cached ids [a,
     * b] and request [b, c] share b, so the result is true.
     */
    public boolean hasServices(List<String> services) {
        if (services == null)
            return true;

        // Build the id cache lazily on first use
        if (getServicesIds() == null) {
            setServicesIds(new ArrayList<>());
            for (DealerService dealerService : getServices())
                getServicesIds().add(dealerService.serviceId);
        }

        return !Collections.disjoint(getServicesIds(), services);
    }

    /**
     * Null or empty brands gives false without looking at brandId. Otherwise it scans for the
     * first brand where b.getId().equals(brandId) holds.
     */
    public boolean hasBrandId(String brandId) {
        if (brands == null || brands.isEmpty())
            return false;
        for (Brand b : brands)
            if (b.getId().equals(brandId))
                return true;
        return false;
    }


    /**
     * Sorts the given list in place and returns that same list, not a copy. A pair where either
     * dealer lacks distanceInMeters compares as equal. With a null pos every distance is cleared,
     * and because Collections.sort is stable the order stays as it was. Example: distances 500,
     * 120, 300 come out as 120, 300, 500.
     */
    public static List<DealerShort> updateDealersDistance(List<DealerShort> list, LatLng pos) {
        for (DealerShort d : list)
            d.calcDistance(pos);

        Collections.sort(list, (lhs, rhs) -> {
            if (lhs.distanceInMeters != null && rhs.distanceInMeters != null)
                return Double.compare(lhs.distanceInMeters, rhs.distanceInMeters);
            else
                return 0;
        });
        return list;
    }

    public void calcDistance(LatLng pos) {
        // A null position clears any earlier distance instead of leaving it stale, and the sort in
        // updateDealersDistance treats that as no distance.
        if (pos != null) {
            double ilat = pos.getLatitude();
            double mlat = getLatitude();
            // The position's latitude and longitude go first, then this dealer's; the Double
            // coordinates are unboxed here.
            double dist = AppUtils.distanceMeters(ilat, pos.getLongitude(), mlat, getLongitude());
            setDistanceInMeters(dist);

        } else
            setDistanceInMeters(null);
    }

    /**
     * Both dealers need distanceInMeters set, for example by calcDistance with a non-null
     * position, because the values are unboxed for Double.compare; smaller distances sort first.
     */
    public static Comparator<DealerShort> lessThanComparatorByDistance() {
        return (lhs, rhs) -> Double.compare(lhs.getDistanceInMeters(), rhs.getDistanceInMeters());
    }

    private String getContent() {
        // String concatenation turns the name into text even when getName() returns null, so
        // hasContent never gets a null here.
        String txt = "" + getName();
        txt = txt.toLowerCase();
        return txt;
    }

    /**
     * A linear scan returns the first dealer whose id equals dealerId, or null when none does.
     * dealerId itself must not be null, since equals is called on it.
     */
    public static DealerShort getDealerById(String dealerId, List<DealerShort> dealers) {
        for (DealerShort d : dealers)
            if (dealerId.equals(d.getId()))
                return d;
        return null;
    }

    /**
     * A null or empty idList means no filtering and returns dealerList itself, not a copy.
     * Otherwise a new list keeps dealerList's order, and ids repeated in idList do not repeat
     * dealers. Example: dealers [x, y, z] with ids [z, x] give [x, z].
     */
    public static List<DealerShort> filterDealerListByIds(List<DealerShort> dealerList, List<String> idList) {
        if (idList == null || idList.isEmpty()) {
            return dealerList;
        }

        List<DealerShort> result = new ArrayList<>();
        for (DealerShort d : dealerList) {
            if (idList.contains(d.getId())) {
                result.add(d);
            }
        }

        return result;
    }

    /**
     * Builds a new LatLng on each call from the current latitude and longitude.
     */
    @Override
    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }

    /**
     * The search text is lower-cased here like the name, so matching ignores case; Dealer
     * overrides this to ignore case.
     */
    public boolean hasContent(String findText) {
        // Null or empty text matches every dealer; otherwise this is a substring test on the
        // lower-cased name, e.g. name "North Motors" matches "MOTOR".
        return (findText == null || findText.isEmpty() || (getContent().contains(findText.toLowerCase())));
    }

    /**
     * Identity check: a DealerShort built with an empty id and its own NationalSalesCompany is
     * still not NULL.
     */
    public boolean isNULL() {
        return this == NULL;
    }

    /**
     * Sets the inherited id directly; all other fields keep their defaults, such as the 0.0
     * coordinates.
     */
    public DealerShort(String id, NationalSalesCompany nationalSalesCompany) {
        this.id = id;
        this.nationalSalesCompany = nationalSalesCompany;
    }

    public DealerShort() {
    }

    public DealerShort(DealerShort d) {
        super();
    }

}

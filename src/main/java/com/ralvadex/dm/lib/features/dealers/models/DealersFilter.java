/*
 * Keeps dealer filter state: two on/off switches, a set of selected brands and a set of selected
 * services. The sets drop duplicates by equals, which for DealerService compares id and name.
 * Getters hand out new lists and copy builds new sets, so callers can change a result without
 * touching this filter, though the Brand and DealerService objects inside are shared.
 */
package com.ralvadex.dm.lib.features.dealers.models;

import com.ralvadex.dm.lib.features.cars.model.Brand;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DealersFilter {
    private boolean isBrandFilterOn;
    private Set<Brand> selectedBrands = new HashSet<>();
    private boolean isServiceFilterOn;
    private Set<DealerService> serviceServices = new HashSet<>();


    public void addBrand(Brand brand) {
        selectedBrands.add(brand);
    }

    public void removeBrand(Brand brand) {
        selectedBrands.remove(brand);
    }

    public void addDealerServiceType(DealerService dealerService) {
        serviceServices.add(dealerService);
    }

    public void removeDealerServiceType(DealerService dealerService) {
        serviceServices.remove(dealerService);
    }

    public void setBrandFilterOn(boolean brandFilterOn) {
        isBrandFilterOn = brandFilterOn;
    }

    public void setServiceFilterOn(boolean serviceFilterOn) {
        isServiceFilterOn = serviceFilterOn;
    }

    public boolean isBrandFilterOn() {
        return isBrandFilterOn;
    }

    public boolean isServiceFilterOn() {
        return isServiceFilterOn;
    }

    /**
     * The order of the returned list follows HashSet iteration and is not fixed.
     */
    public List<Brand> getSelectedBrands() {
        ArrayList<Brand> brands = new ArrayList<>();
        brands.addAll(selectedBrands);
        return brands;
    }

    public List<DealerService> getServiceServices() {
        ArrayList<DealerService> dealerServices = new ArrayList<>();
        dealerServices.addAll(serviceServices);
        return dealerServices;
    }

    /**
     * The filter is empty only when both switches are off and both sets are empty; e.g. the brand
     * switch off with one selected brand still gives isFilled() true.
     */
    public boolean isEmpty() {
        return !isBrandFilterOn && selectedBrands.isEmpty() && !isServiceFilterOn
                && serviceServices.isEmpty();
    }

    public boolean isFilled() {
        return !isEmpty();
    }

    public DealersFilter copy() {
        DealersFilter clone = new DealersFilter();
        clone.isBrandFilterOn = this.isBrandFilterOn;
        clone.selectedBrands = new HashSet<>(this.selectedBrands);
        clone.isServiceFilterOn = this.isServiceFilterOn;
        clone.serviceServices = new HashSet<>(this.serviceServices);
        return clone;
    }
}

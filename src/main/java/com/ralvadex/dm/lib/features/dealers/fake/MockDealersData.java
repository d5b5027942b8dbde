/*
 * Builds an in-memory set of four brands and 200 random dealers for use in place of server data.
 * The constructor must create the brands first, because every dealer is given that brand list. Ids
 * are random UUIDs and most dealer fields come from Math.random, so two instances never hold the
 * same data.
 */
package com.ralvadex.dm.lib.features.dealers.fake;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.WorkDay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.threeten.bp.DayOfWeek;

public class MockDealersData {

    /**
     * The same list object each dealer gets as its brands.
     */
    public final List<Brand> brands;
    public final List<DealerShort> dealers;

    public MockDealersData() {
        // Brands must exist before dealers, because each dealer is given this list.
        brands = createBrands();
        dealers = createDealers(brands);
    }

    private static List<Brand> createBrands() {
        List<Brand> brands = new ArrayList<>();

        Brand brand = new Brand();
        // New UUIDs on every construction, so brand ids are not stable between instances.
        brand.setId(UUID.randomUUID().toString());
        brand.setName("Citroen");
        brand.setImage(new ImageInfo("http://cdn.example/services/image/ab8af483-26ba-42c7-933a-2e91d5eba21b", 1.0));
        brands.add(brand);

        brand = new Brand();
        brand.setId(UUID.randomUUID().toString());
        brand.setName("Ferrari");
        brand.setImage(new ImageInfo("http://cdn.example/services/image/52776149-ace7-4b23-ba94-f8e10c2bbe92", 1.0));
        brands.add(brand);

        brand = new Brand();
        brand.setId(UUID.randomUUID().toString());
        brand.setName("BMW");
        brand.setImage(new ImageInfo("http://cdn.example/services/image/7916f957-3b12-4553-9cb3-76b428d284af", 1.0));
        brands.add(brand);

        brand = new Brand();
        brand.setId(UUID.randomUUID().toString());
        brand.setName("Ford");
        brand.setImage(new ImageInfo("http://cdn.example/services/image/aacf64ad-7dd1-4071-92cd-2e7e463abc1e", 1.0));
        brands.add(brand);

        return brands;
    }

    private static List<DealerShort> createDealers(List<Brand> brands) {
        List<DealerShort> dealers = new ArrayList<>();
        brands.size();
        // Always produces exactly 200 dealers, numbered 1 to 200 in their names.
        for(int i = 1; i <= 200; i++) {
            DealerShort dealer = new DealerShort();
            dealer.setId(UUID.randomUUID().toString());
            // The first letter is random from A to Z: a random value of 0.5 gives 'A' + 13, which
            // is 'N'. This varies the name sort order.
            dealer.setName(String.valueOf((char)('A' + 26 * Math.random())) + " Dealer #" + i);
            // Every dealer shares one list instance, so changing it changes the brands of all
            // dealers.
            dealer.setBrands(brands);
            dealer.setImage(new ImageInfo("http://cdn.example/services/image/478f0056-8f1a-438c-a3df-c86606168c8a"));
            dealer.setSpecialsCount((int) (10 * Math.random()));
            // Each dealer opens only Monday and Tuesday, from 09:00 to 20:00.
            dealer.setWorkDays(Arrays.asList(new WorkDay[] {new WorkDay(DayOfWeek.MONDAY, "09:00", "20:00"), new WorkDay(DayOfWeek.TUESDAY, "09:00", "20:00")}));
            // Longitude and latitude both fall in the range 0 up to, but not including, 90.
            dealer.setLongitude(Math.random() * 90);
            dealer.setLatitude(Math.random() * 90);
            // The cast truncates, giving a UTC offset from 0 to 3.
            dealer.setUtcDiff((int) (4 * Math.random()));
            dealer.setSales(Math.random() > .5);
            dealer.setService(Math.random() > .5);
            // True in about a third of dealers, while sales and service are true in about half.
            dealer.setAvailableTaxi(Math.random() > .66);
            dealer.setAvailableReplacementCar(Math.random() > .66);
            dealer.setWeb("http://dealer" + i + ".com");
            dealer.setServiceMenCount((int) (10 * Math.random()));
            dealer.setDistance(Math.random() * 100000);
            // Only dealer 15 is a favorite, so a favorites-only query returns exactly one dealer.
            dealer.setFavorite(i == 15);
            dealers.add(dealer);
        }
        return dealers;
    }
}

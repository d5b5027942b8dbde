/*
 * Wraps one DealerShort for display in the dealer list and turns its fields into display values.
 * Distance comes from UiMessenger, with a resource string used when no distance is known. The name
 * loses one trailing period, and the opening status is built by WorkHoursFormatter from the clock
 * given at construction. When brandsHidden is set, brand images are reported as absent.
 */
package com.ralvadex.dm.lib.features.dealers.items;

import android.content.res.Resources;
import android.text.SpannableString;

import app.resources.ResourceIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

import org.threeten.bp.ZonedDateTime;

public class DealerItem extends ModelAbstract {

    private DealerShort dealer;

    private Resources resources;
    private UiMessenger uiHelper;
    private ZonedDateTime clock;
    private final boolean brandsHidden;

    public DealerItem(Resources resources, UiMessenger uiHelper, DealerShort dealer, ZonedDateTime clock, boolean brandsHidden) {
        this.resources = resources;
        this.uiHelper = uiHelper;
        this.dealer = dealer;
        this.clock = clock;
        this.brandsHidden = brandsHidden;
    }


    public ImageInfo getBrandImage(int i) {
        // Returns null instead of throwing when hasBrandAt is false, so callers can ask for a slot
        // past the end of the brand list.
        return hasBrandAt(i) ? dealer.getBrands().get(i).getBrandImage() : null;
    }

    public boolean hasBrandAt(int i) {
        // brandsHidden is checked first, so a hidden item reports no brands even when the dealer
        // has some.
        return !brandsHidden && dealer.getBrands().size() > i;
    }

    public String getAddress() {
        return dealer.getAddress();
    }

    public DealerShort getDealerShort() {
        return dealer;
    }

    public String getDistance() {
        // The distance field is preferred; distanceInMeters is used only when it is null, and the
        // resource string only when both are null.
        if (dealer.getDistance() != null) {
            return uiHelper.formatDistance(dealer.getDistance());
        }

        if (dealer.getDistanceInMeters() != null) {
            // Meters are divided by 1000 before formatting, so 1500 is passed on as 1500 / 1000.
            return uiHelper.formatDistance(dealer.getDistanceInMeters() / 1000);
        }

        return resources.getString(ResourceIds.empty_distance);
    }

    public ImageInfo getImage() {
        return dealer.getImage();
    }

    public String getName() {
        // Trims first, then drops one trailing period: " Auto Ltd. " becomes "Auto Ltd", while
        // "Co.." becomes "Co.".
        String s = dealer.getName().trim();
        if (s.endsWith(".")) {
            return s.substring(0, s.length() - 1);
        }
        return s;
    }

    public SpannableString getStatusText() {
        // Status is computed against the clock passed to the constructor, not the time of this
        // call.
        return WorkHoursFormatter.buildOpeningStatus(clock, resources, dealer);
    }
}

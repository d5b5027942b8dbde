/*
 * Wraps one StockVehicle for display and passes raw fields through. Mileage is formatted through a
 * UiMessenger, and the price through a PriceFormatter with the vehicle's currency symbol.
 */
package app.shop.vehicle;

import app.price.format.PriceFormatter;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;

import java.util.List;

public class StockVehicleViewModel extends ModelAbstract {

    private UiMessenger formatter;
    private PriceFormatter priceFormatter;
    private StockVehicle vehicle;

    public StockVehicleViewModel(UiMessenger formatter, PriceFormatter priceFormatter, StockVehicle vehicle) {
        this.formatter = formatter;
        this.priceFormatter = priceFormatter;
        this.vehicle = vehicle;
    }

    public StockVehicle getVehicle() {
        return vehicle;
    }

    /**
     * Null and zero mileage both count as absent. getMileage formats whatever is stored, so
     * callers check this first.
     */
    public boolean hasMileage() {
        return vehicle.getMileage() != null && vehicle.getMileage() > 0;
    }

    /**
     * Only null counts as absent, so a zero price is still shown.
     */
    public boolean hasPrice() {
        return vehicle.getPrice() != null;
    }

    public List<ImageInfo> getImages() {
        return vehicle.getImages();
    }

    public String getMileage() {
        return formatter.formatMileage(vehicle.getMileage());
    }

    public String getModificationName() {
        return vehicle.getModificationName();
    }

    public String getPrice() {
        return priceFormatter.formatPrice(vehicle.getPrice(), vehicle.getCurrencySymbol());
    }

    /**
     * The year is rendered with String.valueOf, without any further formatting.
     */
    public String getProdYear() {
        return String.valueOf(vehicle.getProdYear());
    }
}

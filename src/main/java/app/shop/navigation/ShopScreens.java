/*
 * Builds ScreenData values for the shop screens, each a screen key plus a Bundle of arguments, and
 * holds the string keys that the router and the argument bundles share. Each builder makes a fresh
 * Bundle, so callers never share argument state.
 */
package app.shop.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.features.shop.models.StockSource;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;

/**
 * Shop activity screens.
 */
public class ShopScreens {

    public static final String KEY_SHOP_FILTER = "KEY_SHOP_FILTER";

    public static final String KEY_NEW_CARS = "SHOP_NEW_CARS";

    public static final String KEY_OLD_CARS = "SHOP_OLD_CARS";

    /**
     * The value differs from the constant's name, and ShopRouter registers the models fragment
     * under this value.
     */
    public static final String KEY_SHOP_MODELS = "KEY_SHOP_CARS_MODELS";

    public static final String KEY_SHOP_CARS_MODIFICATIONS = "KEY_SHOP_CARS_MODIFICATIONS";

    public static final String KEY_SHOP_CITIES = "KEY_SHOP_CITIES";

    public static final String KEY_SHOP_CARS_INFO = "KEY_SHOP_CARS_INFO";

    public static final String KEY_SHOP_DEALERS = "KEY_SHOP_DEALERS";

    public static final String KEY_ACCESSORIES = "SHOP_ACCESSORIES";

    public static final String KEY_ACCESSORIES_ANIMATION = "SHOP_ACCESSORIES_NATIVE";

    public static final String KEY_ACCESSORIES_WEBVIEW = "SHOP_ACCESSORIES_WEBVIEW";

    /**
     * The source and URL keys name entries inside the accessories bundle, not screens.
     */
    public static final String KEY_ACCESSORIES_SOURCE = "SHOP_SOURCE";

    public static final String KEY_ACCESSORIES_URL = "SHOP_URL";

    /**
     * New cars stock screen data.
     */
    public static ScreenData newCarsScreen() {
        return new ScreenData(KEY_NEW_CARS, new Bundle());
    }

    /**
     * Old cars stock screen data.
     */
    public static ScreenData usedCarsScreen() {
        return new ScreenData(KEY_OLD_CARS, new Bundle());
    }

    /**
     * Stock cars modifications list screen data.
     */
    public static ScreenData modificationsScreen(String brandId, String modelId) {
        // Both ids go in as strings, and Bundle accepts null values, so a missing id reaches the
        // screen as null.
        Bundle args = new Bundle();
        args.putString("BRAND_ID", brandId);
        args.putString("MODEL_ID", modelId);
        return new ScreenData(KEY_SHOP_CARS_MODIFICATIONS, args);
    }

    /**
     * Stock cities list screen data.
     */
    public static ScreenData citiesScreen( String regionId) {
        Bundle args = new Bundle();
        args.putString("REGION_ID", regionId);
        return new ScreenData(KEY_SHOP_CITIES, args);
    }

    /**
     * Stock vehicle info screen data.
     */
    public static ScreenData carInfoScreen(StockVehicle vehicle) {
        Bundle args = new Bundle();
        // The vehicle is stored whole through putSerializable, so StockVehicle must implement
        // Serializable for this call to compile.
        args.putSerializable("CAR_INFO", vehicle);
        return new ScreenData(KEY_SHOP_CARS_INFO, args);
    }

    /**
     * Accessories screen data.
     */
    public static ScreenData accessoriesScreen(StockSource source,String url) {
        Bundle args = new Bundle();
        args.putSerializable(ShopScreens.KEY_ACCESSORIES_SOURCE,source);
        args.putString(ShopScreens.KEY_ACCESSORIES_URL,url);
        // Targets the KEY_ACCESSORIES screen, while the animation and web view screens use their
        // own keys.
        return new ScreenData(KEY_ACCESSORIES, args);
    }

    /**
     * Dealers screen data for one vehicle. Besides VEHICLE_ID it sets di_key to
     * CONTACT_WITH_DEALER, and ShopRouter shows this key with ToolbarMenuFragment.
     */
    public static ScreenData dealersScreen(String vehicleId) {
        Bundle args = new Bundle();
        args.putString("VEHICLE_ID", vehicleId);
        args.putString("di_key", "CONTACT_WITH_DEALER");
        return new ScreenData(KEY_SHOP_DEALERS, args);
    }
}

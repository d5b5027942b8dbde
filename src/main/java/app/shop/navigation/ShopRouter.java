/*
 * Maps each shop screen key to a factory for the fragment that shows it, so the base Router can
 * build a screen when navigation asks for that key. The mapping is fixed in the constructor. The
 * stock type given there decides which model list fragment this router will create.
 */
package app.shop.navigation;

import app.resources.ViewIds;
import app.navigation.Router;
import app.shop.catalog.ToolbarMenuFragment;
import app.shop.fragments.AccessoriesWebViewFragment;
import app.shop.fragments.CarsModificationsFragment;
import app.shop.fragments.CitiesFragment;
import app.shop.fragments.ContainerFragment;
import app.shop.fragments.NewCarsModelsFragment;
import app.shop.fragments.ShopAnimationFragment;
import app.shop.fragments.ShopFilterFragment;
import app.shop.fragments.StockVehicleInfoFragment;
import app.shop.fragments.UsedCarsModelsFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.shop.models.StockType;

public class ShopRouter extends Router {

    protected ShopRouter(BaseActivity baseActivity, StockType stockType) {
        super(baseActivity, ViewIds.content);
        putFragmentScreen(ShopScreens.KEY_SHOP_FILTER, ShopFilterFragment::new);
        // Chosen once per router: StockType.NEW gets the new-cars list, and every other value,
        // null included, gets the used-cars list.
        putFragmentScreen(ShopScreens.KEY_SHOP_MODELS, stockType == StockType.NEW ? NewCarsModelsFragment::new : UsedCarsModelsFragment::new);
        putFragmentScreen(ShopScreens.KEY_SHOP_CARS_MODIFICATIONS, CarsModificationsFragment::new);
        putFragmentScreen(ShopScreens.KEY_SHOP_CARS_INFO, StockVehicleInfoFragment::new);
        putFragmentScreen(ShopScreens.KEY_SHOP_CITIES, CitiesFragment::new);
        putFragmentScreen(ShopScreens.KEY_SHOP_DEALERS, ToolbarMenuFragment::new);
        // This literal is its own key, distinct from ShopScreens.KEY_SHOP_MODELS, whose value is
        // KEY_SHOP_CARS_MODELS, so both entries are kept.
        putFragmentScreen("KEY_SHOP_MODELS", ContainerFragment::new);
        putFragmentScreen(ShopScreens.KEY_ACCESSORIES_ANIMATION, ShopAnimationFragment::new);
        putFragmentScreen(ShopScreens.KEY_ACCESSORIES_WEBVIEW, AccessoriesWebViewFragment::new);
    }
}

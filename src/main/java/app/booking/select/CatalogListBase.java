/*
 * Lists catalog vehicles in a vertical list, one row per vehicle with thumbnail, name, formatted
 * price and dealer count; a tap on a row passes the vehicle to onItemClick. The constructor
 * registers a CatalogVehicleAdapter on the inherited adapter, and the injected PriceFormatter is
 * passed along to it. The adapter inflates each row into a CatalogVehicleHolder and fills it on
 * bind. getListConfig wraps the same adapter with a linear layout and a divider, and back steps
 * back rather than closing.
 */
package app.booking.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.SingleTypeAdapter;
import app.core2.RecyclerConfig;
import app.image.ImageLoader;
import app.price.format.PriceFormatter;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base2.BaseScreen;
import app.ui.base2.ListViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;

public abstract class CatalogListBase extends ListViewModel<CatalogVehicle> {

    public CatalogListBase(BaseActivity activity, PriceFormatter priceFormatter) {
        super(activity);
        adapter.addDelegate(new CatalogVehicleAdapter(getContext(), priceFormatter));
    }

    @Override
    public RecyclerConfig getListConfig() {
        RecyclerConfig.RecyclerConfigBuilder configBuilder = new RecyclerConfig.RecyclerConfigBuilder(adapter);

        // The constructor reference serves as the factory taking a Context, which gives the
        // default vertical orientation.
        configBuilder.setLayoutManagerFactory(LinearLayoutManager::new);

        configBuilder.setFixedSize(true);

        configBuilder.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));

        return configBuilder.build(getContext());
    }

    @Override
    public BaseScreen.BackAction getBackAction() {
        return BaseScreen.BackAction.BACK;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.available_cars;
    }

    class CatalogVehicleAdapter extends SingleTypeAdapter<CatalogVehicle, CatalogVehicleHolder> {
        private PriceFormatter priceFormatter;

        public CatalogVehicleAdapter(Context context, PriceFormatter priceFormatter) {
            super(CatalogVehicle.class, context);
            this.priceFormatter = priceFormatter;
        }

        @Override
        public void onBindView(CatalogVehicle vehicle, CatalogVehicleHolder viewHolder) {
            // The listener is set again on every bind, so a recycled row reports the vehicle it
            // shows now, not the one it was first bound to.
            viewHolder.itemView.setOnClickListener(v -> CatalogListBase.this.onItemClick(vehicle));
            viewHolder.title.setText(vehicle.getName());
            // String.valueOf is needed because setText(int) would treat the count as a string
            // resource id.
            viewHolder.dealersCount.setText(String.valueOf(vehicle.getDealersCount()));

            // Clearing the price first stops a reused row from showing the previous vehicle's
            // price when there is no price.
            viewHolder.price.setText(null);
            if (vehicle.getPrice() != null)
                viewHolder.price.setText(getContext().getString(ResourceIds.catalog_vehicle_price, priceFormatter.formatPrice(vehicle.getPrice(), vehicle.getCurrencySymbol())));

            // Cleared first for the same reason as the price, so a recycled row without a
            // thumbnail shows no stale image.
            viewHolder.image.setImageDrawable(null);
            if (vehicle.getThumbnail() != null)
                ImageLoader.showInfo(viewHolder.image, vehicle.getThumbnail());
        }

        @Override
        public CatalogVehicleHolder createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is given only for layout params.
            return new CatalogVehicleHolder(LayoutInflater.from(getContext()).inflate(LayoutIds.item_test_drive_car, parent, false));
        }
    }

    /**
     * Looks up the four row views once per inflated row, so binding does no findViewById calls.
     */
    class CatalogVehicleHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView dealersCount;

        CatalogVehicleHolder(View view) {
            super(view);

            image = view.findViewById(ViewIds.img);
            title = view.findViewById(ViewIds.title);
            price = view.findViewById(ViewIds.price);
            dealersCount = view.findViewById(ViewIds.dealers_count);
        }
    }
}

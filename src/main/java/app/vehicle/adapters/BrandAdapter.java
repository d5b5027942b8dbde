/*
 * Shows car brands as image-only list rows. The data source supplies Brand items, createViewHolder
 * inflates item_brand as a bare ImageView, and onBindView loads each brand's image URL into it
 * with Picasso.
 */
package app.vehicle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ui.adapter.ListDataSource;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.squareup.picasso.Picasso;

public class BrandAdapter extends SingleTypeAdapter<Brand, BrandAdapter.BrandViewHolder> {

	public BrandAdapter(Context context, ListDataSource<Brand> dataSource) {
		super(Brand.class, context, dataSource);
	}

	@Override
	public void onBindView(Brand model, BrandViewHolder holder) {
		// A brand without image info yields a null URL, which is still passed to Picasso rather
		// than skipped.
		String url = model.getImage() != null ? model.getImage().getUrl() : null;
		Picasso.get().load(url).into(holder.image);
	}

	@Override
	public BrandViewHolder createViewHolder(ViewGroup parent) {
		ImageView view = (ImageView) LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_brand, parent, false);
		return new BrandViewHolder(view);
	}

	public static class BrandViewHolder extends RecyclerView.ViewHolder {
		ImageView image;

		/**
		 * The root view of the item_brand layout must itself be an ImageView, because the holder
		 * keeps it as image.
		 */
		BrandViewHolder(ImageView itemView) {
			super(itemView);
			this.image = itemView;
		}
	}
}

/*
 * Shows car models as list rows with an icon and a name. createViewHolder inflates item_model, and
 * the holder finds its img_icon and txt_name views once. onBindView then fills them for each
 * CarModel and hands the image URL to ImageLoader.
 */
package app.vehicle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.ui.adapter.ListDataSource;
import app.ui.adapter.item.SingleTypeAdapter;
import app.image.ImageLoader;

import com.ralvadex.dm.lib.features.cars.model.CarModel;

public class CarModelAdapter extends SingleTypeAdapter<CarModel, CarModelAdapter.CarModelViewHolder> {

	public CarModelAdapter(Context context, ListDataSource<CarModel> dataSource) {
		super(CarModel.class, context, dataSource);
	}

	@Override
	public void onBindView(CarModel model, CarModelViewHolder holder) {
		// Устанавливаем имя
		holder.name.setText(model.getName());

		// Загружаем изображение
		String url = model.getImage() != null ? model.getImage().getUrl() : null;
		ImageLoader.showUrl(holder.image, url);
	}

	@Override
	public CarModelViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_model, parent, false);
		return new CarModelViewHolder(view);
	}

	public static class CarModelViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		TextView name;

		/**
		 * The view lookups run once per holder, so binding a recycled row does no view searches.
		 */
		CarModelViewHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.img_icon);
			name = (TextView) itemView.findViewById(R.id.txt_name);
		}
	}
}

/*
 * Renders the LoadingModel row. createViewHolder inflates the layout passed to the constructor.
 * onBindView shows the loading view while the model is loading and the repeat view otherwise. The
 * repeat button calls the supplied listener.
 */
package app.ui.adapter.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adater genérico para la visualización del estaod de carga de una página
 */
public class LoadingRenderer extends SingleTypeAdapter<LoadingModel, LoadingViewHolder> {

	protected final int layoutResId;
	private OnRepeatListener repeatListener;

	public LoadingRenderer(int layoutResId, Context context, OnRepeatListener onRepeat) {
		super(LoadingModel.class, context);
		this.layoutResId = layoutResId;
		this.repeatListener = onRepeat;
	}

	@Override
	public void onBindView(LoadingModel item, LoadingViewHolder holder) {
		// Set again on every bind, since a recycled holder reuses the same button.
		holder.repeatButton.setOnClickListener(v -> repeatListener.repeat());
		// With loading false, the repeat view becomes visible and the loading view is removed from
		// layout; with loading true, the two are swapped.
		if (!item.isLoading()) {
			holder.repeatView.setVisibility(View.VISIBLE);
			holder.loadingView.setVisibility(View.GONE);
		} else {
			holder.repeatView.setVisibility(View.GONE);
			holder.loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public LoadingViewHolder createViewHolder(ViewGroup parent) {
		return new LoadingViewHolder(inflate(layoutResId, parent));
	}

	public interface OnRepeatListener {
		void repeat();
	}
}

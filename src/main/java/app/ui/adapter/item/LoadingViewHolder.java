/*
 * Finds the loading layout, the repeat layout and the repeat button once, so that binding can
 * toggle them without searching the view tree again.
 */
package app.ui.adapter.item;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

	public View loadingView;
	public View repeatView;
	public Button repeatButton;

	public LoadingViewHolder(View itemView) {
		super(itemView);

		loadingView = itemView.findViewById(app.resources.ViewIds.loadingLayout);
		repeatView = itemView.findViewById(app.resources.ViewIds.repeatLayout);
		// The cast throws ClassCastException if that view is not a Button.
		repeatButton = (Button) itemView.findViewById(app.resources.ViewIds.repeat);
	}
}

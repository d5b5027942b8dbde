/*
 * One-method contract for binding a model onto a holder of type VH.
 */
package app.ui.adapter.item;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public interface HolderBinder<VH extends RecyclerView.ViewHolder> {

	void bind(ModelAbstract item, VH holder);
}

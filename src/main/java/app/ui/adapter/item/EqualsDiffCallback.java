/*
 * Treats two models as the same item, and as having the same contents, exactly when equals returns
 * true.
 */
package app.ui.adapter.item;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class EqualsDiffCallback<BM extends ModelAbstract> extends ModelDiffCallback<BM> {
	
	@Override
	public boolean areItemsTheSame(BM oldItem, BM newItem) {
		return oldItem.equals(newItem);
	}
	
	@Override
	public boolean areContentsTheSame(BM oldItem, BM newItem) {
		return areItemsTheSame(oldItem, newItem);
	}

}

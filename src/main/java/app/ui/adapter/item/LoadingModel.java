/*
 * Model for the loading row, whose flag selects between the progress view and the retry view.
 */
package app.ui.adapter.item;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class LoadingModel extends ModelAbstract {

	private boolean loading;

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}
}

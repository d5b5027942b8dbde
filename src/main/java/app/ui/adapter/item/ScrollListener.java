/*
 * Triggers endless scrolling for a RecyclerView that uses a LinearLayoutManager. Each scroll reads
 * the child count, the item count and the first visible position, then calls onLoadMore when the
 * end is near. The loading flag blocks further requests until the item count grows past the last
 * recorded total.
 */
package app.ui.adapter.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener genérico para la detección de desplazamiento de elementos de una RecyclerView para la
 * carga de nuevas páginas de elementos.
 */

public abstract class ScrollListener extends RecyclerView.OnScrollListener {

	private int previousTotal = 0;
	private boolean loading = true;
	private int currentPage = 0;

	private int visibleItemCount, totalItemCount, firstVisibleItem;

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		super.onScrolled(view, dx, dy);

		// Any other layout manager makes this cast throw.
		LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();

		visibleItemCount = view.getChildCount();
		totalItemCount = layoutManager.getItemCount();
		firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

		checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	private void checkLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount){
		// A shrinking list resets the page counter, and an empty list re-arms loading, so the next
		// growth counts as page 1.
		if (totalItemCount < previousTotal) {
			currentPage = 0;
			previousTotal = totalItemCount;

			if (totalItemCount == 0) {
				loading = true;
			}
		}
		if (loading && (totalItemCount > previousTotal)) {
			loading = false;
			previousTotal = totalItemCount;
			++currentPage;
		}
		// Example: starting from total 0, a scroll with 20 items sets page 1; then with 8 visible
		// and first 7, 20 - 8 = 12 <= 12, so onLoadMore(2, 20) runs.
		if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem + 5) {
			onLoadMore(currentPage + 1, totalItemCount);
			loading = true;
		}
	}

	public abstract void onLoadMore(final int current_page, final int totalItemsCount);
}

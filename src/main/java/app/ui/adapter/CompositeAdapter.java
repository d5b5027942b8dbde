/*
 * Shows a mixed-type RecyclerView list by giving each model class its own renderer.
 * registerRenderer appends a renderer and its model type to two parallel lists, so a type's list
 * index becomes its view type. getItemViewType and onCreateViewHolder use that index to pick the
 * renderer, and binding looks it up again from the item's runtime class. setItems swaps in a new
 * observable list, subscribes the adapter to it and reports the change, either through DiffUtil or
 * as a full refresh. After that, the list's listener callbacks forward its edits as range
 * notifications. A renderer must be registered before any item of its type is shown.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.ModelDiffCallback;
import app.ui.adapter.item.SingleTypeAdapter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CompositeAdapter<T extends ModelAbstract> extends RecyclerView.Adapter implements ObservableList.Listener {

	/**
	 * Parallel to itemTypes: index i in both lists belongs to the same registration.
	 */
	protected List<SingleTypeAdapter> renderers;
	protected ObservableList<T> items = new ObservableList();
	protected List<Type> itemTypes = new ArrayList<>();
	protected ModelDiffCallback<T> diffCallback;

	/**
	 * Holders that are bound and not yet recycled; each holder appears at most once because
	 * binding removes it before adding it.
	 */
	protected List<RecyclerView.ViewHolder> attachedHolders = new ArrayList<>();

	public CompositeAdapter() {
		super();
		renderers = new ArrayList<>();
	}

	protected SingleTypeAdapter rendererFor(ModelAbstract item) {
		int layoutIndex = indexOfType(item);
		return renderers.get(layoutIndex);
	}

	private int indexOfType(ModelAbstract item) {
		Class<? extends ModelAbstract> type = item.getClass();
		// indexOf uses Class.equals, so only the exact runtime class matches, and a subclass of a
		// registered type is rejected.
		int index = itemTypes.indexOf(type);
		if(index == -1) {
			throw new IllegalArgumentException("ViewRenderer not registered for this type: " + type);
		}
		return index;
	}

	private int rendererIndexAt(int position) {
		T item = items.get(position);
		int layoutIndex = indexOfType(item);
		return layoutIndex;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		int rendererIndex = rendererIndexAt(position);
		return rendererIndex;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		SingleTypeAdapter renderer = renderers.get(viewType);
		return renderer.createViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
		super.onBindViewHolder(holder, position, payloads);

		T item = items.get(position);
		SingleTypeAdapter renderer = rendererFor(item);
		// Non-empty payloads mean a partial change, such as a payload from the diff callback, so
		// only rebindView runs instead of a full bind.
		if (payloads != null && !payloads.isEmpty()) {
			renderer.rebindView(item, holder, payloads);
		} else {
			renderer.bindView(item, holder);
		}

		attachedHolders.remove(holder);
		attachedHolders.add(holder);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
	}

	// The holder is released by the RecyclerView; stop tracking it
	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		attachedHolders.remove(holder);
	}

	/**
	 * Out-of-range positions, including negative ones, yield null instead of throwing.
	 */
	public T getItem(int pos) {
		if((pos >= 0) && (pos < this.items.size())) {
			return this.items.get(pos);
		} else {
			return null;
		}
	}

	public SingleTypeAdapter getRenderer(int pos) {
		int rendererIndex = rendererIndexAt(pos);
		SingleTypeAdapter renderer = renderers.get(rendererIndex);
		return renderer;
	}

	/**
	 * Rejecting a second renderer for a type keeps indexOf unambiguous, so each type maps to
	 * exactly one view type.
	 */
	public void registerRenderer(SingleTypeAdapter renderer) {
		Type type = renderer.getType();
		if(itemTypes.contains(type)) {
			throw new IllegalArgumentException("ViewRenderer already registered for this type: " + type);
		}
		itemTypes.add(type);
		renderers.add(renderer);
	}

	public void setItems(ObservableList<T> newItems) {
		if (diffCallback != null) {
			// The callback copies both lists, so the diff is computed on snapshots taken before
			// items is replaced.
			diffCallback.setLists(items, newItems);

			DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
			// items must point at the new list before dispatching, because any rebind caused by
			// the notifications reads positions from items.
			this.items = newItems;
			items.setListener(this);
			diffResult.dispatchUpdatesTo(this);

		} else {
			// Without a diff callback the whole data set is reported as changed.
			this.items = newItems;
			items.setListener(this);
			notifyDataSetChanged();
		}
	}

	// Forward list changes to the adapter's range notifications
	@Override
	public void onItemRangeChanged(int start, int count) {
		notifyItemRangeChanged(start, count);
	}

	@Override
	public void onItemRangeInserted(int start, int count) {
		notifyItemRangeInserted(start, count);
	}

	@Override
	public void onItemRangeRemoved(int start, int count) {
		notifyItemRangeRemoved(start, count);
	}

	@Override
	public void onListChanged() {
		// A change the list cannot express as a range refreshes every row.
		notifyDataSetChanged();
	}
}

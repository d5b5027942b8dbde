/*
 * Binds a dealer search screen, with a list view and a map view, to two models: a
 * DealerMapFragment and an AbstractDealerListScreen. Setting either model, or a notification from
 * one of the seven observed slots, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then snapshots the bits and uses masks to update only the views they affect.
 * Three ObservableBooleans from the list screen decide the visibility of the containers, the list,
 * the empty text and the progress bar. The fragment feeds both included layouts and the FAB's
 * click, and a title tap reaches _internalCallbackRun through ClickHandler.
 */
package app.ui.binding;

import app.generated.callback.ClickHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.booking.select.AbstractDealerListScreen;
import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class DealersMapBinding3 extends AppBarFabBinding implements ClickHandler.Listener {

	private static final IncludedLayouts INCLUDES;
	private static final SparseIntArray viewIds;

	static {
		// Slot 7, the coordinator, holds the dealers-on-map include, whose binding is in slot 12.
		// Slot 9 holds the bottom dealer card include, whose binding is in slot 13.
		INCLUDES = new IncludedLayouts(14);
		INCLUDES.setIncludes(7, new String[] {"layout_dealers_on_map"}, new int[] {12}, new int[] {LayoutIds.layout_dealers_on_map});
		INCLUDES.setIncludes(9, new String[] {"layout_bottom_dealer_card"}, new int[] {13}, new int[] {LayoutIds.layout_bottom_dealer_card});
		viewIds = new SparseIntArray();
		viewIds.put(ViewIds.toolbar, 11);
	}

	/**
	 * One bit per observed slot, from 0x1 for slot 0 up to 0x40 for slot 6, as set in the handlers
	 * below, plus 0x80 for a full invalidation.
	 */
	private long dirtyFlags;
	private final RelativeLayout rootLayout;
	private final TextView titleText;
	private final FrameLayout listContainer;
	private final FrameLayout mapContainer;
	private final RecyclerView dealersList;
	private final TextView emptyText;
	private final CoordinatorLayout coordinator;
	/**
	 * Built once in the constructor. Its callback reads the current models at click time, so it
	 * does not need rebinding when they change.
	 */
	private final Runnable myLocationAction;
	/**
	 * Reused across rebinds and re-pointed at the current fragment each time.
	 */
	private MyLocationRunnable refresher;

	public static class MyLocationRunnable implements Runnable {

		private DealerMapFragment dealer;

		public MyLocationRunnable bind(DealerMapFragment fragment) {
			this.dealer = fragment;
			// A null fragment yields null, so the FAB is never given a runnable that holds no
			// fragment.
			return (fragment == null) ? null : this;
		}

		@Override
		public void run() {
			this.dealer.toMyLocation();
		}
	}

	public DealersMapBinding3(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, viewIds));
	}

	/**
	 * The slots are cast as follows: 0 root, 1 app bar, 2 and 3 the list and map containers, 4 the
	 * list, 5 empty text, 6 progress bar, 7 coordinator, 8 FAB, 9 content layout, 10 title, 11
	 * toolbar view, and 12 and 13 the included bindings. The 7 passed up matches the seven slots
	 * dispatched in onFieldChange.
	 */
	private DealersMapBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 7, (AppBarLayout) bindings[1], (DealerItemBinding) bindings[13],
				(RelativeLayout) bindings[9], (MapBinding2) bindings[12], (FloatingActionButton) bindings[8],
				(ProgressBar) bindings[6], (View) bindings[11]);
		dirtyFlags = -1L;
		appBar.setTag(null);
		contentLayout.setTag(null);
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		titleText = (TextView) bindings[10];
		titleText.setTag(null);
		listContainer = (FrameLayout) bindings[2];
		listContainer.setTag(null);
		mapContainer = (FrameLayout) bindings[3];
		mapContainer.setTag(null);
		dealersList = (RecyclerView) bindings[4];
		dealersList.setTag(null);
		emptyText = (TextView) bindings[5];
		emptyText.setTag(null);
		coordinator = (CoordinatorLayout) bindings[7];
		coordinator.setTag(null);
		fab.setTag(null);
		progressBar.setTag(null);
		setRootTag(root);
		myLocationAction = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 128 is 0x80, a bit that every mask in executeBindings includes, so the next pass
			// touches every bound view.
			dirtyFlags = 128;
		}
		// Both includes keep their own flags, so each is invalidated separately.
		infoBinding.invalidateAll();
		toolbarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (infoBinding.hasPendingBindings()) {
			return true;
		}
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot number given to updateRegistration. Slots 2, 4 and 6 are
		// re-registered in executeBindings whenever the list model's bit is set, so they follow
		// whatever observables that model currently returns.
		switch (localFieldId) {
			case 0 :
				return onBottomCardChanged((DealerItemBinding) object, fieldId);
			case 1 :
				return onDealersChanged((DealerMapFragment) object, fieldId);
			case 2 :
				return onCountChanged((ObservableBoolean) object, fieldId);
			case 3 :
				return onListChanged((AbstractDealerListScreen) object, fieldId);
			case 4 :
				return onFlagChanged((ObservableBoolean) object, fieldId);
			case 5 :
				return onMapChanged((MapBinding2) object, fieldId);
			case 6 :
				return onLoadingChanged((ObservableBoolean) object, fieldId);
		}
		return false;
	}

	private boolean onBottomCardChanged(DealerItemBinding object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onDealersChanged(DealerMapFragment object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onCountChanged(ObservableBoolean object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onListChanged(AbstractDealerListScreen object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onFlagChanged(ObservableBoolean object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onMapChanged(MapBinding2 object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onLoadingChanged(ObservableBoolean object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	public void setDealersViewModel(DealerMapFragment viewModel) {
		// Slot 1 now observes this fragment, and its allId notifications set 0x2 through
		// onDealersChanged.
		updateRegistration(1, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingIds.dealersViewModelId);
		super.requestRebind();
	}

	public void setDealerListViewModel(AbstractDealerListScreen viewModel) {
		// 0x8 is in every list-related mask, so setting this model re-reads the list config and
		// all three flags.
		updateRegistration(3, viewModel);
		this.model = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BindingIds.viewModelId);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BindingIds.dealersViewModelId == variableId) {
			setDealersViewModel((DealerMapFragment) variable);
		} else if (BindingIds.viewModelId == variableId) {
			setDealerListViewModel((AbstractDealerListScreen) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	// Title tap: hands the current dealer to the list screen.
	@Override
	public final void _internalCallbackRun(int sourceId) {
		AbstractDealerListScreen viewModelListener = this.model;
		DealerMapFragment viewModelDealers = this.viewModel;
		// Nothing happens unless both models are set; sourceId is not consulted.
		if (viewModelListener != null) {
			if (viewModelDealers != null) {
				viewModelListener.onDealerSelected(viewModelDealers.getDealer());
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock keeps a change that arrives mid-pass for the
			// next pass instead of losing it.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ObservableBoolean loading2 = null;
		boolean loading2Value = false;
		boolean viewModelShowProgressIsEmpty = false;
		boolean viewModelErrorsIsEmpty = false;
		DealerMapFragment viewModel = this.viewModel;
		RecyclerConfig viewModelListConfig = null;
		ObservableBoolean errors = null;
		boolean errorsValue = false;
		ObservableBoolean showProgress = null;
		boolean showProgressValue = false;
		boolean viewModelShowProgressIsEmpty1 = false;
		AbstractDealerListScreen model = this.model;
		MyLocationRunnable viewModelMyLocation = null;
		// 0x82 means the fragment changed or everything was invalidated.
		if ((dirtyFlags & 0x82L) != 0) {
			if (viewModel != null) {
				MyLocationRunnable oldValue = refresher;
				MyLocationRunnable newValue = oldValue == null ? new MyLocationRunnable() : oldValue;
				refresher = newValue;
				viewModelMyLocation = newValue.bind(viewModel);
			}
		}
		// 0xdc combines every bit that feeds the list screen's values: 0x80, 0x40, 0x10, 0x08 and
		// 0x04.
		if ((dirtyFlags & 0xdcL) != 0) {
			if ((dirtyFlags & 0x88L) != 0) {
				if (model != null) {
					viewModelListConfig = model.getListConfig();
				}
			}
			if ((dirtyFlags & 0x8cL) != 0) {
				if (model != null) {
					loading2 = model.getLoading2();
				}
				// Re-points slot 2 at the observable the model now returns, so a replaced list
				// model's flag takes over from the old one. With no model, loading2Value stays
				// false.
				updateRegistration(2, loading2);
				if (loading2 != null) {
					loading2Value = loading2.get();
				}
				// Example: loading2 true shows the list container and hides the coordinator; false
				// does the reverse.
				viewModelShowProgressIsEmpty1 = (loading2Value == false);
			}
			if ((dirtyFlags & 0x98L) != 0) {
				if (model != null) {
					errors = model.getRefreshing();
				}
				updateRegistration(4, errors);
				if (errors != null) {
					errorsValue = errors.get();
				}
				// Example: refreshing true hides the dealer list and shows the empty text; false
				// does the reverse.
				viewModelErrorsIsEmpty = (errorsValue == false);
			}
			if ((dirtyFlags & 0xc8L) != 0) {
				if (model != null) {
					showProgress = model.getLoading();
				}
				updateRegistration(6, showProgress);
				if (showProgress != null) {
					showProgressValue = showProgress.get();
				}
				// Example: loading true shows the map container and hides the progress bar; false
				// does the reverse.
				viewModelShowProgressIsEmpty = (showProgressValue == false);
			}
		}
		if ((dirtyFlags & 0x82L) != 0) {
			// Both includes receive the same fragment, which may be null.
			toolbarBinding.setViewModel(viewModel);
			infoBinding.setViewModel(viewModel);
			BindingAdapters.setOnClickRunnable(fab, viewModelMyLocation);
		}
		// Only a full invalidation sets this, since the action object never changes after
		// construction.
		if ((dirtyFlags & 0x80L) != 0) {
			BindingAdapters.setOnClickRunnable(titleText, myLocationAction);
		}
		if ((dirtyFlags & 0x8cL) != 0) {
			BindingAdapters.setVisible(listContainer, loading2Value);
			BindingAdapters.setVisible(coordinator, viewModelShowProgressIsEmpty1);
		}
		if ((dirtyFlags & 0xc8L) != 0) {
			BindingAdapters.setVisible(mapContainer, showProgressValue);
			BindingAdapters.setVisible(progressBar, viewModelShowProgressIsEmpty);
		}
		if ((dirtyFlags & 0x88L) != 0) {
			BindingAdapters.setupRecycler(dealersList, viewModelListConfig);
		}
		if ((dirtyFlags & 0x98L) != 0) {
			BindingAdapters.setVisible(dealersList, viewModelErrorsIsEmpty);
			BindingAdapters.setVisible(emptyText, errorsValue);
		}
		// The includes run after their view models were set above, so they bind against the
		// current fragment.
		ViewDataBinding.executeBindingsOn(infoBinding);
		ViewDataBinding.executeBindingsOn(toolbarBinding);
	}
}

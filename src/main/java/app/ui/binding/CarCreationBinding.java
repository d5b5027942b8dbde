/*
 * Binds a car-creation screen to an AddCarViewModel. It hands the model to one included layout,
 * shows the model's title on the submit button, and makes a click on that button call the model's
 * refresh. Swapping the model, or a notification from it, ORs a bit into dirtyFlags and schedules
 * a rebind. executeBindings then reads and clears those bits to decide which views to touch, and
 * finishes by running the included layout's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cars.viewmodel.AddCarViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class CarCreationBinding extends ToolbarBinding {

	/**
	 * Slot 1, the scroll view, holds one included layout, and that layout's binding lands in slot
	 * 3 of the mapped array.
	 */
	private static final IncludedLayouts INCLUDES;
	/**
	 * Views found by id; each is mapped to the array slot the constructor casts it from: 4 and 5
	 * become image views and 6 the toolbar.
	 */
	private static final SparseIntArray viewIds;

	static {
		INCLUDES = new IncludedLayouts(7);
		INCLUDES.setIncludes(1, new String[] {"layout_profile_car_creation"}, new int[] {3}, new int[] {LayoutIds.layout_profile_car_creation});
		viewIds = new SparseIntArray();
		viewIds.put(ViewIds.car_image, 4);
		viewIds.put(ViewIds.overlay, 5);
		viewIds.put(ViewIds.toolbar, 6);
	}

	/**
	 * Bit 0x1 marks a model swap or an allId notification, 0x2 a modelFieldId notification, and
	 * 0x4 a full invalidation. It is read and written only under this binding's monitor.
	 */
	private long dirtyFlags;
	private final CoordinatorLayout rootLayout;
	private final NestedScrollView scrollView;
	private final InfoItemBinding carCreationLayout;
	private final Button submitButton;
	/**
	 * Kept across passes so each rebind re-points the same runnable instead of building a new one.
	 */
	private CarCreationRefresher refresher;

	public static class CarCreationRefresher implements Runnable {

		private AddCarViewModel model;

		/**
		 * A null model yields null, so the button is given null rather than a runnable whose model
		 * is null.
		 */
		public CarCreationRefresher bind(AddCarViewModel data) {
			this.model = data;
			return (model == null) ? null : this;
		}

		@Override
		public void run() {
			this.model.refresh();
		}
	}

	public CarCreationBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, viewIds));
	}

	/**
	 * The slots are cast as follows: 0 is the root, 1 the scroll view, 2 the submit button, 3 the
	 * included binding, and 4 to 6 the id-mapped views. The 1 passed up matches the single
	 * observed slot, 0, that setViewModel registers.
	 */
	private CarCreationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1, (ImageView) bindings[4], (ImageView) bindings[5],
				(Toolbar) bindings[6]);
		dirtyFlags = -1L;
		rootLayout = (CoordinatorLayout) bindings[0];
		rootLayout.setTag(null);
		scrollView = (NestedScrollView) bindings[1];
		scrollView.setTag(null);
		carCreationLayout = (InfoItemBinding) bindings[3];
		setContainedBinding(carCreationLayout);
		submitButton = (Button) bindings[2];
		submitButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 4 is a bit that both masks in executeBindings include, so the next pass refreshes
			// the title, the included layout and the click action.
			dirtyFlags = 4;
		}
		// The included layout keeps its own flags, so it must be invalidated separately.
		carCreationLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the include counts too, because executeBindings finishes by running it.
		if (carCreationLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onModelFieldChanged((AddCarViewModel) object, fieldId);
		}
		return false;
	}

	/**
	 * Example: a modelFieldId notification sets 0x2. That passes the 0x7 test, so the button text
	 * is refreshed, but fails the 0x5 test, so the included layout and the click runnable are left
	 * alone.
	 */
	private boolean onModelFieldChanged(AddCarViewModel object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == BindingIds.modelFieldId) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(AddCarViewModel mViewModel) {
		// Moves slot 0's observation to the new model so that its notifications reach
		// onFieldChange.
		updateRegistration(0, mViewModel);
		this.mViewModel = mViewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingIds.carViewModelId);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BindingIds.carViewModelId == variableId) {
			setViewModel((AddCarViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock means a change that arrives during this pass
			// sets bits for the next pass instead of being wiped.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String viewModelGetGeneralTitleJavaLangObjectNullViewModelGetTitle = null;
		AddCarViewModel mViewModel = this.mViewModel;
		CarCreationRefresher viewModelRefresher = null;
		if ((dirtyFlags & 0x7L) != 0) {
			if (mViewModel != null) {
				// With no model the title stays null and is set on the button as null.
				viewModelGetGeneralTitleJavaLangObjectNullViewModelGetTitle = mViewModel.getTitle();
			}
		}
		if ((dirtyFlags & 0x5) != 0) {
			if (mViewModel != null) {
				CarCreationRefresher oldValue = refresher;
				CarCreationRefresher newValue = oldValue == null ? new CarCreationRefresher() : oldValue;
				refresher = newValue;
				viewModelRefresher = newValue.bind(mViewModel);
			}
		}
		if ((dirtyFlags & 0x5) != 0) {
			// Runs on every model swap or full invalidation, even when the model is null.
			this.carCreationLayout.setViewModel(mViewModel);
			BindingAdapters.setOnClickRunnable(submitButton, viewModelRefresher);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(submitButton, viewModelGetGeneralTitleJavaLangObjectNullViewModelGetTitle);
		}
		// Done last so that the include's bindings see the view model just set on it.
		ViewDataBinding.executeBindingsOn(carCreationLayout);
	}
}

/*
 * Binds a models screen, with a brand pager and a grid list, to a ModelsGridViewModel. The model
 * and two of its ObservableField<Boolean> values are observed in slots 0 to 2. Their
 * notifications, or a call to setViewModel, set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots the bits and, mask by mask, sets the progress bar's visibility from
 * loading, the pager's visibility from hasMultipleBrands, and the recycler config and pager
 * adapter from the model itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.appbar.AppBarLayout;

import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.ViewIds;
import app.shop.catalog.ModelsGridViewModel;

public class ModelsPagerBinding extends ViewPagerListBinding {

	/**
	 * There are no included layouts, so every mapped slot is a plain view.
	 */
	private static final IncludedLayouts INCLUDES = null;
	/**
	 * Id-mapped views go to slots 4 to 9, which the constructor casts and passes to the parent
	 * class.
	 */
	private static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(ViewIds.appBar, 4);
		viewIds.put(ViewIds.toolbar, 5);
		viewIds.put(ViewIds.pagerIndicator, 6);
		viewIds.put(ViewIds.dividerView1, 7);
		viewIds.put(ViewIds.textViewModels, 8);
		viewIds.put(ViewIds.dividerView2, 9);
	}

	/**
	 * Bit 0x1 marks a loading notification, 0x2 a hasMultipleBrands notification, 0x4 a model swap
	 * or model notification, and 0x8 a full invalidation.
	 */
	private long dirtyFlags;
	private final ConstraintLayout rootLayout;
	private final ProgressBar progressBar;

	public ModelsPagerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, viewIds));
	}

	/**
	 * The 3 passed up matches slots 0 to 2 in onFieldChange. Slots 1, 2 and 3 are the pager, the
	 * progress bar and the recycler.
	 */
	private ModelsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 3, (AppBarLayout) bindings[4], (View) bindings[7],
				(View) bindings[9], (SimpleViewPagerIndicator) bindings[6],
				(RecyclerView) bindings[3], (TextView) bindings[8], (Toolbar) bindings[5], (ViewPager) bindings[1]);
		dirtyFlags = -1L;
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		progressBar = (ProgressBar) bindings[2];
		progressBar.setTag(null);
		recyclerView.setTag(null);
		viewPager.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 8 is 0x8, a bit that every mask in executeBindings includes, so the next pass
			// updates every view.
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// There are no includes, so only this binding's own flags matter.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
			case 1 :
				return onEmptyChanged((ObservableField<Boolean>) object, fieldId);
			case 2 :
				return onViewModelChanged((ModelsGridViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onLoadingChanged(ObservableField<Boolean> object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onEmptyChanged(ObservableField<Boolean> object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onViewModelChanged(ModelsGridViewModel object, int fieldId) {
		if (fieldId == BindingIds.allId) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public void setViewModel(ModelsGridViewModel viewModel) {
		// Slot 2 now observes the new model, so its allId notifications set 0x4.
		updateRegistration(2, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingIds.viewModelId);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BindingIds.viewModelId == variableId) {
			setViewModel((ModelsGridViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock lets a change that arrives mid-pass set bits for
			// the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int viewModelLoadingLoadingInt0 = 0;
		boolean viewModelEmptyShowBrandTabs = false;
		RecyclerConfig viewModelModelsLayout = null;
		ModelsGridViewModel viewModel = this.viewModel;
		PagerAdapter viewModelPagerAdapter = null;
		if ((dirtyFlags & 0xfL) != 0) {
			// 0xc means a model swap or a full invalidation. The adapter and layout are read
			// without being observed, so only model-level changes refresh them.
			if ((dirtyFlags & 0xcL) != 0) {
				if (viewModel != null) {
					viewModelPagerAdapter = viewModel.getPagerAdapter();
				}
				if (viewModel != null) {
					viewModelModelsLayout = viewModel.modelsLayout;
				}
			}
			if ((dirtyFlags & 0xdL) != 0) {
				ObservableField<Boolean> loading = null;
				if (viewModel != null) {
					loading = viewModel.loading;
				}
				// Re-points slot 0 at the current model's loading field, so a new model's field
				// sets 0x1 when it changes.
				updateRegistration(0, loading);
				Boolean boxedBoolean = loading != null ? loading.get() : null;
				// safeUnbox turns null, whether from no model or an unset field, into false.
				boolean unboxedValue = ViewDataBinding.safeUnbox(boxedBoolean);
				if ((dirtyFlags & 0xdL) != 0) {
					dirtyFlags |= unboxedValue ? 0x20 : 0x10;
				}
				// True gives 8, View.GONE, and false gives 0, View.VISIBLE. Example: a loading
				// notification sets only 0x1, which passes 0xd but fails 0xc and 0xe, so only the
				// progress bar is updated.
				viewModelLoadingLoadingInt0 = ((unboxedValue == false) ? 0 : 8);
			}
			if ((dirtyFlags & 0xeL) != 0) {
				ObservableField<Boolean> empty = null;
				if (viewModel != null) {
					empty = viewModel.hasMultipleBrands;
				}
				// Slot 1 follows the current model's hasMultipleBrands field the same way slot 0
				// follows loading.
				updateRegistration(1, empty);
				Boolean boxedBoolean = empty != null ? empty.get() : null;
				viewModelEmptyShowBrandTabs = ViewDataBinding.safeUnbox(boxedBoolean);
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			this.progressBar.setVisibility(viewModelLoadingLoadingInt0);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			BindingAdapters.setupRecycler(recyclerView, viewModelModelsLayout);
			BindingAdapters.setPagerFocusable(viewPager, viewModelPagerAdapter);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// A null model or field passes false here.
			BindingAdapters.setVisible(viewPager, viewModelEmptyShowBrandTabs);
		}
	}
}

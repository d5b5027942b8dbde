/*
 * Binds a ServicesListPresenter to a list card made of a RecyclerView configured from the
 * presenter, a progress bar, a loading container, an empty-state container and a retry button.
 * setModel and the change callbacks only set dirty bits and request a rebind; executeBindings
 * later takes those bits and updates only the views whose inputs changed. Dirty bits: 0x1 model,
 * 0x2 getRefreshing() observable, 0x4 getLoading() observable, 0x8 full rebind. Observed slots 0,
 * 1 and 2 hold the same three objects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.ViewIds;
import app.booking.select.ServicesListPresenter;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ListCardBindingImpl extends ListCardBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Ids for views with no binding expression; mapBindings puts them at indices 6 to 8, after the
   * six bound views.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(ViewIds.img, 6);
    viewIdMap.put(ViewIds.title, 7);
    viewIdMap.put(ViewIds.desc, 8);
  }

  private final FrameLayout listContainer;
  private final ContentLoadingProgressBar progressBar;
  private final FrameLayout loadingContainer;
  private final RecyclerView recyclerView;
  private final RelativeLayout emptyContainer;
  private final Button retryButton;
  /**
   * Created on the first bind that has a model, then reused and pointed at the current presenter.
   */
  private MakeRequestRunnable retryAction;
  private long dirtyFlags = -1;

  public ListCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }

  private ListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (TextView) bindings[8], (ImageView) bindings[6]
        , (TextView) bindings[7]);
    this.listContainer = (FrameLayout) bindings[0];
    this.listContainer.setTag(null);
    this.progressBar = (ContentLoadingProgressBar) bindings[1];
    this.progressBar.setTag(null);
    this.loadingContainer = (FrameLayout) bindings[2];
    this.loadingContainer.setTag(null);
    this.recyclerView = (RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.emptyContainer = (RelativeLayout) bindings[4];
    this.emptyContainer.setTag(null);
    this.retryButton = (Button) bindings[5];
    this.retryButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the full-rebind bit rather than ORing it in; 0x8 alone passes every mask in
      // executeBindings.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((ServicesListPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(ServicesListPresenter model) {
    // Registering slot 0 moves the change listener from the previous presenter to this one before
    // it is stored.
    updateRegistration(0, model);
    this.model = model;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int dataBaseFieldId) {
    switch (localFieldId) {
      case 0 :
        return onModelChanged((ServicesListPresenter) object, dataBaseFieldId);
      case 1 :
        return onEmptyChanged((ObservableBoolean) object, dataBaseFieldId);
      case 2 :
        return onLoadingChanged((ObservableBoolean) object, dataBaseFieldId);
    }
    return false;
  }
  private boolean onModelChanged(ServicesListPresenter object, int fieldId) {
    // Only a whole-object _all notification marks the bit; a change reported for a single property
    // id returns false, and the two handlers below follow the same rule.
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onEmptyChanged(ObservableBoolean object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onLoadingChanged(ObservableBoolean object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the bits under the lock means a change that arrives while views update
      // sets fresh bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ServicesListPresenter model = this.model;
    boolean emptyValue = false;
    boolean notEmpty = false;
    boolean loadedValue = false;
    boolean notLoaded = false;
    RecyclerConfig modelGetListConfig = null;
    MakeRequestRunnable modelMakeRequest = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0x9 means model or full rebind; 0xb adds the refreshing bit and 0xd the loading bit. For
      // example, when only getRefreshing() changes, the bits are 0x2, which pass 0xb but not 0x9
      // or 0xd, so only the recycler and empty views update.
      if ((dirtyFlags & 0x9L) != 0) {
        if (model != null) {
          // read model.getListConfig()
          modelGetListConfig = model.getListConfig();
          // read model::makeRequest
          if (retryAction == null) {
            retryAction = new MakeRequestRunnable();
          }
          // withModel returns this instance aimed at the presenter, giving the retry button a
          // Runnable that calls makeRequest.
          modelMakeRequest = retryAction.withModel(model);
        }
      }
      if ((dirtyFlags & 0xbL) != 0) {
        // read model.getRefreshing() (true while the list is empty)
        ObservableBoolean emptyObservable = (model != null) ? model.getRefreshing() : null;
        // Re-registering slot 1 moves the listener whenever the presenter returns a different
        // observable.
        updateRegistration(1, emptyObservable);
        // With no model or no observable this is false, so the list shows and the empty container
        // hides.
        emptyValue = emptyObservable != null ? emptyObservable.get() : false;
        notEmpty = !emptyValue;
      }
      if ((dirtyFlags & 0xdL) != 0) {
        // read model.getLoading() (true once loaded)
        ObservableBoolean loadingObservable = (model != null) ? model.getLoading() : null;
        updateRegistration(2, loadingObservable);
        loadedValue = loadingObservable != null ? loadingObservable.get() : false;
        notLoaded = !loadedValue;
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The two views are complementary: getLoading() false, or no model, shows the progress bar
      // and hides the loading container, and true does the reverse.
      BindingAdapters.setVisible(this.progressBar, notLoaded);
      BindingAdapters.setVisible(this.loadingContainer, loadedValue);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      BindingAdapters.setVisible(this.recyclerView, notEmpty);
      BindingAdapters.setVisible(this.emptyContainer, emptyValue);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.setupRecycler(this.recyclerView, modelGetListConfig);
      BindingAdapters.setOnClickRunnable(this.retryButton, modelMakeRequest);
    }
  }
  public static class MakeRequestRunnable implements Runnable {
    private ServicesListPresenter model;

    public MakeRequestRunnable withModel(ServicesListPresenter model) {
      this.model = model;
      // The result is used directly as the click Runnable, so a null model yields null rather than
      // this instance.
      return model == null ? null : this;
    }

    @Override
    public void run() {
      model.makeRequest();
    }
  }
}

/*
 * Binds a ProfileViewModel to a clickable country row. Two observables are tracked: the view model
 * in slot 1 and its countryName field in slot 0. A change to either raises a dirty bit and
 * schedules executeBindings. That pass re-registers slot 0 on whatever field the model now holds
 * and copies its text into the name view. When the model itself changed, it also points the row's
 * click handler at a reused OpenCountriesTask that calls openCountries.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.inbox.settings.ProfileViewModel;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class CountryItemBinding extends SingleModelBinding
{
    /**
     * Bits: 0x1 means countryName changed, 0x2 means a new or changed view model, and 0x4 means
     * full invalidation. The field is read and cleared under this binding's lock.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private static final IncludedLayouts sIncludes = null;
    private final TextView countryNameView;
    /**
     * Created once and reused across passes; only its view model reference is swapped.
     */
    private OpenCountriesTask openCountriesTask;
    private static final SparseIntArray sViewsWithIds = null;
    
  public CountryItemBinding(final DataBindingComponent bindingComponent, final View root) {
    // The 2 here is the observable slot count (0 countryName, 1 view model). The 2 passed to
    // mapBindings below is the view count: root layout and name view.
    super(bindingComponent, root, 2);
    this.dirtyFlags = -1L;
    Object[] mapBindings = mapBindings(bindingComponent, root, 2, CountryItemBinding.sIncludes, CountryItemBinding.sViewsWithIds);
    LinearLayout rootLayout = (LinearLayout)mapBindings[0];
    this.rootLayout = rootLayout;
    this.rootLayout.setTag((Object)null);
    TextView countryNameView = (TextView)mapBindings[1];
    this.countryNameView = countryNameView;
    this.countryNameView.setTag((Object)null);
    this.setRootTag(root);
    this.invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final ProfileViewModel viewModel = this.viewModel;
    ObservableField<String> observableField = null;
    String s = null;
    OpenCountriesTask openCountries = null;
    // 0x7 is any of the three bits. For example, when only countryName changed the flags are 0x1,
    // so the text is updated and the click handler is left as it was.
    if ((dirtyFlags & 0x7L) != 0x0L) {
      if (viewModel != null) {
        observableField = viewModel.countryName;
      }
      // Re-registering on every pass moves the listener off the old field when the model was
      // replaced; passing null drops it.
      this.updateRegistration(0, observableField);
      if (observableField != null) {
        s = observableField.get();
      }
      // With a null model openCountries stays null, so the row is given a null runnable.
      if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
        openCountries = this.openCountriesTask;
        if (openCountries == null) {
          openCountries = new OpenCountriesTask();
          this.openCountriesTask = openCountries;
        }
        openCountries = openCountries.withViewModel(viewModel);
      }
    }
    if ((dirtyFlags & 0x6L) != 0x0L) {
      BindingAdapters.setOnClickRunnable(this.rootLayout, openCountries);
    }
    if ((dirtyFlags & 0x7L) != 0x0L) {
      TextViewBindingAdapter.setText(this.countryNameView, s);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 sets only the invalidation bit, which both 0x6 and 0x7 include, so the next pass
      // refreshes the text and the click handler.
      this.dirtyFlags = 4L;
    }
    this.requestRebind();
  }
  
  @Override
  public boolean setVariable(final int n, final Object o) {
    boolean variable = true;
    if (BR.viewModel == n) {
      this.setCountryViewModel((ProfileViewModel)o);
    }
    else {
      variable = false;
    }
    return variable;
  }
  
  public void setCountryViewModel(final ProfileViewModel viewModel) {
    this.updateRegistration(1, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(final int i, final Object o, final int n) {
    switch (i) {
      default: {
        return false;
      }
      case 1: {
        return this.onChangeViewModel((ProfileViewModel)o, n);
      }
      case 0: {
        return this.onChangeCountryName((ObservableField)o, n);
      }
    }
  }
  
  /**
   * Only a whole-object change (BR._all) marks the text dirty and returns true to ask for a
   * rebind. Any other property id is ignored.
   */
  private boolean onChangeCountryName(final ObservableField<String> countryName, final int n) {
    if (n == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModel(final ProfileViewModel profileViewModel, final int n) {
    if (n == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  public static class OpenCountriesTask implements Runnable
  {
      private ProfileViewModel viewModel;
      
      @Override
      public void run() {
        this.viewModel.openCountries();
      }
      
      public OpenCountriesTask withViewModel(final ProfileViewModel viewModel) {
          this.viewModel = (viewModel);
          // Returns null for a null model, so a caller never gets a task whose run would
          // dereference a null view model.
          return (viewModel == null) ? null : this;
      }
  }
}

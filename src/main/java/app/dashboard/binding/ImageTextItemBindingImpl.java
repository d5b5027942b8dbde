/*
 * Data-binding class for an icon-and-text row. setItem stores an ImageTextItem, marks bit 0x1 and
 * requests a rebind, and executeBindings copies the item's image resource id and text into the
 * ImageView and TextView. The dirty mask is taken and cleared under the lock, and 0x2 stands for
 * full invalidation.
 */
package app.dashboard.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.model.ImageTextItem;

public class ImageTextItemBindingImpl extends ImageTextItemBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  private final ImageView icon;
  private final TextView label;
  private final LinearLayout rootLayout;
  public ImageTextItemBindingImpl(DataBindingComponent bindingComponent, View view) {
      // Three tagged views are mapped: the root LinearLayout at index 0, the icon at 1 and the
      // label at 2.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
  private ImageTextItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view,0
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.label = (TextView) bindings[2];
    this.label.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 30 is accepted, the same id setItem reports to notifyPropertyChanged; any
    // other id returns false and leaves the item alone.
    if (30 == variableId) {

      setItem((ImageTextItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(ImageTextItem item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemText = null;
    int itemImageResId = 0;
    // Read into a local once so both getters use the same item even if setItem runs meanwhile.
    ImageTextItem item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item binds resource id 0 and null text.
        if (item != null) {
          // read item.text
          itemText = item.getText();
          // read item.imageResId
          itemImageResId = item.getImageResId();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The icon goes through a static adapter declared on DeviceActivationViewModel, which
      // receives 0 when there is no item.
      app.cars.viewmodel.DeviceActivationViewModel.setIconResource(this.icon, itemImageResId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemText);
    }
  }

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}

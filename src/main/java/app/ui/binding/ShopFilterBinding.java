/*
 * Binds the shop filter screen to a MileagesViewModel through eleven included item and header
 * bindings, a DataContainer driven by a DataState2 and an apply button. Each observable field of
 * the model, and the model itself, is registered in its own listener slot (0 to 9), and a change
 * reported in a slot sets one bit of mDirtyFlags; invalidateAll sets 0x400. executeBindings copies
 * and clears the flags, re-reads only the fields whose masks hit, and pushes texts, hints, click
 * runnables and the model into the children. It then runs the children's pending bindings in the
 * same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.shop.catalog.MileagesViewModel;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ShopFilterBinding extends ViewStateBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nineteen binding slots: each setIncludes call names the parent view index (2 header layout,
    // 3 sort layout, 4 engine layout, 5 region layout), the include tags inside it and the slots
    // their bindings take, so the headers land at 9 and 15, the sort item at 8, the engine group
    // at 10 to 14 and the region group at 16 to 18.
    sIncludes = new IncludedLayouts(19);
    String[] layouts = {"layout_group_header", "layout_group_header"};
    int[] indexes = {9, 15};
    int[] layoutIds = new int[2];
    layoutIds[1] = (layoutIds[0] = LayoutIds.layout_group_header);
    sIncludes.setIncludes(2, layouts, indexes, layoutIds);
    sIncludes.setIncludes(3, new String[] { "layout_shop_filter_item" }, new int[] { 8 }, new int[] { LayoutIds.layout_shop_filter_item });
    sIncludes.setIncludes(4, new String[] {"layout_shop_filter_item", "layout_shop_filter_item", "layout_shop_filter_item", "layout_shop_filter_price", "layout_shop_filter_mileage"}, new int[] {10, 11, 12, 13, 14}, new int[] { LayoutIds.layout_shop_filter_item, LayoutIds.layout_shop_filter_item, LayoutIds.layout_shop_filter_item, LayoutIds.layout_shop_filter_price, LayoutIds.layout_shop_filter_mileage });
    sIncludes.setIncludes(5, new String[] {"layout_shop_filter_item", "layout_shop_filter_item", "layout_shop_filter_item"}, new int[] {16, 17, 18}, new int[] { LayoutIds.layout_shop_filter_item, LayoutIds.layout_shop_filter_item, LayoutIds.layout_shop_filter_item });
    (sViewsWithIds = new SparseIntArray()).put(ViewIds.toolbar, 7);
  }

  /**
   * The action holders are created lazily in executeBindings and reused across passes; each pass
   * only rebinds them to the current view model.
   */
  private ShopFilterBinding.DismissAction dismissAction;
  private ShopFilterBinding.UpdateAction updateAction;
  private ShopFilterBinding.RefreshAction refreshAction;
  private ShopFilterBinding.PriceAction priceAction;
  private ShopFilterBinding.SortAction sortAction;
  private ShopFilterBinding.ApplyAction applyAction;
  private ShopFilterBinding.ResetAction resetAction;
  private ShopFilterBinding.ReloadAction reloadAction;
  /**
   * Bit layout: 0x1 title, 0x2 subtitle, 0x4 region, 0x8 view model, 0x10 engine, 0x20 year, 0x40
   * sort, 0x80 dealers, 0x100 availability, 0x200 data state, 0x400 full invalidation; after
   * construction it is changed only under synchronized(this).
   */
  private long mDirtyFlags;
  private final RelativeLayout rootLayout;
  private final DataContainer dataContainer;
  private final LinearLayout headerLayout;
  private final TextItemBinding shopCarHeader;
  private final TextItemBinding otherHeader;
  private final LinearLayout sortLayout;
  private final ActionTextBinding sortItem;
  private final LinearLayout engineLayout;
  private final ActionTextBinding engineItem;
  private final ActionTextBinding transmissionItem;
  private final ActionTextBinding yearItem;
  private final RangeSeekBarBinding2 priceItem;
  private final RangeSeekBarBinding mileageItem;
  private final LinearLayout regionLayout;
  private final ActionTextBinding regionItem;
  private final ActionTextBinding dealersItem;
  private final ActionTextBinding availabilityItem;
  private final Button applyButton;

  {
    // All eleven bits set until the constructor's invalidateAll replaces them with 0x400.
    this.mDirtyFlags = -1L;
  }

  public ShopFilterBinding(final DataBindingComponent bindingComponent, final View view) {
    // The toolbar is found by id and stored at slot 7; slots 0 to 6 are the tagged views cast in
    // the private constructor.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, ShopFilterBinding.sIncludes, ShopFilterBinding.sViewsWithIds));
  }

  /**
   * Reacts only when the reported property id is BindingIds.allId, setting bit 0x1, which the
   * 0x409 block re-reads; returning true lets the base class schedule a rebind, and false ignores
   * the notification.
   */
  private boolean onChangeTitle(final ObservableField<String> field, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern for the subtitle in slot 1: bit 0x2, re-read by the 0x40A block.
   */
  private boolean onChangeSubtitle(final ObservableField<String> field, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }

  /**
   * Dealers field in slot 7: bit 0x80, re-read by the 0x488 block.
   */
  private boolean onChangeDealers(final ObservableField<String> field, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80;
        return true;
      }
    }
    return false;
  }

  /**
   * Availability field in slot 8: bit 0x100, re-read by the 0x508 block.
   */
  private boolean onChangeAvailability(final ObservableField<String> field, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100;
        return true;
      }
    }
    return false;
  }

  /**
   * Engine field in slot 4: bit 0x10, re-read by the 0x418 block.
   */
  private boolean onChangeEngine(final ObservableField<String> field, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }

  /**
   * Sort field in slot 6: bit 0x40, re-read by the 0x448 block.
   */
  private boolean onChangeSort(final ObservableField<String> field, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40;
        return true;
      }
    }
    return false;
  }

  /**
   * Year field in slot 5: bit 0x20, re-read by the 0x428 block.
   */
  private boolean onChangeYear(final ObservableField<String> field, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int n, final Object o) {
    boolean b = false;
    // Only viewModelId is handled, and its value must be a MileagesViewModel or the cast throws;
    // other ids return false.
    if (BindingIds.viewModelId == n) {
      this.setViewModel((MileagesViewModel)o);
      b = true;
    }
    return b;
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own flags are checked first under the lock, then each child in turn; the
    // first child with pending work returns true at once.
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.sortItem.hasPendingBindings()) {
      return true;
    }
    if (this.shopCarHeader.hasPendingBindings()) {
      return true;
    }
    if (this.engineItem.hasPendingBindings()) {
      return true;
    }
    if (this.transmissionItem.hasPendingBindings()) {
      return true;
    }
    if (this.yearItem.hasPendingBindings()) {
      return true;
    }
    if (this.priceItem.hasPendingBindings()) {
      return true;
    }
    if (this.mileageItem.hasPendingBindings()) {
      return true;
    }
    if (this.otherHeader.hasPendingBindings()) {
      return true;
    }
    if (this.regionItem.hasPendingBindings()) {
      return true;
    }
    if (this.dealersItem.hasPendingBindings()) {
      return true;
    }
    if (this.availabilityItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x400 forces a full rebind, including the static header and hint texts
      this.mDirtyFlags = 1024L;
    }
    // Each child is also marked fully dirty, so the executeBindingsOn calls at the end of the next
    // pass redo their whole views.
    this.sortItem.invalidateAll();
    this.shopCarHeader.invalidateAll();
    this.engineItem.invalidateAll();
    this.transmissionItem.invalidateAll();
    this.yearItem.invalidateAll();
    this.priceItem.invalidateAll();
    this.mileageItem.invalidateAll();
    this.otherHeader.invalidateAll();
    this.regionItem.invalidateAll();
    this.dealersItem.invalidateAll();
    this.availabilityItem.invalidateAll();
    // requestRebind schedules executeBindings rather than running it here.
    this.requestRebind();
  }

  private ShopFilterBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
    // 10 is the number of observable listener slots used with updateRegistration; the toolbar from
    // slot 7 goes to the superclass.
    super(bindingComponent, view, 10, (View)array[7]);
    this.rootLayout = (RelativeLayout)array[0];
    // Clearing each tagged view's tag removes the marker data binding used to find it during
    // mapping.
    this.rootLayout.setTag((Object)null);
    this.dataContainer = (DataContainer)array[1];
    this.dataContainer.setTag((Object)null);
    this.headerLayout = (LinearLayout)array[2];
    this.headerLayout.setTag((Object)null);
    // setContainedBinding attaches each included layout's binding as a child of this one; the
    // casts rely on the slot positions declared in sIncludes.
    this.setContainedBinding(this.shopCarHeader = (TextItemBinding)array[9]);
    this.setContainedBinding(this.otherHeader = (TextItemBinding)array[15]);
    this.sortLayout = (LinearLayout)array[3];
    this.sortLayout.setTag((Object)null);
    this.setContainedBinding(this.sortItem = (ActionTextBinding)array[8]);
    this.engineLayout = (LinearLayout)array[4];
    this.engineLayout.setTag((Object)null);
    this.setContainedBinding(this.engineItem = (ActionTextBinding)array[10]);
    this.setContainedBinding(this.transmissionItem = (ActionTextBinding)array[11]);
    this.setContainedBinding(this.yearItem = (ActionTextBinding)array[12]);
    this.setContainedBinding(this.priceItem = (RangeSeekBarBinding2)array[13]);
    this.setContainedBinding(this.mileageItem = (RangeSeekBarBinding)array[14]);
    this.regionLayout = (LinearLayout)array[5];
    this.regionLayout.setTag((Object)null);
    this.setContainedBinding(this.regionItem = (ActionTextBinding)array[16]);
    this.setContainedBinding(this.dealersItem = (ActionTextBinding)array[17]);
    this.setContainedBinding(this.availabilityItem = (ActionTextBinding)array[18]);
    this.applyButton = (Button)array[6];
    this.applyButton.setTag((Object)null);
    this.setRootTag(view);
    // Sets 0x400 and requests the first full pass, so every field, hint and action is bound once.
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long mDirtyFlags;
    // The flags are copied and cleared under the lock, so a change that arrives while this pass
    // runs sets bits again and leads to another pass instead of being lost.
    synchronized (this) {
      mDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read once, so every block in this pass works with the same model reference.
    final MileagesViewModel viewState = this.viewState;
    ShopFilterBinding.DismissAction dismissRunnable;
    ShopFilterBinding.UpdateAction updateRunnable;
    ShopFilterBinding.RefreshAction refreshRunnable;
    ShopFilterBinding.PriceAction priceRunnable;
    ShopFilterBinding.SortAction sortRunnable;
    ShopFilterBinding.ApplyAction applyRunnable;
    ShopFilterBinding.ResetAction resetRunnable;
    ShopFilterBinding.ReloadAction reloadRunnable;
    DataState2 dataState;
    String titleText;
    String subtitleText;
    String regionText;
    String engineText;
    String sortText;
    String availabilityText;
    String yearText;
    String dealersText;
    // 0x7FF covers all eleven bits; with none set, every local is null and no view below is
    // written, because each write is guarded by the same mask as its read.
    if ((0x7FFL & mDirtyFlags) != 0x0L) {
      // Each read mask is the field's own bit plus 0x8 and 0x400, e.g. 0x409 = 0x400 | 0x8 | 0x1
      // for the title. A title change sets only 0x1, so only this read and the write guarded by
      // 0x409 run; the other locals stay null, but their writes are skipped.
      if ((mDirtyFlags & 0x409L) != 0x0L) {
        ObservableField<String> title;
        if (viewState != null) {
          title = viewState.title;
        } else {
          title = null;
        }
        // updateRegistration moves slot 0's listener to the current model's title field, or drops
        // it when there is none, so a replaced model's field no longer notifies this binding.
        this.updateRegistration(0, title);
        if (title != null) {
          titleText = title.get();
        } else {
          titleText = null;
        }
      } else {
        titleText = null;
      }
      if ((mDirtyFlags & 0x40AL) != 0x0L) {
        ObservableField<String> subtitle;
        if (viewState != null) {
          subtitle = viewState.subtitle;
        } else {
          subtitle = null;
        }
        this.updateRegistration(1, subtitle);
        if (subtitle != null) {
          subtitleText = subtitle.get();
        } else {
          subtitleText = null;
        }
      } else {
        subtitleText = null;
      }
      // Actions are rebound only on a model change or full invalidation, and only with a non-null
      // model; otherwise every runnable is null and the click handlers below are cleared.
      if ((mDirtyFlags & 0x408L) != 0x0L && viewState != null) {
        DismissAction dismissAction = this.dismissAction;
        // Created on first need and then kept, so later passes only call bind on the same object;
        // the other actions below follow the same pattern.
        if (dismissAction == null) {
          dismissAction = new DismissAction();
          this.dismissAction = dismissAction;
        }
        dismissRunnable = dismissAction.bind(viewState);
        UpdateAction updateAction;
        if ((updateAction = this.updateAction) == null) {
          updateAction = new UpdateAction();
          this.updateAction = updateAction;
        }
        updateRunnable = updateAction.bind(viewState);
        RefreshAction refreshAction;
        if ((refreshAction = this.refreshAction) == null) {
          refreshAction = new RefreshAction();
          this.refreshAction = refreshAction;
        }
        refreshRunnable = refreshAction.bind(viewState);
        PriceAction priceAction;
        if ((priceAction = this.priceAction) == null) {
          priceAction = new PriceAction();
          this.priceAction = priceAction;
        }
        priceRunnable = priceAction.bind(viewState);
        SortAction sortAction;
        if ((sortAction = this.sortAction) == null) {
          sortAction = new SortAction();
          this.sortAction = sortAction;
        }
        sortRunnable = sortAction.bind(viewState);
        ApplyAction applyAction;
        if ((applyAction = this.applyAction) == null) {
          applyAction = new ApplyAction();
          this.applyAction = applyAction;
        }
        applyRunnable = applyAction.bind(viewState);
        ResetAction resetAction;
        if ((resetAction = this.resetAction) == null) {
          resetAction = new ResetAction();
          this.resetAction = resetAction;
        }
        resetRunnable = resetAction.bind(viewState);
        ReloadAction reloadAction;
        if ((reloadAction = this.reloadAction) == null) {
          reloadAction = new ReloadAction();
          this.reloadAction = reloadAction;
        }
        reloadRunnable = reloadAction.bind(viewState);
      } else {
        dismissRunnable = null;
        updateRunnable = null;
        sortRunnable = null;
        applyRunnable = null;
        resetRunnable = null;
        reloadRunnable = null;
        refreshRunnable = null;
        priceRunnable = null;
      }
      if ((mDirtyFlags & 0x40CL) != 0x0L) {
        ObservableField<String> region;
        if (viewState != null) {
          region = viewState.region;
        } else {
          region = null;
        }
        this.updateRegistration(2, region);
        if (region != null) {
          regionText = region.get();
        } else {
          regionText = null;
        }
      } else {
        regionText = null;
      }
      if ((mDirtyFlags & 0x418L) != 0x0L) {
        ObservableField<String> engine;
        if (viewState != null) {
          engine = viewState.engine;
        } else {
          engine = null;
        }
        this.updateRegistration(4, engine);
        if (engine != null) {
          engineText = engine.get();
        } else {
          engineText = null;
        }
      } else {
        engineText = null;
      }
      if ((mDirtyFlags & 0x428L) != 0x0L) {
        ObservableField<String> year;
        if (viewState != null) {
          year = viewState.year;
        } else {
          year = null;
        }
        this.updateRegistration(5, year);
        if (year != null) {
          yearText = year.get();
        } else {
          yearText = null;
        }
      } else {
        yearText = null;
      }
      if ((mDirtyFlags & 0x448L) != 0x0L) {
        ObservableField<String> sort;
        if (viewState != null) {
          sort = viewState.sort;
        } else {
          sort = null;
        }
        this.updateRegistration(6, sort);
        if (sort != null) {
          sortText = sort.get();
        } else {
          sortText = null;
        }
      } else {
        sortText = null;
      }
      if ((mDirtyFlags & 0x488L) != 0x0L) {
        ObservableField<String> dealers;
        if (viewState != null) {
          dealers = viewState.dealers;
        } else {
          dealers = null;
        }
        this.updateRegistration(7, dealers);
        if (dealers != null) {
          dealersText = dealers.get();
        } else {
          dealersText = null;
        }
      } else {
        dealersText = null;
      }
      if ((mDirtyFlags & 0x508L) != 0x0L) {
        ObservableField<String> availability;
        if (viewState != null) {
          availability = viewState.availability;
        } else {
          availability = null;
        }
        this.updateRegistration(8, availability);
        if (availability != null) {
          availabilityText = availability.get();
        } else {
          availabilityText = null;
        }
      } else {
        availabilityText = null;
      }
      // The data state is registered in slot 9 but not read: the container adapter receives the
      // DataState2 object itself.
      if ((mDirtyFlags & 0x608L) != 0x0L) {
        if (viewState != null) {
          dataState = viewState.dataState;
        } else {
          dataState = null;
        }
        this.updateRegistration(9, dataState);
      } else {
        dataState = null;
      }
    } else {
      sortText = null;
      dataState = null;
      dealersText = null;
      yearText = null;
      dismissRunnable = null;
      updateRunnable = null;
      sortRunnable = null;
      applyRunnable = null;
      resetRunnable = null;
      reloadRunnable = null;
      refreshRunnable = null;
      priceRunnable = null;
      availabilityText = null;
      engineText = null;
      subtitleText = null;
      titleText = null;
      regionText = null;
    }
    if ((mDirtyFlags & 0x608L) != 0x0L) {
      // Runs with a null state when the model is null, since dataState stays null in that case.
      BindingAdapters.setDataFromState(this.dataContainer, dataState);
    }
    if ((mDirtyFlags & 0x400L) != 0x0L) {
      // Strings are looked up through the root view's Resources each time this block runs.
      this.shopCarHeader.setText(this.getRoot().getResources().getString(ResourceIds.shop_car_details));
      this.otherHeader.setText(this.getRoot().getResources().getString(ResourceIds.shop_other));
      this.sortItem.setHint(this.getRoot().getResources().getString(ResourceIds.shop_filter_sort_by));
      this.engineItem.setHint(this.getRoot().getResources().getString(ResourceIds.shop_engine_type));
      this.transmissionItem.setHint(this.getRoot().getResources().getString(ResourceIds.shop_transmission));
      this.yearItem.setHint(this.getRoot().getResources().getString(ResourceIds.shop_prod_year));
      this.regionItem.setHint(this.getRoot().getResources().getString(ResourceIds.shop_region));
      this.dealersItem.setHint(this.getRoot().getResources().getString(ResourceIds.shop_dealers));
      this.availabilityItem.setHint(this.getRoot().getResources().getString(ResourceIds.shop_availability));
    }
    if ((0x448L & mDirtyFlags) != 0x0L) {
      this.sortItem.setText(sortText);
    }
    // Click runnables and the model reach the children together under 0x408; with a null model
    // every setOnClick gets null and both range bindings get a null view model.
    if ((mDirtyFlags & 0x408L) != 0x0L) {
      this.sortItem.setOnClick(priceRunnable);
      this.engineItem.setOnClick(applyRunnable);
      this.transmissionItem.setOnClick(resetRunnable);
      this.yearItem.setOnClick(reloadRunnable);
      this.priceItem.setViewModel(viewState);
      this.mileageItem.setViewModel(viewState);
      this.regionItem.setOnClick(sortRunnable);
      this.dealersItem.setOnClick(updateRunnable);
      this.availabilityItem.setOnClick(dismissRunnable);
      BindingAdapters.setOnClickRunnable(this.applyButton, refreshRunnable);
    }
    if ((0x488L & mDirtyFlags) != 0x0L) {
      this.engineItem.setText(dealersText);
    }
    if ((0x428L & mDirtyFlags) != 0x0L) {
      this.transmissionItem.setText(yearText);
    }
    if ((0x508L & mDirtyFlags) != 0x0L) {
      this.yearItem.setText(availabilityText);
    }
    if ((0x418L & mDirtyFlags) != 0x0L) {
      this.regionItem.setText(engineText);
    }
    if ((mDirtyFlags & 0x40AL) != 0x0L) {
      this.dealersItem.setText(subtitleText);
    }
    if ((mDirtyFlags & 0x409L) != 0x0L) {
      this.availabilityItem.setText(titleText);
    }
    if ((mDirtyFlags & 0x40CL) != 0x0L) {
      TextViewBindingAdapter.setText(this.applyButton, regionText);
    }
    // Children's pending bindings run synchronously at the end of this pass, after the values
    // above have been pushed into them, so all views are updated when executeBindings returns.
    ViewDataBinding.executeBindingsOn(this.sortItem);
    ViewDataBinding.executeBindingsOn(this.shopCarHeader);
    ViewDataBinding.executeBindingsOn(this.engineItem);
    ViewDataBinding.executeBindingsOn(this.transmissionItem);
    ViewDataBinding.executeBindingsOn(this.yearItem);
    ViewDataBinding.executeBindingsOn(this.priceItem);
    ViewDataBinding.executeBindingsOn(this.mileageItem);
    ViewDataBinding.executeBindingsOn(this.otherHeader);
    ViewDataBinding.executeBindingsOn(this.regionItem);
    ViewDataBinding.executeBindingsOn(this.dealersItem);
    ViewDataBinding.executeBindingsOn(this.availabilityItem);
  }

  @Override
  protected boolean onFieldChange(final int n, final Object o, final int n2) {
    // The case number is the slot given to updateRegistration: 0 title, 1 subtitle, 2 region, 3
    // view model, 4 engine, 5 year, 6 sort, 7 dealers, 8 availability, 9 data state; any other
    // slot is ignored.
    switch (n) {
      case 0: {
        return this.onChangeTitle((ObservableField<String>)o, n2);
      }
      case 1: {
        return this.onChangeSubtitle((ObservableField<String>)o, n2);
      }
      case 2: {
        return this.onChangeRegion((ObservableField<String>)o, n2);
      }
      case 3: {
        return this.onChangeViewModel((MileagesViewModel)o, n2);
      }
      case 4: {
        return this.onChangeEngine((ObservableField<String>)o, n2);
      }
      case 5: {
        return this.onChangeYear((ObservableField<String>)o, n2);
      }
      case 6: {
        return this.onChangeSort((ObservableField<String>)o, n2);
      }
      case 7: {
        return this.onChangeDealers((ObservableField<String>)o, n2);
      }
      case 8: {
        return this.onChangeAvailability((ObservableField<String>)o, n2);
      }
      case 9: {
        return this.onChangeDataState((DataState2)o, n2);
      }
      default: {
        return false;
      }
    }
  }

  /**
   * Region field in slot 2: bit 0x4, re-read by the 0x40C block.
   */
  private boolean onChangeRegion(final ObservableField<String> field, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }

  /**
   * A notification from the model itself sets 0x8, which is in every read mask, so all fields are
   * re-read and the actions are rebound.
   */
  private boolean onChangeViewModel(final MileagesViewModel o, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }

  /**
   * Data state in slot 9: bit 0x200, pushed into the container by the 0x608 block.
   */
  private boolean onChangeDataState(final DataState2 o, final int n) {
    if (n == BindingIds.allId) {
      synchronized (this) {
        this.mDirtyFlags |= 0x200;
        return true;
      }
    }
    return false;
  }

  public void setViewModel(final MileagesViewModel viewState) {
    // The model is registered in slot 3 before it is stored, so its own notifications go to
    // onChangeViewModel; a null model empties the slot.
    this.updateRegistration(3, viewState);
    this.viewState = viewState;
    synchronized (this) {
      // 0x8 is in every read mask, so the next pass re-reads all fields of the new model and
      // rebinds every action to it.
      this.mDirtyFlags |= 0x8;
    }
    this.notifyPropertyChanged(BindingIds.viewModelId);
    super.requestRebind();
  }

  /**
   * Runnable that calls reload() on its model; bind stores the model and returns this, or null for
   * a null model, so a view gets a handler only for a real model.
   */
  public static class ReloadAction implements Runnable
  {
    private MileagesViewModel value;

    public ReloadAction bind(final MileagesViewModel mileagesViewModel) {
      this.value = mileagesViewModel;
      ShopFilterBinding.ReloadAction reloadAction;
      if (mileagesViewModel == null) {
        reloadAction = null;
      }
      else {
        reloadAction = this;
      }
      return reloadAction;
    }

    @Override
    public void run() {
      // executeBindings calls bind only with a non-null model, so a runnable it hands out has a
      // model here.
      this.value.reload();
    }
  }

  /**
   * Same bind contract as ReloadAction, forwarding run() to reset().
   */
  public static class ResetAction implements Runnable
  {
    private MileagesViewModel value;

    public ResetAction bind(final MileagesViewModel mileagesViewModel) {
      this.value = mileagesViewModel;
      ShopFilterBinding.ResetAction resetAction;
      if (mileagesViewModel == null) {
        resetAction = null;
      }
      else {
        resetAction = this;
      }
      return resetAction;
    }

    @Override
    public void run() {
      this.value.reset();
    }
  }

  /**
   * Same bind contract, forwarding run() to apply().
   */
  public static class ApplyAction implements Runnable
  {
    private MileagesViewModel value;

    public ApplyAction bind(final MileagesViewModel mileagesViewModel) {
      this.value = mileagesViewModel;
      ShopFilterBinding.ApplyAction applyAction;
      if (mileagesViewModel == null) {
        applyAction = null;
      }
      else {
        applyAction = this;
      }
      return applyAction;
    }

    @Override
    public void run() {
      this.value.apply();
    }
  }

  /**
   * Same bind contract, forwarding run() to sort().
   */
  public static class SortAction implements Runnable
  {
    private MileagesViewModel value;

    public SortAction bind(final MileagesViewModel mileagesViewModel) {
      this.value = mileagesViewModel;
      ShopFilterBinding.SortAction sortAction;
      if (mileagesViewModel == null) {
        sortAction = null;
      }
      else {
        sortAction = this;
      }
      return sortAction;
    }

    @Override
    public void run() {
      this.value.sort();
    }
  }

  /**
   * Same bind contract, forwarding run() to price().
   */
  public static class PriceAction implements Runnable
  {
    private MileagesViewModel value;

    public PriceAction bind(final MileagesViewModel mileagesViewModel) {
      this.value = mileagesViewModel;
      ShopFilterBinding.PriceAction priceAction;
      if (mileagesViewModel == null) {
        priceAction = null;
      }
      else {
        priceAction = this;
      }
      return priceAction;
    }

    @Override
    public void run() {
      this.value.price();
    }
  }

  /**
   * Same bind contract, forwarding run() to refresh(); executeBindings gives it to the apply
   * button through setOnClickRunnable.
   */
  public static class RefreshAction implements Runnable
  {
    private MileagesViewModel value;

    public RefreshAction bind(final MileagesViewModel mileagesViewModel) {
      this.value = mileagesViewModel;
      ShopFilterBinding.RefreshAction refreshAction;
      if (mileagesViewModel == null) {
        refreshAction = null;
      }
      else {
        refreshAction = this;
      }
      return refreshAction;
    }

    @Override
    public void run() {
      this.value.refresh();
    }
  }

  /**
   * Same bind contract, forwarding run() to update().
   */
  public static class UpdateAction implements Runnable
  {
    private MileagesViewModel value;

    public UpdateAction bind(final MileagesViewModel mileagesViewModel) {
      this.value = mileagesViewModel;
      ShopFilterBinding.UpdateAction updateAction;
      if (mileagesViewModel == null) {
        updateAction = null;
      }
      else {
        updateAction = this;
      }
      return updateAction;
    }

    @Override
    public void run() {
      this.value.update();
    }
  }

  /**
   * Same bind contract, forwarding run() to dismiss().
   */
  public static class DismissAction implements Runnable
  {
    private MileagesViewModel value;

    public DismissAction bind(final MileagesViewModel mileagesViewModel) {
      this.value = mileagesViewModel;
      ShopFilterBinding.DismissAction dismissAction;
      if (mileagesViewModel == null) {
        dismissAction = null;
      }
      else {
        dismissAction = this;
      }
      return dismissAction;
    }

    @Override
    public void run() {
      this.value.dismiss();
    }
  }
}

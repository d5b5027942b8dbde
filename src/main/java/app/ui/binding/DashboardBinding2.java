/*
 * Binds a DashboardViewModel to a dashboard car card. Changes to the view model, to its
 * speedVisible flag and to its observableDoors card each set one bit in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object lock and reads only the
 * values whose bits are set. It then writes them into the card's indicator backgrounds, texts,
 * images and visibility. A click on the card goes through ClickHandler to _internalCallbackRun,
 * which asks the current view model to open its doors card.
 */
package app.ui.binding;

import app.generated.callback.ClickHandler;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.indicator.CarStatusCard;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCarIndicatorView;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class DashboardBinding2 extends DashboardIndicatorsBinding implements ClickHandler.Listener
{
  /**
   * No included layouts, so mapBindings walks only the tagged views and the id table below.
   */
  static private final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps view ids that carry no binding tag to slots 11 to 22 of the 23-slot bindings array that
   * the private constructor reads.
   */
  static private final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Bit 1 marks a new view model, 2 a speedVisible change, 4 an observableDoors change and 8 a
   * full invalidation. Starting at -1 sets every bit until the constructor's invalidateAll
   * replaces it with 8.
   */
  private long dirtyFlags = -1L;
  private final ImageView leftImage;
  /**
   * Built once in the constructor and handed to the card only on a full rebinding, because bit 8
   * is the only bit that selects it.
   */
  private final Runnable clickListener;
  private final DashboardCard carCard;
  private final LinearLayout leftLayout;
  private final TextView bottomText;
  private final ImageView rightImage;
  private final TextView speedText;
  private final LinearLayout rightLayout;
  private final TextView topText;

  static
  {
    viewsWithIds.put(ViewIds.ivBody, 11);
    viewsWithIds.put(ViewIds.centerGuideline, 12);
    viewsWithIds.put(ViewIds.topLeftTireIndicator, 13);
    viewsWithIds.put(ViewIds.bottomLeftTireIndicator, 14);
    viewsWithIds.put(ViewIds.topLeftWindowIndicator, 15);
    viewsWithIds.put(ViewIds.bottomLeftWindowIndicator, 16);
    viewsWithIds.put(ViewIds.sunroofWindowIndicator, 17);
    viewsWithIds.put(ViewIds.trunkWindowIndicator, 18);
    viewsWithIds.put(ViewIds.topRightTireIndicator, 19);
    viewsWithIds.put(ViewIds.bottomRightTireIndicator, 20);
    viewsWithIds.put(ViewIds.topRightWindowIndicator, 21);
    viewsWithIds.put(ViewIds.bottomRightWindowIndicator, 22);
  }

  // Initialization

  public DashboardBinding2(final DataBindingComponent bindingComponent, final View root)
  {

    // mapBindings walks the inflated tree and fills a 23-slot array: tagged views at 0 to 10 and
    // id-mapped views at 11 to 22.
    this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        23,
        DashboardBinding2.includedLayouts,
        DashboardBinding2.viewsWithIds));
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)
  {

    // Returns true only for BR.viewModelId, so a caller can tell that this layout ignored any
    // other variable. A value that is not a DashboardViewModel fails the cast with
    // ClassCastException.
    boolean variableSet = true;

    if(BR.viewModelId == variableId)
    {
      setDashboard((DashboardViewModel)variable);
    }

    else
    {
      variableSet = false;
    }

    return variableSet;
  }

  // ClickHandler.Listener

  @Override
  public final void _internalCallbackRun(int clickedId)
  {
    // Reads dashboard once into a local so the null check and the call use the same object. With
    // no view model the click does nothing. clickedId is not needed because the constructor
    // registers a single callback.
    final DashboardViewModel viewModel = this.dashboard;
    final boolean valid = (viewModel != null);
    if(valid) { viewModel.open(viewModel.observableDoors); }
  }

  @Override
  protected void executeBindings()

  {
    final long dirtyFlags;

    // Snapshot and clear under the same lock the change handlers use, so a change arriving during
    // this pass sets fresh bits for the next pass instead of being lost.
    synchronized(this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // These defaults stand for an absent model or card: the views receive null drawables and
    // texts, and visibility false.
    boolean speedVisibleValue = false;
    boolean booleanValue1 = false;
    Drawable drawableValue0 = null;
    String stringValue0 = null;
    Drawable drawableValue1 = null;
    boolean booleanValue2 = false;
    String stringValue1 = null;
    Drawable drawableValue2 = null;
    Drawable drawableValue3 = null;
    boolean booleanValue3 = false;
    String stringValue2 = null;
    Runnable runnable = null;

    final DashboardViewModel viewModel = this.dashboard;
    // Mask 0xf covers all four bits. Example: flags 2 (only speedVisible changed) pass here and
    // pass 0xb but fail 0xd, so the doors card is not re-read.
    final boolean componentPresent = ((dirtyFlags & 0xfL) != 0L);

    if(componentPresent)
    {
      // 0xb is bits 1, 2 and 8: a new model, a speedVisible change or a full rebinding.
      if(((dirtyFlags & 0xbL) != 0L))
      {
        final ObservableBoolean observableField = viewModel != null ? viewModel.speedVisible : null;

        // Keeps listener slot 1 on the current model's speedVisible, so its later changes reach
        // onChangeSpeedVisible.
        this.updateRegistration(1, observableField);

        if(observableField != null)
        {
          speedVisibleValue = observableField.get();
        }
      }
      // 0xd is bits 1, 4 and 8. A doors change alone (4) rebinds the card views but leaves the
      // speed layout untouched.
      if((dirtyFlags & 0xdL) != 0L)
      {
        final ObservableField<CarStatusCard> observableDoors = viewModel != null ? viewModel.observableDoors : null;

        // Slot 2 follows the current observableDoors field, so replacing its card calls
        // onChangeDoors.
        this.updateRegistration(2, observableDoors);

        final CarStatusCard observableValue = observableDoors != null ? observableDoors.get() : null;
        final boolean observableValuePresent = (observableValue != null);
        if(observableValuePresent)
        {
          booleanValue1 = observableValue.lockAvailableWhenParked;
          booleanValue2 = observableValue.isLoading;
          booleanValue3 = observableValue.lockAvailableInMotion;
          drawableValue0 = observableValue.leftDoorIcon;
          drawableValue1 = observableValue.lockIcon;
          drawableValue2 = observableValue.rightDoorIcon;
          drawableValue3 = observableValue.trunkIcon;
          stringValue0 = observableValue.speedText;
          stringValue1 = observableValue.unitText;
          stringValue2 = observableValue.lockText;
        }
      }
    }
    if(((dirtyFlags & 0x8L) != 0L))
    {
      runnable = clickListener;
    }

    // Uses the same mask as the read above, so every value written here was either read in this
    // pass or left at its default.
    if((dirtyFlags & 0xdL) != 0L)
    {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indicatorLeft, drawableValue0);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indicatorCenter, drawableValue3);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indicatorRight, drawableValue2);
      BindingAdapters.setDashboardCardEnabled(this.carCard, booleanValue2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, stringValue2);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftImage, drawableValue1);
      BindingAdapters.setVisible(this.leftImage, booleanValue1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, stringValue0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, stringValue1);
      BindingAdapters.setVisible(this.rightLayout, booleanValue3);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightImage, drawableValue1);
    }
    if((dirtyFlags & 0x8L) != 0L)
    {
      BindingAdapters.setOnClickRunnable(this.carCard, runnable);
    }
    if((dirtyFlags & 0xbL) != 0L)
    {
      BindingAdapters.setVisible(this.leftLayout, speedVisibleValue);
    }
  }

  @Override
  public boolean hasPendingBindings()

  {

    synchronized(this)
    {
      if(this.dirtyFlags != 0L)
      {return true;}
    }

    return false;
  }

  @Override
  public void invalidateAll()

  {

    synchronized(this)
    {
      // Assigns rather than ORs. Bit 8 is in every mask used by executeBindings (8 & 0xb, 8 & 0xd
      // and 8 & 0x8 are all nonzero), so one full pass refreshes every view and reattaches the
      // click runnable.
      this.dirtyFlags = 8L;
    }

    this.requestRebind();
  }

  private DashboardBinding2(
      DataBindingComponent bindingComponent,
      View root,
      final Object[] bindings
  )

  {

    // Local field count 3 matches the listener slots that onFieldChange dispatches on: 0 (view
    // model), 1 (speedVisible) and 2 (observableDoors). The casts pull the indicator views from
    // their bindings slots.
    super(
      bindingComponent,
      root,
      3,
      ((DashboardCarIndicatorView)bindings[14]),
      ((DashboardCarIndicatorView)bindings[16]),
      ((DashboardCarIndicatorView)bindings[20]),
      ((DashboardCarIndicatorView)bindings[22]),
      ((androidx.constraintlayout.widget.Guideline)bindings[12]),
      ((android.widget.ImageView)bindings[11]),
      ((android.widget.ImageView)bindings[1]),
      ((android.widget.ImageView)bindings[2]),
      ((android.widget.ImageView)bindings[3]),
      ((DashboardCarIndicatorView)bindings[17]),
      ((DashboardCarIndicatorView)bindings[13]),
      ((DashboardCarIndicatorView)bindings[15]),
      ((DashboardCarIndicatorView)bindings[19]),
      ((DashboardCarIndicatorView)bindings[21]),
      ((DashboardCarIndicatorView)bindings[18]));
    // Clears the tags that mapBindings used to find these views, leaving them untagged once bound.
    this.indicatorLeft.setTag(null);
    this.indicatorCenter.setTag(null);
    this.indicatorRight.setTag(null);
    this.carCard = (DashboardCard)bindings[0];
    this.carCard.setTag(null);
    this.speedText = (TextView)bindings[10];
    this.speedText.setTag(null);
    this.leftImage = (ImageView)bindings[4];
    this.leftImage.setTag(null);
    this.leftLayout = (LinearLayout)bindings[5];
    this.leftLayout.setTag(null);
    this.topText = (TextView)bindings[6];
    this.topText.setTag(null);
    this.bottomText = (TextView)bindings[7];
    this.bottomText.setTag(null);
    this.rightLayout = (LinearLayout)bindings[8];
    this.rightLayout.setTag(null);
    this.rightImage = (ImageView)bindings[9];
    this.rightImage.setTag(null);

    this.setRootTag(root);
    // Callback id 1 is the value ClickHandler passes back to _internalCallbackRun.
    this.clickListener = new ClickHandler(this, 1);
    // Comes after every view field is assigned, because the pass it schedules reads all of them.
    this.invalidateAll();
  }

  public void setDashboard(final DashboardViewModel _dashboard)
  {
    // Registers the model itself as listener slot 0 before storing it, so its BR.allId
    // notifications reach onChangeDashboard.
    this.updateRegistration(0, _dashboard);
    this.dashboard = _dashboard;

    synchronized(this)
    {
      // Bit 1 is in masks 0xb and 0xd, so the next pass re-reads both speedVisible and the doors
      // card from the new model but leaves the click runnable alone.
      this.dirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(BR.viewModelId);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
  {
    // Returns true when the change marked the binding dirty. Unknown slots return false.
    switch(localFieldId)
    {
      case 0:
      {
        return onChangeDashboard((DashboardViewModel)object, fieldId);
      }
      case 1:
      {
        return onChangeSpeedVisible((ObservableBoolean)object, fieldId);
      }
      case 2:
      {
        return onChangeDoors((ObservableField<CarStatusCard>)object, fieldId);
      }
    }

    return false;
  }

  private boolean onChangeDashboard(final DashboardViewModel viewModel, final int fieldId)
  {
    // Only a change reported with BR.allId counts. Notifications for a single property id are
    // ignored here.
    if(fieldId == BR.allId)
    {
      synchronized(this)
      {
        this.dirtyFlags |= 1L;
      }

      return true;
    }

    return false;
  }

  private boolean onChangeSpeedVisible(final ObservableBoolean speedVisible, final int fieldId)
  {
    if(fieldId == BR.allId)
    {
      synchronized(this)
      {
        this.dirtyFlags |= 2L;
      }

      return true;
    }

    return false;
  }

  private boolean onChangeDoors(final ObservableField<CarStatusCard> observableDoors, final int fieldId)
  {
    if(fieldId == BR.allId)
    {
      synchronized(this)
      {
        this.dirtyFlags |= 4L;
      }

      return true;
    }

    return false;
  }
}

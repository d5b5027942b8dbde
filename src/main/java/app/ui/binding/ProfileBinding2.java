/*
 * Binds an AddCarViewModel to a scrolling profile layout whose content includes an
 * additional-fields child binding. setProfile or setVariable stores the model, registers it as
 * listener slot 1 and sets dirty bit 2. executeBindings passes the model to the child's
 * setViewModel when bit 2 or the full-invalidation bit 4 is set, then always runs the child's
 * pending bindings. The child occupies listener slot 0 and marks bit 1 when it reports BR.allId.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.image.ui.ImageViewWithOverlay;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.cars.viewmodel.AddCarViewModel;

public class ProfileBinding2 extends ProfileCarBinding
{
  // Layout Properties

  static private final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
  /**
   * Maps the untagged photo view to slot 3 of the four-slot bindings array.
   */
  static private final SparseIntArray viewsWithIds;
  private final LinearLayout contentLayout;
  private final ScrollView scrollView;
  /**
   * Bit 1 marks a child change, 2 a new profile and 4 a full invalidation. -1 sets every bit until
   * the constructor's invalidateAll replaces it with 4.
   */
  private long dirtyFlags = - 1L;

  /**
   * The LinearLayout in slot 1 includes layout_profile_additional_fields, whose binding lands in
   * slot 2.
   */
  static
  {
    // region Layout Properties

    includedLayouts.setIncludes(1, new String[]
      {
        "layout_profile_additional_fields"
      }, new int[]
      {
        2
      }, new int[]
      {
        LayoutIds.layout_profile_additional_fields
      });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.carPhotoCar, 3);

    // endregion
  }


  // region Initialization

  public ProfileBinding2(final DataBindingComponent bindingComponent, final View root)
  {
    this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        4,
        ProfileBinding2.includedLayouts,
        ProfileBinding2.viewsWithIds));
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)
  {
    boolean variableSet = true;

    // Returns true only for BR.profileId. Any other variable is reported as not set.
    if(BR.profileId == variableId)
    {
      this.setProfile((AddCarViewModel)variable);
    }
    else
    {
      variableSet = false;
    }

    return variableSet;
  }

  // endregion


  // region ViewDataBinding Actions

  @Override
  protected void executeBindings()
  {
    final long dirtyFlags;

    synchronized(this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final AddCarViewModel addCarViewModel = this.profile;

    // Mask 6 is bits 2 and 4. Example: a child change sets only bit 1, and 1 & 6 is 0, so the
    // model is not passed again and only the child's pass below runs.
    if((dirtyFlags & 6L) != 0L)
    {
      this.header.setViewModel(addCarViewModel);
    }

    ViewDataBinding.executeBindingsOn(this.header);
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      if(this.dirtyFlags != 0L)
      {
        return true;
      }
    }

    // A child with pending work keeps this binding pending, because this binding's pass executes
    // the child.
    if(this.header.hasPendingBindings())
    {
      return true;
    }

    return false;
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      this.dirtyFlags = 4L;
    }

    // Resetting the child as well makes its next pass rewrite all of its views.
    this.header.invalidateAll();
    this.requestRebind();
  }

  // endregion


  private ProfileBinding2(
    final DataBindingComponent bindingComponent,
    final View root,
    final Object[] bindings)
  {
    // Local field count 2 covers the child binding at slot 0 and the profile at slot 1.
    super(
      bindingComponent,
      root,
      2,
      ((SingleItemBinding)bindings[2]),
      ((ImageViewWithOverlay)bindings[3]));

    this.scrollView = ((ScrollView)bindings[0]);
    this.scrollView.setTag(null);
    this.contentLayout = ((LinearLayout)bindings[1]);
    this.contentLayout.setTag(null);

    this.setRootTag(root);
    this.invalidateAll();
  }


  @Override
  public void setProfile(final AddCarViewModel profile)
  {
    // Registering the model as slot 1 routes its BR.allId notifications to onChangeProfile.
    this.updateRegistration(1, profile);
    this.profile = profile;

    synchronized(this)
    {
      this.dirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(BR.profileId);

    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
  {
    switch(localFieldId)
    {
      case 0:
      {
        return onChangeAdditionalFields((SingleItemBinding)object, fieldId);
      }
      case 1:
      {
        return onChangeProfile((AddCarViewModel)object, fieldId);
      }
    }

    return false;
  }


  private boolean onChangeAdditionalFields(final SingleItemBinding additionalFieldsBinding, final int fieldId)
  {
    if(fieldId == BR.allId)
    {
      synchronized(this)
      {
        // No mask in executeBindings reads bit 1, so this bit only keeps hasPendingBindings true
        // until the next pass clears it.
        this.dirtyFlags |= 1L;
      }
      return true;
    }

    return false;
  }


  private boolean onChangeProfile(final AddCarViewModel carStatus, final int fieldId)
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
}

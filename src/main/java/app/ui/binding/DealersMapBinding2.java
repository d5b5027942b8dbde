/*
 * Binds a DealerMapFragment to the dealer map screen, which includes two child layouts. setDealer
 * or setVariable stores the fragment and sets dirty bit 2. executeBindings then passes the
 * fragment to both child bindings. It also attaches four cached Runnable adapters that forward
 * clicks on the header text, footer text, floating button and label to createRoute, selectDealer,
 * toMyLocation and share. Each pass ends by running the pending bindings of both children, and
 * hasPendingBindings and invalidateAll cover the children as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;
import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.google.android.material.appbar.AppBarLayout;

public class DealersMapBinding2 extends DealerBinding2
{
  /**
   * Sized to the 12 binding slots. The static block records which slots receive included layouts.
   */
  static private final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
  static private final SparseIntArray viewsWithIds;
  /**
   * Bit 1 marks a change in the child at listener slot 0, 2 a new dealer, 4 a change in the child
   * at slot 2 and 8 a full invalidation. -1 starts with every bit set.
   */
  private long dirtyFlags = - 1L;
  /**
   * The four click adapters are created lazily on the first pass that has a dealer. Later passes
   * reuse them and only replace their target.
   */
  private SelectDealerClick selectDealerClick;
  private CreateRouteClick createRouteClick;
  private ShareClick shareClick;
  private MyLocationClick myLocationClick;
  private final CoordinatorLayout coordinatorLayout;
  private final AppBarLayout appBarLayout;
  private final TextView headerText;
  private final TextView footerText;

  // region Binding Adaptation

  static
  {
    // The view in slot 0 includes layout_dealers_on_map into slot 8, and slot 3 includes the
    // bottom dealer card into slot 9. These match the casts in the private constructor.
    includedLayouts.setIncludes(0, new String[]
      {
        "layout_dealers_on_map",
      }, new int[]
      {
        8,
      }, new int[]
      {
        LayoutIds.layout_dealers_on_map,
      });
    includedLayouts.setIncludes(3, new String[]
      {
        "layout_bottom_dealer_card_honda",
      }, new int[]
      {
        9,
      }, new int[]
      {
        LayoutIds.layout_bottom_dealer_card_honda,
      });

    // Untagged views with these ids land in slots 7, 10 and 11.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.toolbar, 7);
    viewsWithIds.put(ViewIds.vgpRouteShare, 10);
    viewsWithIds.put(ViewIds.vgpSelectDealer, 11);
  }
  // endregion

  public DealersMapBinding2(final DataBindingComponent bindingComponent, final View root)
  {
    this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        12,
        DealersMapBinding2.includedLayouts,
        DealersMapBinding2.viewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, final Object variable)
  {
    boolean variableSet = true;

    if(BR.viewModelId == variableId)
    {
      setDealer((DealerMapFragment)variable);
    }

    else
    {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  protected void executeBindings()
  {
    final long dirtyFlags;

    synchronized(this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final DealerMapFragment dealer = this.dealer;
    // The four adapters stay null unless mask 10 (bits 2 and 8) is set and a dealer is present.
    // With no dealer, the views below receive null runnables.
    DealersMapBinding2.SelectDealerClick selectDealerClick = null;
    DealersMapBinding2.CreateRouteClick androidDatabindingClick = null;
    DealersMapBinding2.ShareClick shareClick = null;
    DealersMapBinding2.MyLocationClick myLocationClick = null;

    // dealer is not null
    if(((dirtyFlags & 10L) != 0L) && (dealer != null))
    {
      // dealer == null ? null : dealer::selectDealer

      {
        selectDealerClick = this.selectDealerClick;

        if(selectDealerClick == null)
        {
          selectDealerClick = new DealersMapBinding2.SelectDealerClick();
          this.selectDealerClick = selectDealerClick;
        }

        // setDealer returns the adapter itself for a non-null dealer, which the check above
        // guarantees.
        selectDealerClick = selectDealerClick.setDealer(dealer);
      }

      // dealer == null ? null : dealer::createRoute

      {
        androidDatabindingClick = this.createRouteClick;

        if(androidDatabindingClick == null)
        {
          androidDatabindingClick = new DealersMapBinding2.CreateRouteClick();
          this.createRouteClick = androidDatabindingClick;
        }

        androidDatabindingClick = androidDatabindingClick.setDealer(dealer);
      }

      // dealer == null ? null : dealer::share

      {
        shareClick = this.shareClick;

        if(shareClick == null)
        {
          shareClick = new DealersMapBinding2.ShareClick();
          this.shareClick = shareClick;
        }

        shareClick = shareClick.setDealer(dealer);
      }

      // dealer == null ? null : dealer::toMyLocation

      {
        myLocationClick = this.myLocationClick;

        if(myLocationClick == null)
        {
          myLocationClick = new DealersMapBinding2.MyLocationClick();
          this.myLocationClick = myLocationClick;
        }

        myLocationClick = myLocationClick.setDealer(dealer);
      }
    }
    // Example: a child change alone sets bit 1 or 4, and both 1 & 10 and 4 & 10 are 0. Nothing
    // here is rebound in that case; only the child passes at the end run.
    if((dirtyFlags & 10L) != 0L)
    {
      this.toolbar.setDealerViewModel(dealer);

      this.footer.setViewModel(dealer);

      BindingAdapters.setOnClickRunnable(this.headerText, androidDatabindingClick);

      BindingAdapters.setOnClickRunnable(this.footerText, selectDealerClick);

      BindingAdapters.setOnClickRunnable(this.fab, myLocationClick);

      BindingAdapters.setOnClickRunnable(this.label, shareClick);
    }

    // Runs unconditionally, so the children apply their own pending changes on every pass of this
    // binding.
    ViewDataBinding.executeBindingsOn(this.footer);
    ViewDataBinding.executeBindingsOn(this.toolbar);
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

    // Pending work in either child counts as pending here, because executeBindings drives their
    // passes.
    if(this.footer.hasPendingBindings())
    {
      return true;
    }

    if(this.toolbar.hasPendingBindings())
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
      // Bit 8 falls inside mask 10, so the next pass rebinds the dealer and all click adapters.
      // The children are reset as well so that their own full passes run.
      this.dirtyFlags = 8L;
    }

    this.footer.invalidateAll();
    this.toolbar.invalidateAll();
    this.requestRebind();
  }

  private DealersMapBinding2(
    final DataBindingComponent bindingComponent,
    final View root,
    final Object[] bindings
  )
  {

    // Local field count 3 covers the two child bindings at listener slots 0 and 2 and the dealer
    // at slot 1.
    super(
      bindingComponent,
      root,
      3,
      ((DealerBinding)bindings[9]),
      ((RelativeLayout)bindings[3]),
      ((MapBinding2)bindings[8]),
      ((com.google.android.material.floatingactionbutton.FloatingActionButton)bindings[2]),
      ((android.widget.TextView)bindings[5]),
      ((android.view.View)bindings[7]),
      ((android.widget.LinearLayout)bindings[10]),
      ((android.widget.LinearLayout)bindings[11]));
    this.content.setTag(null);

    this.coordinatorLayout = ((androidx.coordinatorlayout.widget.CoordinatorLayout)bindings[0]);
    this.coordinatorLayout.setTag(null);

    this.appBarLayout = ((AppBarLayout)bindings[1]);
    this.appBarLayout.setTag(null);
    this.headerText = ((TextView)bindings[4]);
    this.headerText.setTag(null);
    this.footerText = ((TextView)bindings[6]);
    this.footerText.setTag(null);

    this.fab.setTag(null);
    this.label.setTag(null);

    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void setDealer(final DealerMapFragment dealer)
  {
    // The dealer takes listener slot 1, so its BR.allId notifications come back through
    // onChangeDealer.
    this.updateRegistration(1, dealer);
    this.dealer = dealer;

    synchronized(this)
    {
      // Example: 2 & 10 is 2, so the next pass hands the new dealer to the children and rebinds
      // the click adapters.
      this.dirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(BR.viewModelId);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object _object, final int _fieldId)
  {
    // Slots 0 and 2 are the child bindings and slot 1 is the dealer. A true result means the
    // binding was marked dirty.
    switch(localFieldId)
    {
      case 0:
      {
        return onChangeDealersMap((DealerBinding)_object, _fieldId);
      }
      case 1:
      {
        return onChangeDealer((DealerMapFragment)_object, _fieldId);
      }
      case 2:
      {
        return onChangeBottomCard((MapBinding2)_object, _fieldId);
      }
    }

    return false;
  }

  private boolean onChangeDealersMap(final DealerBinding headerSectionBinding, final int _fieldId)
  {
    // Only BR.allId marks bit 1, and no view-level mask reads that bit. The child's own pass still
    // runs at the end of executeBindings.
    if(_fieldId == BR.allId)
    {
      synchronized(this)
      {
        this.dirtyFlags |= 1L;
      }

      return true;
    }

    return false;
  }

  private boolean onChangeDealer(
    final DealerMapFragment dealer, final int _fieldId
  )
  {
    if(_fieldId == BR.allId)
    {
      synchronized(this)
      {
        this.dirtyFlags |= 2L;
      }

      return true;
    }

    return false;
  }

  private boolean onChangeBottomCard(
    final MapBinding2 footerSectionBinding, final int _fieldId
  )
  {
    if(_fieldId == BR.allId)
    {
      synchronized(this)
      {
        this.dirtyFlags |= 4L;
      }

      return true;
    }

    return false;
  }

  // region Inline Classes

  // Click Listeners

  public static class CreateRouteClick implements Runnable
  {
    private DealerMapFragment dealer;

    /**
     * Stores the target and returns null for a null dealer, so the result can go straight to a
     * view and clear its click.
     */
    public DealersMapBinding2.CreateRouteClick setDealer(final DealerMapFragment dealer)
    {
      this.dealer = dealer;
      return(dealer == null) ? null : this;
    }

    @Override
    public void run()
    {
      // No null check: this binding hands the adapter to a view only after setDealer stored a
      // non-null dealer.
      dealer.createRoute();
    }
  }

  public static class MyLocationClick implements Runnable
  {
    private DealerMapFragment dealer;

    public DealersMapBinding2.MyLocationClick setDealer(final DealerMapFragment dealer)
    {
      this.dealer = dealer;
      return(dealer == null) ? null : this;
    }

    @Override
    public void run()
    {
      dealer.toMyLocation();
    }
  }

  public static class SelectDealerClick implements Runnable
  {
    private DealerMapFragment dealer;

    public DealersMapBinding2.SelectDealerClick setDealer(final DealerMapFragment dealer)
    {
      this.dealer = dealer;
      return(dealer == null) ? null : this;
    }

    @Override
    public void run()
    {
      dealer.selectDealer();
    }
  }

  public static class ShareClick implements Runnable
  {
    private DealerMapFragment dealer;

    public DealersMapBinding2.ShareClick setDealer(final DealerMapFragment dealer)
    {
      this.dealer = dealer;
      return(dealer == null) ? null : this;
    }

    @Override
    public void run()
    {
      dealer.share();
    }
  }
  // endregion
}

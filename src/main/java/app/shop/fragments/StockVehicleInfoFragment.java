/*
 * Shows one stock vehicle's details, bound to StockCarDetailViewModel, with a collapsing app bar
 * that holds a picture gallery. The vehicle comes from the "CAR_INFO" argument and is passed to
 * loadVehicle. Three view model streams then drive the rest: an adapter stream fills the gallery
 * pager, a gallery-available stream expands or locks the app bar, and an offset stream retints the
 * back icon as the bar collapses. The share menu item calls viewModel.share.
 */
package app.shop.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import androidx.core.view.ViewCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.shop.catalog.StockCarDetailViewModel;
import app.ui.base.BaseFragment;
import app.ui.binding.StockVehicleInfoBinding;

import com.ralvadex.dm.lib.features.news.ui.DisableableAppBarLayoutBehavior;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;

public class StockVehicleInfoFragment extends BaseFragment
{
  private StockVehicleInfoBinding binding;
  /**
   * Bound to the main looper, so posted tint updates run on the UI thread whichever thread the
   * offset stream emits on.
   */
  Handler handler = new Handler(Looper.getMainLooper());

  StockCarDetailViewModel viewModel;

  private void setupToolbar(View root)
  {
    Toolbar toolbar = root.findViewById(ViewIds.toolbar);
    toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);

    toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
  }

  /**
   * The icon gets the light colour while the visible bar height (the height plus the negative
   * offset) is at least twice the minimum height. For example, with height 600 and minimum 112,
   * offsets down to -376 give 224 and the light colour, while -377 gives 223 and the normal
   * colour.
   */
  private void updateAppBarState(int verticalOffset)
  {
    // tint the navigation icon depending on how far the app bar has collapsed
    handler.post(() -> setToolbarIconTint(binding.collapsingToolbar.getHeight()
        + verticalOffset >= ViewCompat.getMinimumHeight(binding.collapsingToolbar) * 2));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Requesting an options menu here lets the fragment receive onOptionsItemSelected for the
    // share action.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(LayoutIds.fragment_stock_vehicle_info, container, false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // After share is called, the item still goes on to the base class, and the base class's result
    // is returned.
    if (item.getItemId() == ViewIds.action_share)
    {
      viewModel.share();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    binding = StockVehicleInfoBinding.bind(view);
    binding.setStockViewModel(viewModel);
    registerViewModel(viewModel);

    // The argument is optional, and without "CAR_INFO" no vehicle is loaded here. When it is
    // present, the stored Serializable must be a StockVehicle for the cast to succeed.
    if (getArguments() != null && getArguments().containsKey("CAR_INFO")) {
      StockVehicle car = (StockVehicle) getArguments().getSerializable("CAR_INFO");
      viewModel.loadVehicle(car);
    }

    registerDisposable(

        viewModel.getAdapterSubjEvent().subscribe(adapter -> setupGallery(adapter)),

        viewModel.getGalleryAvailableSubjEvent().subscribe(this::setAppBarEnabled),

        viewModel.getOffsetChangedSubjEvent().subscribe(verticalOffset -> updateAppBarState(verticalOffset))
    );

    setupToolbar(view);
  }

  /**
   * The pager always gets the adapter. The page listener and the indicator are set up only when
   * there is more than one page, so with zero or one page the indicator is left untouched.
   */
  private void setupGallery(PagerAdapter adapter)
  {
    binding.toolbarInclude.pager.setAdapter(adapter);

    if (adapter.getCount() > 1)
    {
      binding.toolbarInclude.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
      {
        @Override
        public void onPageSelected(int position)
        {
          // Moves the indicator to the selected page each time the user swipes to a new one.
          binding.toolbarInclude.indicator.setCurrentItem(binding.toolbarInclude.pager.getCurrentItem());
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }
      });

      // The indicator is attached and rebuilt after the adapter is set, so it counts the current
      // pages. It then starts on page 0 before being made visible.
      binding.toolbarInclude.indicator.setViewPager(binding.toolbarInclude.pager);
      binding.toolbarInclude.indicator.rebuildIndicators();
      binding.toolbarInclude.indicator.setCurrentItem(0);
      binding.toolbarInclude.indicator.setVisibility(View.VISIBLE);
    }
  }

  private void setToolbarIconTint(boolean light)
  {
    // SRC_ATOP paints the chosen colour over the icon's opaque pixels. light selects
    // toolbar_action_light, and otherwise toolbar_action is used.
    binding.toolbar.getNavigationIcon().setColorFilter(androidx.core.content.ContextCompat.getColor(binding.toolbar.getContext(), light ? ColorResources.toolbar_action_light : ColorResources.toolbar_action), PorterDuff.Mode.SRC_ATOP);
  }

  /**
   * Expands the bar when enabled and collapses it when not, both without animation. When disabled,
   * the layout's behavior must be a DisableableAppBarLayoutBehavior, which is then switched off
   * and has dragging disabled.
   */
  private void setAppBarEnabled(boolean enabled)
  {
    binding.appBarLayout.setExpanded(enabled, false);
    binding.appBarLayout.setActivated(enabled);

    if (!enabled)
    {
      CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
      DisableableAppBarLayoutBehavior behavior = (DisableableAppBarLayoutBehavior) lp.getBehavior();
      behavior.setEnabled(false);
      behavior.disableDragging();
    }
  }
}

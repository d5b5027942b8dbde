/*
 * Shows a catalog vehicle's detail screen, bound to an injected CatalogVehicleViewModel. onCreate
 * starts loading the vehicle from the "CATALOG_VEHICLE" argument before onViewCreated subscribes
 * to the adapter, gallery and offset streams. Emissions that arrive before those subscriptions are
 * not replayed. App bar offsets become a posted check that tints the toolbar icons. viewModel must
 * be set by VehicleInfoInjector before onCreate runs.
 */
package app.catalog.vehicle.info;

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
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.ViewCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ViewIds;
import app.catalog.vehicle.base.CatalogVehicleViewModel;
import app.ui.base.BaseFragment;
import app.ui.binding.FragmentCatalogVehicleInfoBinding;

import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.news.ui.DisableableAppBarLayoutBehavior;

public class VehicleInfoFragment extends BaseFragment {

    /**
     * Package-private so VehicleInfoInjector can assign it.
     */
    CatalogVehicleViewModel viewModel;

    private FragmentCatalogVehicleInfoBinding binding;
    private MenuItem shareMenuItem;
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The share menu is inflated only when the view model allows sharing. Otherwise shareMenuItem
     * stays null, and tintToolbarIcons checks for that.
     */
    private void setupToolbar(View view) {
        final Toolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        if(viewModel.canShare()){
            toolbar.inflateMenu(MenuIds.share);
            toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
            shareMenuItem = toolbar.getMenu().findItem(ViewIds.action_share);
        }
    }

    /**
     * The AppBarLayout offset is 0 when fully expanded and negative while collapsing. With height
     * 600, minimum 112 and offset -300, 300 ≥ 224 gives light icons. With offset -400, 200 < 224
     * gives dark icons. The tint is posted to the main looper, so it runs after the offset
     * callback returns.
     */
    private void scheduleAppBarCheck(int offset){
        handler.post(() -> tintToolbarIcons(binding.collapsingToolbar.getHeight() + offset >=
                ViewCompat.getMinimumHeight(binding.collapsingToolbar) * 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without this argument loadVehicle is never called, and the screen keeps its empty state.
        if (getArguments() != null && getArguments().containsKey("CATALOG_VEHICLE")) {
            viewModel.loadVehicle((CatalogVehicle) getArguments().getSerializable("CATALOG_VEHICLE"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_catalog_vehicle_info, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sharing does not consume the event. The result still comes from the superclass.
        if(id == ViewIds.action_share){
            viewModel.shareVehicle();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = FragmentCatalogVehicleInfoBinding.bind(view);

        binding.setCatalogViewModel(viewModel);

        registerViewModel(viewModel);
        // These subscriptions are registered with the fragment so they are tracked together with
        // the view model.
        registerDisposable(
                viewModel.getAdapterSubjEvent().subscribe(this::setupPager),
                viewModel.getGalleryAvailableSubjEvent().subscribe(this::setAppBarEnabled),
                viewModel.getOffsetChangedSubjEvent().subscribe(this::scheduleAppBarCheck)
        );

        setupToolbar(view);
    }

    private void setupPager(PagerAdapter adapter) {
        binding.galleryLayoutBinding.pager.setAdapter(adapter);
        // The indicator is set up only for two or more photos. With one photo it is left
        // untouched.
        if(adapter.getCount() > 1) {
            binding.galleryLayoutBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                       @Override
                                                       public void onPageScrollStateChanged(int position) {

                                                       }

                                                       @Override
                                                       public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                       }

                                                       @Override
                                                       public void onPageSelected(int position) {
                                                           binding.galleryLayoutBinding.indicator.setCurrentItem(binding.galleryLayoutBinding.pager.getCurrentItem());
                                                       }
                                                   });

            binding.galleryLayoutBinding.indicator.setViewPager(binding.galleryLayoutBinding.pager);
            binding.galleryLayoutBinding.indicator.rebuildIndicators();
            binding.galleryLayoutBinding.indicator.setCurrentItem(0);
            binding.galleryLayoutBinding.indicator.setVisibility(View.VISIBLE);
        }
    }

    // light icons while the visible toolbar height is at least twice its minimum height
    private void tintToolbarIcons(boolean useLightColor){
        binding.toolbar.getNavigationIcon().setColorFilter(
                ContextCompat
                        .getColor(binding.toolbar.getContext(), useLightColor ? ColorResources.toolbar_action_light :
                                ColorResources.toolbar_action),
                PorterDuff.Mode.SRC_ATOP);

        if(shareMenuItem != null) {
            shareMenuItem.getIcon().setColorFilter(
                    ContextCompat
                            .getColor(binding.toolbar.getContext(), useLightColor ? ColorResources.toolbar_action_light :
                                    ColorResources.toolbar_action),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Passing false collapses the bar without animation and disables both scrolling and dragging.
     * Passing true only expands and activates it, and does not undo an earlier disable.
     */
    private void setAppBarEnabled(boolean enabled){
        binding.appBar.setExpanded(enabled, false);
        binding.appBar.setActivated(enabled);
        if(!enabled){
            //disable scrolling
            DisableableAppBarLayoutBehavior behavior =
                    (DisableableAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
            behavior.setEnabled(false);
            behavior.disableDragging();
        }
    }

}

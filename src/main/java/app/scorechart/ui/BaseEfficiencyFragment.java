/*
 * Shared base for the weekly, daily and route efficiency screens, all using one layout.
 * onViewCreated sets up the toolbar, binds the layout to the subclass view model and calls
 * refreshView. refreshView pulls the title, week header, arrow states, period text and chart
 * visibility from that view model. getViewModel is called during view creation, so each subclass
 * injector must have set its view model field before then. shareScreenshot hides parts of the
 * screen, draws the week view and content into one bitmap and hands it to the view model.
 */
package app.scorechart.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.navigation.ScreenPresenter;
import app.ui.base.BaseFragment;
import app.core2.Tagged;
import app.ui.binding.DrivingEfficiencyBinding;
import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;

import com.ralvadex.dm.lib.commons.ui.calendar.WeekView;

public abstract class BaseEfficiencyFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {
    protected WeekView weekView;
    protected View dailyScoreContainer;
    protected TextView scorePeriodText;
    protected Toolbar toolbar;
    /**
     * Package-private so BaseFragmentInjector can assign it. Used by the back button to leave the
     * screen.
     */
    ScreenPresenter settings;

    /**
     * Must return the injected view model. It is used by onViewCreated, refreshView and
     * shareScreenshot.
     */
    protected abstract DrivingEfficiencyBaseViewModel getViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_driving_efficiency, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        weekView = view.findViewById(ViewIds.week_view);
        dailyScoreContainer = view.findViewById(ViewIds.daily_score);
        scorePeriodText = view.findViewById(ViewIds.tvScorePeriod);
        toolbar = view.findViewById(ViewIds.toolbar);
        // This title is a placeholder that refreshView replaces with viewModel.getTitle().
        toolbar.setTitle(ResourceIds.driving_efficiency);
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> {
            analytics.logEvent(ResourceIds.DrivingScore_Main_BackButtonPushed);
            settings.exit();
        });

        toolbar.inflateMenu(MenuIds.share);
        toolbar.setOnMenuItemClickListener(this);

        int toolbarActionColor = ContextCompat.getColor(view.getContext(), ColorResources.toolbar_action);
        // MULTIPLY tints the share icon's pixels with the toolbar action color.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(toolbarActionColor, PorterDuff.Mode.MULTIPLY);
        toolbar.getMenu().findItem(ViewIds.action_share).getIcon().setColorFilter(colorFilter);
        toolbar.getMenu().findItem(ViewIds.action_share)
                .setVisible(false);

        // The binding receives the view model before it is registered and before refreshView reads
        // from it.
        DrivingEfficiencyBinding.bindWithDefault(view).setViewModel(getViewModel());
        getBaseActivity().registerViewModel(getViewModel());
        analytics.logEvent(ResourceIds.DrivingScore_Main_ScreenOpened);
        refreshView();
    }

    protected void refreshView() {
        DrivingEfficiencyBaseViewModel viewModel = getViewModel();
        toolbar.setTitle(viewModel.getTitle());

        if (viewModel.hasHeader()) {
            // Subscribes to the header text and to the left and right arrow states, registering
            // all three disposables together.
            registerDisposable(viewModel.getHeader().subscribe(
                    this::showHeaderText),
                    viewModel.getLeftControlEnabled().subscribe(this::updateLeftControl),
                    viewModel.getRightControlEnabled().subscribe(this::updateRightControl));

            weekView.setOnLeftControlClicked((v) -> viewModel.onLeftControlClicked());
            weekView.setOnRightControlClicked(v -> viewModel.onRightControlClicked());
            weekView.setVisibility(View.VISIBLE);
        } else {
            // With no header, the whole week view is hidden and its arrows get no listeners.
            weekView.setVisibility(View.GONE);
        }

        scorePeriodText.setText(viewModel.getScorePeriod());
        // The chart container is shown only when the view model reports a chart.
        dailyScoreContainer.setVisibility(viewModel.hasChart() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == ViewIds.action_share) {
            shareScreenshot();
            return true;
        }

        // Returning false leaves any other item for other handlers.
        return false;
    }

    // Hides the recommendations, then joins the week header and the content into one bitmap
    public void shareScreenshot() {
        // Views are looked up from the activity, and this local weekView shadows the field.
        final View content = getActivity().findViewById(ViewIds.vgpContent);
        final WeekView weekView = getActivity().findViewById(ViewIds.week_view);
        final View viewRecommendations = getActivity().findViewById(ViewIds.layout_recommendations);
        // Both previous visibilities are saved so they can be restored after capture.
        final int prevWeekControlsVisibility = weekView.getControlsVisibility();
        final int prevRecommendationsVisibility = viewRecommendations.getVisibility();

        // INVISIBLE keeps the arrows' space, so the captured header has the same size as on
        // screen.
        weekView.setControlsVisibility(View.INVISIBLE);

        // The listener waits for the layout pass caused by hiding the recommendations at the end
        // of this method. That way the content is drawn after it has been measured without them.
        // The listener must be registered before that visibility change.
        viewRecommendations.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the capture runs once, not on every later layout.
                viewRecommendations.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Bitmap weekScreenshot = Bitmap.createBitmap(weekView.getWidth(),
                        weekView.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas weekCanvas = new Canvas(weekScreenshot);

                weekView.draw(weekCanvas);

                Bitmap contentScreenshot = Bitmap.createBitmap(content.getWidth(),
                        content.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas contentCanvas = new Canvas(contentScreenshot);
                content.draw(contentCanvas);

                // The output is as wide as the week view and as tall as both captures stacked.
                // Content wider than the week view is clipped.
                Bitmap output = Bitmap.createBitmap(weekScreenshot.getWidth(),
                        weekScreenshot.getHeight() + contentScreenshot.getHeight(), weekScreenshot.getConfig());

                Canvas canvas = new Canvas(output);
                canvas.drawBitmap(weekScreenshot, new Matrix(), null);
                // The content bitmap is placed directly below the week capture, offset by its
                // height.
                canvas.drawBitmap(contentScreenshot, 0, weekScreenshot.getHeight(), null);

                // Visibilities are restored only after both views have been drawn into bitmaps.
                weekView.setControlsVisibility(prevWeekControlsVisibility);
                viewRecommendations.setVisibility(prevRecommendationsVisibility);

                getViewModel().share(weekView.getHeader(), output);
            }
        });

        viewRecommendations.setVisibility(View.GONE);
    }

    protected void showHeaderText(String text) {
        weekView.setHeaderText(text);
    }

    protected void updateRightControl(final Tagged<Boolean> event) {
        // Either event sets the visibility of both arrows together, so the most recent event
        // decides it. event.value then enables or disables just this side.
        weekView.setControlsVisibility(event.flag ? View.VISIBLE : View.GONE);
        weekView.setRightControlEnabled(event.value);
    }

    protected void updateLeftControl(final Tagged<Boolean> event) {
        weekView.setControlsVisibility(event.flag ? View.VISIBLE : View.GONE);
        weekView.setLeftControlEnabled(event.value);
    }
}

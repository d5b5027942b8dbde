/*
 * Date-range picker screen. The subclass supplies a PeriodViewModel, which also acts as the day
 * picker's controller. Three streams from the view model drive the screen: the current period sets
 * the picker's selection, a change flag shows or hides the apply button, and an emptiness flag
 * sets the reset item. Apply stores the picker's first and last day, the close icon only cancels,
 * and reset clears the period.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base2.PeriodViewModel;
import devicestate.ui.DeviceFeedFormatter;

import com.ralvadex.dm.lib.commons.model.Period;
import com.ralvadex.dm.lib.commons.ui.calendar.vertical.MonthAdapter;
import com.ralvadex.dm.lib.commons.ui.calendar.vertical.VerticalDayPickerView;

import timber.log.Timber;

public abstract class PeriodSelectFragment extends BaseFragment {

	private VerticalDayPickerView dayPicker;
	private View applyButton;

	private MenuItem resetMenuItem;

	protected abstract PeriodViewModel getViewModel();

	protected PeriodViewModel viewModel;

	/**
	 * Stores the selection and then calls cancel, the same call the close icon makes.
	 */
	protected void applySelection() {

		MonthAdapter.SelectedDays selection = dayPicker.getSelectedDays();

		viewModel.setPeriod(selection.getFirstDay(), selection.getLastDay());
		viewModel.cancel();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragment_period_select, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		Toolbar toolbar = view.findViewById(ViewIds.toolbar);
		toolbar.inflateMenu(LayoutIds2.filter_reset);
		resetMenuItem = toolbar.getMenu().findItem(ViewIds.action_reset);

		applyButton = view.findViewById(ViewIds.apply);
		dayPicker = view.findViewById(ViewIds.pickerView);

		// getViewModel is called once and cached. Registering it lets BaseFragment.onDestroy shut
		// it down.
		viewModel = getViewModel();

		registerViewModel(viewModel);

		toolbar.setTitle(getTitleRes());
		toolbar.setNavigationIcon(DrawableIds.ic_close);

		// Closing via the toolbar discards rather than confirming.
		toolbar.setNavigationOnClickListener((v) -> viewModel.cancel());

		toolbar.setOnMenuItemClickListener((MenuItem item) -> {
			if (item.getItemId() == ViewIds.action_reset) {
				viewModel.clearPeriod();
				// Returns true only for reset, marking that click as handled. Other items return
				// false.
				return true;
			}
			return false;
		});

		applyButton.setOnClickListener((v) -> applySelection());

		dayPicker.setController(viewModel);

		// Each subscription runs on the thread the view model emits on. Errors are only logged.
		registerDisposable(viewModel.observeChanges()
				.subscribe(this::showPeriod, Timber::d));

		registerDisposable(viewModel.observePeriodChanged()
				.subscribe(this::setApplyVisible, Timber::d));

		registerDisposable(viewModel.observeIsEmpty()
				.subscribe(this::setResetEnabled, Timber::d));
	}

	protected int getTitleRes() {
		return ResourceIds.title_choose_period;
	}

	protected void setApplyVisible(boolean visible) {
		applyButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * For an empty period the picker is cleared and setResetEnabled(true) is called. Because that
	 * method inverts its argument, the reset item ends up disabled.
	 */
	protected void showPeriod(Period period) {

		if (period.isEmpty()) {
			dayPicker.clearSelectedDays();

			setResetEnabled(true);
		} else {
			dayPicker.setSelectedDateRange(period.first, period.second);

			setResetEnabled(false);
		}
	}

	/**
	 * The parameter works as "the period is empty". For example, true sets the item disabled and
	 * passes false to highlightText. The title is rebuilt each time from its current text.
	 */
	protected void setResetEnabled(boolean enabled) {

		resetMenuItem.setTitle(DeviceFeedFormatter.highlightText(getActivity(), resetMenuItem.getTitle().toString(), !enabled));
		resetMenuItem.setEnabled(!enabled);
	}
}

/*
 * Shows the screen after a failed membership plan step, with a navigation button that acts as back
 * and a support button. On view creation it registers its injected view model, calls init, and
 * subscribes to two streams. The data state drives the data container, and working days open a
 * dialog listing support hours. The support button forwards to the view model's onContactClick.
 */
package app.membership.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.membership.presenter.SupportViewModel;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.text.util.DateTimeFormats;
import app.ui.base.BaseFragment;

import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.sys.models.WorkingDay;

import java.util.List;

public class MembershipPlansFailFragment extends BaseFragment {

  /**
   * Set by MembershipPlansFailFragmentInjector when the factory creates the fragment;
   * package-private so the injector can assign it.
   */
  SupportViewModel viewModel;

  private DataContainer dataContainer;
  private Button supportButton;

  protected void showSupportErrorDialog(List<WorkingDay> workingDays) {
    AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
    builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_call_time_disabled));
    builder.setIconColor(getContext().getResources().getColor(ColorResources.ic_strong));
    builder.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.screen_bg));
    builder.setTitle(getContext().getString(ResourceIds.settings_customer_support_error_title));
    // The description is built from the working days just received, so the dialog lists exactly
    // those days.
    builder.setDescription((CharSequence) buildWorkingHoursMessage(workingDays));
    builder.setPositiveText(ResourceIds.got_it);

    builder.build().show();
  }

  protected void onSupportClick() {
    viewModel.onContactClick();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragment_membership_plans_fail, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Registered with the base fragment before init is called and before any stream is subscribed.
    registerViewModel(viewModel);

    dataContainer = view.findViewById(ViewIds.dataContainer);
    supportButton = view.findViewById(ViewIds.btn_support);
    // The navigation button runs the activity's own back handling instead of a view model action.
    view.findViewById(ViewIds.btn_nav).setOnClickListener(v -> getBaseActivity().onBackPressed());

    supportButton.setOnClickListener(v -> onSupportClick());

    viewModel.init();

    // Both subscriptions are passed to registerDisposable together, after init.
    registerDisposable(
        viewModel.getDataState().subscribe(this::renderDataState),
        viewModel.getWorkingDays().subscribe(this::showSupportErrorDialog)
    );
  }

  protected void renderDataState(DataState dataState) {
    dataContainer.setDataState(dataState);
  }

  /**
   * An empty list gives only the error message and one trailing newline. Each day's line takes the
   * short day name, the start and end times of day, and the start time's zone.
   */
  protected String buildWorkingHoursMessage(List<WorkingDay> workingDays) {
    StringBuilder sb = new StringBuilder();
    // The error message comes first on its own line, then one line per day in the list's order.
    sb.append(getContext().getString(ResourceIds.settings_customer_support_error_message));
    sb.append('\n');

    // For two days the result has three lines, each ending in a newline.
    for (WorkingDay day : workingDays) {

      sb.append(getContext().getString(ResourceIds.customer_service_working_hours,
          WorkHoursFormatter.getShortDayName(day.getDayOfWeek()),
          DateTimeFormats.formatTimeOfDay(day.getStartTime().toLocalTime()),
          DateTimeFormats.formatTimeOfDay(day.getEndTime().toLocalTime()),
          DateTimeFormats.formatTimeZone(day.getStartTime().getOffset())));

      sb.append('\n');
    }

    return sb.toString();
  }
}

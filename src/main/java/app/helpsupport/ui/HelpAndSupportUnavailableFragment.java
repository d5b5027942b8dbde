/*
 * Shows the support schedule while support is closed: a list of work days and, when known, the UTC
 * shift. It subscribes to schedule events that replay the latest value, so a schedule loaded
 * before this screen opened appears at once. The close button exits through the navigator.
 */
package app.helpsupport.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.adapter.CompositeAdapter;
import app.helpsupport.model.HelpAndSupportViewModel;
import app.helpsupport.model.WorkScheduleInfo;
import app.navigation.ScreenPresenter;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.features.dealers.adapters.WorkDayAdapter;

import java.text.DecimalFormat;

public class HelpAndSupportUnavailableFragment extends BaseFragment {

  HelpAndSupportViewModel viewModel;
  ScreenPresenter navigator;

  private RecyclerView workDaysList;
  private CompositeAdapter workDaysAdapter;
  private ImageView closeButton;
  private TextView utcShiftView;

  /**
   * Positive numbers get a plus sign and negative numbers a minus, with no fraction digits, so 3
   * becomes +3 and -5 becomes -5.
   */
  private DecimalFormat hoursFormat = new DecimalFormat("+#,##0;-#");

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragment_help_and_support_unavailable, container, false);
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);

    closeButton = (ImageView) v.findViewById(ViewIds.iv_close);
    closeButton.setOnClickListener(clk -> navigator.exit());
    utcShiftView = v.findViewById(ViewIds.tv_utc_shift);

    // Must run before the subscription below, because the replayed schedule can arrive during
    // subscribe and showWorkDays needs the adapter.
    setupWorkDaysList();

    registerDisposable(
        viewModel.getCustomerSupportEventObservable().subscribe(this::showWorkDays)
    );
  }

  private void showWorkDays(WorkScheduleInfo info) {
    workDaysAdapter.setItems(new ObservableList(info.getWorkDays()));
    // An empty text leaves the shift view unchanged. Any other text is parsed as a number before
    // formatting.
    if (!info.getUtc().isEmpty()) {
      utcShiftView.setText(String.format(getString(ResourceIds.settings_current_utc),
          hoursFormat.format(Double.valueOf(info.getUtc()))));
    }
  }

  protected void setupWorkDaysList() {
    // getView is already set here because this runs from onViewCreated, after onCreateView
    // returned the layout.
    workDaysList = (RecyclerView) getView().findViewById(ViewIds.rv_work_days);
    workDaysAdapter = new CompositeAdapter();
    workDaysAdapter.registerRenderer(
        new WorkDayAdapter(getBaseActivity(), 16));

    workDaysList.setHasFixedSize(false);
    workDaysList.setLayoutManager(new LinearLayoutManager(getContext()));
    // Turns off splitting of touch events across child rows, so one gesture stays with one row.
    workDaysList.setMotionEventSplittingEnabled(false);

    workDaysList.setAdapter(workDaysAdapter);
  }
}

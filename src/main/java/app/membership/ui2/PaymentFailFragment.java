/*
 * Shows the payment-failure screen with retry and contact-support actions. onViewCreated registers
 * the view model, wires the buttons, subscribes to the data-state and working-days streams, and
 * only then calls init. Each working-days emission opens an alert dialog whose description lists
 * the support hours, one line per day.
 */
package app.membership.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.text.util.DateTimeFormats;
import app.membership.presenter.CustomerSupportViewModel;
import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.dealers.WorkHoursFormatter;
import com.ralvadex.dm.lib.features.sys.models.WorkingDay;

import java.util.List;

public class PaymentFailFragment extends BaseFragment {
    CustomerSupportViewModel viewModel;

    private DataContainer dataContainer;
    private Button supportButton;
    private Button retryButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_membership_payment_fail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);

        dataContainer = view.findViewById(ViewIds.dataContainer);
        supportButton = view.findViewById(ViewIds.btn_support);
        retryButton = view.findViewById(ViewIds.btn_try);

        view.findViewById(ViewIds.btn_nav).setOnClickListener((l) -> getBaseActivity().onBackPressed());
        supportButton.setOnClickListener((l) -> contactSupport());
        retryButton.setOnClickListener((l) -> retryPayment());

        registerDisposable(
                viewModel.getDataState().subscribe(this::showDataState),
                viewModel.getWorkingDays().subscribe(this::showSupportError)
        );
        // init is called after the subscriptions are registered, so any values emitted while it
        // runs already have handlers.
        viewModel.init();
    }

    protected void contactSupport() {
        viewModel.onSupportClick();
    }

    protected void retryPayment() {
        viewModel.onPayClick();
    }

    protected void showDataState(DataState dataState) {
        dataContainer.setDataState(dataState);
    }

    protected void showSupportError(List<WorkingDay> workingDays) {
        // A new dialog is built and shown for each working-days emission.
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
        builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_call_time_disabled));
        builder.setIconColor(getContext().getResources().getColor(ColorResources.ic_strong));
        builder.setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.screen_bg));
        builder.setTitle(getContext().getString(ResourceIds.settings_customer_support_error_title));
        builder.setDescription(buildSupportMessage(workingDays));
        builder.setPositiveText(ResourceIds.got_it);
        AppDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Starts with the error message and a newline, then appends one formatted line per working
     * day, each ending in a newline. An empty list yields just the message plus one newline. Two
     * days yield three lines, with a trailing newline after the last.
     */
    protected String buildSupportMessage(List<WorkingDay> workingDays) {
        StringBuilder message = new StringBuilder();
        message.append(getContext().getString(ResourceIds.settings_customer_support_error_message));
        message.append('\n');
        for (WorkingDay day : workingDays) {
            // Each line fills customer_service_working_hours with the full day name, the local
            // start and end times, and the zone taken from the start time's offset. Precondition:
            // start and end times are non-null.
            message.append(getContext().getString(
                    ResourceIds.customer_service_working_hours,
                    WorkHoursFormatter.getFullDayName(day.getDayOfWeek()),
                    DateTimeFormats.formatTime(day.getStartTime().toLocalTime()),
                    DateTimeFormats.formatTime(day.getEndTime().toLocalTime()),
                    DateTimeFormats.formatTimeZone(day.getStartTime().getOffset())
                    ));
            message.append('\n');
        }

        return message.toString();
    }
}

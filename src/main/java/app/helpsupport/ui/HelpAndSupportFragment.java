/*
 * Shows the help and support menu. It inflates the layout, points the toolbar's navigation icon at
 * the sidebar, and binds view model state to the views. The data state drives the container's
 * loading, content or error display, and the availability flags show or hide the FAQ and customer
 * support rows. Each click goes straight to a view model handler. The injector must set viewModel
 * before onViewCreated runs, because that method reads it at once.
 */
package app.helpsupport.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.helpsupport.model.HelpAndSupportViewModel;
import app.navigation.ScreenPresenter;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.DataContainer;

import timber.log.Timber;

public class HelpAndSupportFragment extends BaseFragment {

  /**
   * Package-private so the injector in the same package can assign these fields directly.
   */
  HelpAndSupportViewModel viewModel;
  ScreenPresenter navigator;

  private View faqView;
  private View eulaView;
  private CustomTextView customerSupportView;
  private CustomTextView feedbackView;

  public HelpAndSupportFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragment_help_and_support, container, false);
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);

    Toolbar toolbar = (Toolbar) v.findViewById(ViewIds.toolbar);
    if (toolbar != null) {
      toolbar.setTitle(ResourceIds.nav_help_and_support);
      toolbar.setNavigationIcon(getBaseActivity().getNavigationIconRes());
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          getBaseActivity().getSidebar().open();
        }
      });
    }

    registerViewModel(viewModel);

    DataContainer container = (DataContainer) v.findViewById(ViewIds.dataContainer);
    faqView = v.findViewById(ViewIds.settingsFaq);
    eulaView = v.findViewById(ViewIds.settingsEula);
    customerSupportView = (CustomTextView) v.findViewById(ViewIds.customerSupport);
    feedbackView = (CustomTextView) v.findViewById(ViewIds.appFeedback);

    // Each subscription is registered for disposal. Only the data-state one supplies an error
    // handler, which logs through Timber.
    registerDisposable(
        viewModel.dataState.observe()
            .subscribe(container::setDataState, Timber::d),
        viewModel.isPrivatePolicyAvailable().subscribe(this::onPrivacyPolicyAvailableChanged),
        viewModel.isCustomerSupportAvailable().subscribe(this::setCustomerSupportVisible),
        viewModel.isCustomerSupportActive().subscribe(this::onCustomerSupportActiveChanged),
        viewModel.isFaqAvailable().subscribe(this::setFaqVisible)
    );

    // The retry button reruns all three loads, not just the one that failed.
    v.findViewById(ViewIds.retryButton).setOnClickListener(click -> viewModel.retry());

    faqView.setOnClickListener(click -> viewModel.onFAQClick());
    eulaView.setOnClickListener(click -> viewModel.onEULAClick());
    customerSupportView.setOnClickListener(click -> viewModel.onCustomerSupportClick());
    feedbackView.setOnClickListener(click -> viewModel.onAppFeedbackClick());
  }

  protected void setFaqVisible(boolean value) {
    // GONE removes the row from layout, so no blank space is left where it was.
    faqView.setVisibility(value ? View.VISIBLE : View.GONE);
  }

  protected void setCustomerSupportVisible(boolean value) {
    customerSupportView.setVisibility(value ? View.VISIBLE : View.GONE);
  }

  /**
   * Both hooks are observed but do nothing here; being protected, a subclass can override them to
   * react.
   */
  protected void onCustomerSupportActiveChanged(boolean value) {
  }

  protected void onPrivacyPolicyAvailableChanged(boolean value) {
  }
}

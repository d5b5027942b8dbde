/*
 * Read-only view of an insurance request whose toolbar actions (up, delete, share) all go to the
 * injected FileAttachViewModel. onViewCreated binds that view model as the form model, registers
 * it, passes an optional service id from the arguments, and rebuilds the menu on each completion
 * event. The view model must be injected by InsuranceInfoInjector before the view is created.
 */
package c.c.a.a.w.m.insuranceviews;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.binding.FormBaseBinding;
import app.insurance.screens.InsuranceDetailsPresenter;
import app.insurance.dealer.FileAttachViewModel;
import app.services.ui.RequestFragmentBase;

public class InsuranceInfoFragment extends RequestFragmentBase {
    FileAttachViewModel viewModel;
    InsuranceDetailsPresenter detailsModel;

    @Override
    protected int getContentLayoutRes() {
        return LayoutIds.fragment_insurance_info;
    }

    @Override
    protected int getTitleRes() {
        return ResourceIds.service_insurance;
    }

    @Override
    protected void onNavigateUp() {
        viewModel.back();
    }

    @Override
    protected void onDeleteRequested() {
        viewModel.delete();
    }

    @Override
    protected void onShareRequested() {
        viewModel.share();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FormBaseBinding binding = DataBindingUtil.bind(getContent());
        binding.setFormModel(viewModel);
        registerViewModel(viewModel);
        if (getArguments() != null)
        {
            // The id is optional: with no arguments, or no KEY_SERVICE_ID entry, the view model is
            // left without a service id.
            String serviceId = getArguments().getString("KEY_SERVICE_ID");
            if (serviceId != null)
            {
                viewModel.setServiceId(serviceId);
            }
        }
        // The request id is read again on each completion event, so any id set since the view was
        // created is used: the menu is there once the request exists.
        registerDisposable(
                viewModel.isCompletedObservable()
                        .subscribe(completed -> setupMenu(
                                viewModel.presenter.getRequestId() != null,
                                completed
                                )
                        )
        );
    }
}

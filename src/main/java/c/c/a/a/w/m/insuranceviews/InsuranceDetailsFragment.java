/*
 * Edit screen for insurance details that forwards user actions to an injected FileAttachViewModel
 * and shows photo attachments through an AttachViewModel. onViewCreated wires the binding and
 * subscribes to the view model's save-enabled and picker-request streams. A PERIOD request opens
 * the period picker, and the chosen value goes back through onPeriodSelected. Save and cancel call
 * acceptDetails and back on the same view model. Both view model fields are assigned by
 * InsuranceDetailsInjector and must be set before onViewCreated runs.
 */
package c.c.a.a.w.m.insuranceviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.AttrIds;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.PluralsIds;
import app.resources.ResourceIds;
import app.ui.adapter.ItemAdapter;
import app.ui.dialog.ItemPickerDialog;
import app.attach.AttachEventHandler;
import app.attach.viewmodel.AttachViewModel;
import app.ui.base.BaseEditFragment;
import app.ui.binding.FileAttachBinding2;
import app.insurance.dealer.FileAttachViewModel;

import java.util.ArrayList;

public class InsuranceDetailsFragment extends BaseEditFragment {

    FileAttachViewModel viewModel;
    AttachViewModel photoModel;

    @Override
    public void cancel() {
        viewModel.back();
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.fragment_insurance_details;
    }

    @Override
    protected int getTitleRes() {
        return ResourceIds.insurance_details;
    }

    public void showPeriodPicker() {
        // Period choices come from an integer array resource and are boxed into a list because the
        // picker takes an Observable of a List.
        final int[] periods = getContext().getResources().getIntArray(AttrIds.insurance_periods);
        final ArrayList<Integer> periodsList = new ArrayList<>();
        for (int period : periods) {
            periodsList.add(period);
        }
        final ItemPickerDialog<Integer> picker = new ItemPickerDialog<>(
                getContext(),
                new ItemAdapter<Integer>(getContext(), null) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        Context context = parent.getContext();
                        View view = LayoutInflater.from(context).inflate(
                                LayoutIds.item_text_only,
                                parent,
                                false
                                );

                        // The period is both the quantity that picks the plural form and the
                        // number formatted into it. So 1 and 12 can get different wording, each
                        // showing its own number.
                        String name = context.getResources().getQuantityString(
                                PluralsIds.months_plurals,
                                getItem(position),
                                getItem(position)
                                );
                        DataBindingUtil.bind(view).setVariable(BindingIds.text, name);
                        return view;
                    }
                },
                io.reactivex.Observable.just(periodsList),
                getContext().getString(ResourceIds.due_period)
        );
        picker.setListener(new ItemPickerDialog.ChoiceListener<Integer>() {
            @Override
            public void onAction() {
                // silence is golden
            }

            @Override
            public void onItemSelected(Integer item) {
                viewModel.onPeriodSelected(item);
            }
        });
        picker.show();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FileAttachBinding2 binding = DataBindingUtil.bind(getContent());
        binding.setFileAttachViewModel(viewModel);
        analytics.logEvent(ResourceIds.Insurance_InsuranceDetails_ScreenOpened);
        binding.fileAttachView.setVm(photoModel);

        // All three subscriptions are handed to registerDisposable together. Save-enabled and
        // picker updates are moved to the main thread because they change the save state and open
        // a dialog.
        registerDisposable(
                new AttachEventHandler(photoModel, getActivity()).observeEvents(),
                viewModel.observeSaveEnabled()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::setSaveEnabled),
                viewModel.observePickerRequests()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((io.reactivex.functions.Consumer<FileAttachViewModel.PickerType>) type -> {
                                       // Only PERIOD opens a picker, and any other type is
                                       // ignored. Errors from the request stream are logged at
                                       // debug level through Timber.
                                       switch (type) {
                                           case PERIOD:
                                               showPeriodPicker();
                                               break;
                                       }
                                   },
                            (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::d
                        )
        );
    }

    @Override
    public void save() {
        viewModel.acceptDetails();
    }
}

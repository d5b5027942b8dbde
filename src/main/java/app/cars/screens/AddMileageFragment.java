/*
 * Edit screen for a vehicle's mileage that works through the shared AddCarViewModel. It prefills
 * the field from the current vehicle and keeps the save action enabled only while the text is
 * valid. Save and cancel are passed to the view model.
 */
package app.cars.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.R;
import app.cars.viewmodel.AddCarViewModel;
import app.ui.base.BaseEditFragment;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.google.android.material.textfield.TextInputEditText;

import timber.log.Timber;

public class AddMileageFragment extends BaseEditFragment {
    TextInputEditText mileageInput;

    /**
     * AddMileageMembersInjector sets this to the same AddCarViewModel type that the add-car form
     * uses.
     */
    AddCarViewModel presenter;

    @Override public void cancel() {
        presenter.onMileageCancel();
    }

    @Override public void save() {
        // The analytics event is logged before the save call, so it is recorded even if saving
        // then fails.
        analytics.logEvent(R.string.DAF_InputMileage_SaveButtonPushed);

        // The raw text is passed on unchanged, and parsing is left to the view model.
        presenter.onMileageSave(mileageInput.getText().toString());
    }

    @Override protected int getContentLayoutId() {
        return R.layout.fragment_add_mileage;
    }

    @Override protected int getTitleRes() {
        return R.string.add_mileage_title;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.mileageTitle)).setText(presenter.getMileageTitle());

        mileageInput = view.findViewById(R.id.edit_mileage);
        // The field is prefilled only when the vehicle has a mileage, and the view model formats
        // it for display.
        if (presenter.getVehicle().getValue().getMileage() != null) {
            mileageInput.setText(presenter.formatMileage(presenter.getVehicle().getValue().getMileage()));
        }

        // enable saving only while the typed mileage is valid
        registerDisposable(RxTextView.textChanges(mileageInput)
                .map(CharSequence::toString)
                .map(s -> presenter.isMileageValid(s))
                .onErrorReturn(error -> false)
                .subscribe(isValid -> {
                    // RxTextView emits the current text on subscribe, so the save state matches
                    // the prefilled value at once. An exception from isMileageValid becomes one
                    // final false, which disables save.
                    setSaveEnabled(isValid);
                }, Timber::d));
    }
}

/*
 * Runs the edit screen for changing the phone number on top of a base edit fragment. The title and
 * content layout come from resources, and save and cancel are forwarded to the injected phone
 * input view model. Once the view exists, the content group is bound to the view model, and a
 * property callback copies the view model's saveEnabled value into the fragment's save control
 * whenever it changes.
 */
package features.phonechange;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseEditFragment;
import app.ui.binding.ModelBinding;

public class PhoneChangeFragment extends BaseEditFragment {

    PhoneInputViewModel viewModel;

    @Override
    protected int getTitleRes() {
        return ResourceIds.phone_changing_title;
    }


    @Override
    public void save() {
        viewModel.onSave();
    }


    @Override
    public void cancel() {
        viewModel.onCancel();
    }


    @Override
    protected int getContentLayoutId() {
        return LayoutIds.fragment_phone_change;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View group = view.findViewById(ViewIds.vgpPhoneChange);
        // Only the phone-change group inside the content is bound, not the whole fragment view.
        ModelBinding binding = DataBindingUtil.bind(group);
        binding.setModel(viewModel);

        viewModel.saveEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // propertyId is ignored, so any change notification re-reads the flag and passes its
            // current value on.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setSaveEnabled(viewModel.saveEnabled.get());
            }
        });
    }

}

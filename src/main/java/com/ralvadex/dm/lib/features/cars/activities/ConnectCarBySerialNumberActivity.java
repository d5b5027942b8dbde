/*
 * Lets the user type or scan a device serial number to connect a vehicle. newIntent optionally
 * attaches the vehicle, and onCreate reads it back, creates SerialActivationViewModel, binds it to
 * the layout and adds a tinted camera icon at the end of the input field. A tap on that icon logs
 * an analytics event and asks the view model to open the scanner. The scan result comes back
 * through onActivityResult, is parsed with the ZXing IntentIntegrator and is passed to setSerial.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.binding.ActionFormBinding;
import app.cars.viewmodel.SerialActivationViewModel;
import app.text.util.ViewUtils;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class ConnectCarBySerialNumberActivity extends ConnectCarBaseActivity {

    /**
     * Created in onCreate rather than supplied from outside, so it exists only after that method
     * runs.
     */
    SerialActivationViewModel viewModel;

    public static Intent newIntent(Context context, UserVehicle userVehicle) {
        Intent intent = new Intent(context, ConnectCarBySerialNumberActivity.class);
        // A null vehicle adds no extra, and onCreate then reads it back as null.
        if (userVehicle != null) {
            intent.putExtra("user_vehicle", userVehicle);
        }
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_input_serial_number;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that do not belong to the scanner.
        // getContents is null when the scan was cancelled, which leaves the current serial
        // unchanged.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            final String carSerialString = result.getContents();
            if (carSerialString != null)
                viewModel.setSerial(carSerialString);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserVehicle userVehicle =
                getIntent() != null && getIntent().hasExtra("user_vehicle")
                        ? (UserVehicle) getIntent().getSerializableExtra("user_vehicle")
                        : null;

        viewModel = new SerialActivationViewModel(this);
        // The vehicle, possibly null, is given to the view model before it is registered and
        // bound.
        viewModel.setVehicle(userVehicle);
        registerViewModel(viewModel);

        DataBindingUtil.bind(getContentView()).setVariable(BindingIds.viewModelId, viewModel);

        Drawable cameraDrawable = AppCompatResources.getDrawable(this, DrawableIds.ic_add_photo_small);
        // The icon is tinted with the ic_strong color before it is placed in the field.
        ViewUtils.tintDrawable(cameraDrawable, getResources().getColor(ColorResources.ic_strong));

        ActionFormBinding binding = DataBindingUtil.bind(getContentView());
        // The icon is placed in the end (right) slot, index 2 of getCompoundDrawables, which is
        // the slot the touch listener measures.
        binding.inputField.setCompoundDrawablesWithIntrinsicBounds(null, null, cameraDrawable, null);

        EditText inputEditText = binding.inputField;
        // A tap on the trailing drawable opens the QR scanner
        inputEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The tap's raw screen x is compared with the field's right edge minus the icon
                // width. For example, with a right edge of 1000 and an icon 48 wide, a release at
                // x of 952 or more counts as an icon tap.
                if (event.getRawX() >= inputEditText.getRight() - inputEditText.getCompoundDrawables()[2]
                        .getBounds().width()) {
                    analytics.logEvent(ResourceIds.DAF_BySerial_QRButtonPushed);
                    viewModel.openScanner();
                    return true;
                }
            }
            // Any other touch returns false, so normal editing such as focus and cursor placement
            // still works.
            return false;
        });
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}

/*
 * Abstract binding base for the test drive registration form hosted in a FrameLayout. It exposes
 * the frame and keeps a TestDriveRegistrationPresenter for subclasses to bind, with no setter
 * declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

public abstract class TestDriveBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frame;
    // variables
    @Nullable
    protected TestDriveRegistrationPresenter TestDrivePresenter;

    protected TestDriveBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}

/*
 * Keeps a settings screen's five switches in step with an InboxSettingsPresenter and a
 * VehicleSettingsViewModel in both directions. Setters and observable callbacks only raise bits in
 * dirtyFlags and request a rebind. executeBindings then reads the presenter's four flags and the
 * view model's two ObservableBoolean fields, checks the switches and sets the fifth switch's
 * visibility. On the full pass it also attaches listeners. Those listeners carry user taps back:
 * switches one to four through InverseBindingListener.onChange, and switch five through
 * CheckedChangeListener into _internalCallbackOnCheckedChanged.
 */
package app.ui.binding;

import app.generated.callback.CheckedChangeListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.resources.BR;
import app.inbox.settings.InboxSettingsPresenter;
import app.inbox.settings.VehicleSettingsViewModel;

/**
 * Binds five switches from two variables, a presenter and a view model. Dirty bits: 0x1
 * vehicleAdminConsent, 0x2 presenter, 0x4 membershipConsent, 0x8 view model, 0x10 full invalidation. The first
 * four switches write back to the presenter; the fifth reports to the view model.
 */
public class SwitchSettingsBinding extends DualModelBinding implements CheckedChangeListener.Listener {
    /**
     * After construction it is read and written only under this binding's lock. executeBindings is
     * the only place that clears it.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    /**
     * Created in the constructor and attached once, on the full pass. Each one reads its switch's
     * checked state and hands it to the presenter.
     */
    private InverseBindingListener firstSwitchListener;
    private InverseBindingListener fourthSwitchListener;
    private InverseBindingListener secondSwitchListener;
    private InverseBindingListener thirdSwitchListener;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private static final IncludedLayouts sIncludes = null;
    private final SwitchCompat switchOne;
    private final SwitchCompat switchFive;
    private final SwitchCompat switchFour;
    private final SwitchCompat switchThree;
    private final SwitchCompat switchTwo;
    private static final SparseIntArray sViewsWithIds = null;

    public SwitchSettingsBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 6 is the view count: the root layout, then switches one to five, in the array order
        // the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, SwitchSettingsBinding.sIncludes, SwitchSettingsBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so changes that arrive while views are
        // being written set bits for the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final InboxSettingsPresenter presenter = this.presenter;
        final VehicleSettingsViewModel viewModel = this.viewModel;
        boolean isPersonalOffersEnabled = false;
        boolean isRequestStatusEnabled = false;
        boolean isDealerChatEnabled = false;
        boolean isAdminOk = false;
        boolean isSpecialOffersEnabled = false;
        int visibilityLocalValue = 0;
        // 0x12 is the presenter bit or full invalidation. With a null presenter all four values
        // stay false, which unchecks switches one to four.
        if ((dirtyFlags & 0x12L) != 0x0L && presenter != null) {
            isPersonalOffersEnabled = presenter.isPersonalOffersEnabled();
            isRequestStatusEnabled = presenter.isRequestStatusEnabled();
            isDealerChatEnabled = presenter.isDealerChatEnabled();
            isSpecialOffersEnabled = presenter.isSpecialOffersEnabled();
        }
        // 0x1d groups every input that feeds switch five: either observable, the view model or
        // full invalidation. A presenter-only change (0x2) skips this block.
        if ((dirtyFlags & 0x1dL) != 0x0L) {
            // 0x19 is vehicleAdminConsent, the view model or full invalidation. Registering slot 0 on the
            // current observable (or null) moves the listener to whatever the view model now
            // holds.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                ObservableBoolean observable = null;
                if (viewModel != null) {
                    observable = viewModel.vehicleAdminConsent;
                }
                this.updateRegistration(0, observable);
                boolean showSwitch = false;
                if (observable != null) {
                    showSwitch = observable.get();
                }
                if ((dirtyFlags & 0x19L) != 0x0L) {
                    dirtyFlags |= ((showSwitch ? 64L : 32L));
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so switch five is removed from layout,
                // not just hidden, when the consent is false or missing.
                visibilityLocalValue = (showSwitch ? 0 : 8);
            }
            // 0x1c is membershipConsent, the view model or full invalidation. Slot 2 is re-registered
            // each time for the same reason as slot 0.
            if ((dirtyFlags & 0x1cL) != 0x0L) {
                ObservableBoolean observable2 = null;
                if (viewModel != null) {
                    observable2 = viewModel.membershipConsent;
                }
                this.updateRegistration(2, observable2);
                if (observable2 != null) {
                    isAdminOk = observable2.get();
                }
            }
        }
        // For example, setPresenter alone leaves 0x2, which passes this check. Switches one to
        // four are rechecked while switch five keeps its state and visibility.
        if ((dirtyFlags & 0x12L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchOne, isSpecialOffersEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switchTwo, isPersonalOffersEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switchThree, isDealerChatEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switchFour, isRequestStatusEnabled);
        }
        // 0x10 is only set on full invalidation, so the listeners are attached then
        if ((dirtyFlags & 0x10L) != 0x0L) {
            CompoundButtonBindingAdapter.setListeners(this.switchOne, (CompoundButton.OnCheckedChangeListener)null, this.firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.switchTwo, (CompoundButton.OnCheckedChangeListener)null, this.secondSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.switchThree, (CompoundButton.OnCheckedChangeListener)null, this.thirdSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.switchFour, (CompoundButton.OnCheckedChangeListener)null, this.fourthSwitchListener);
            // Switch five gets a plain change listener and no inverse listener, so its state is
            // not written back through two-way binding.
            CompoundButtonBindingAdapter.setListeners(this.switchFive, this.checkedChangeListener, (InverseBindingListener)null);
        }
        // isAdminOk holds membershipConsent here. A null view model or observable leaves it false,
        // which unchecks switch five.
        if ((dirtyFlags & 0x1cL) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchFive, isAdminOk);
        }
        // Visibility is only touched when the vehicleAdminConsent inputs changed; otherwise the last value
        // stays in place.
        if ((dirtyFlags & 0x19L) != 0x0L) {
            this.switchFive.setVisibility(visibilityLocalValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 sets only the full-invalidation bit, which every mask in executeBindings
            // includes. One pass therefore refreshes all switches and attaches the listeners.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    private SwitchSettingsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        // 4 is the number of observable slots: 0 vehicleAdminConsent, 1 presenter, 2 membershipConsent, 3 view
        // model. These match the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, view, 4);
        // -1 sets every bit until invalidateAll below narrows the flags to 0x10.
        this.dirtyFlags = -1L;
        // The four listeners are built before invalidateAll so they exist when the first pass
        // attaches them. A null presenter turns a tap into a no-op.
        this.firstSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean switchOneIsChecked = SwitchSettingsBinding.this.switchOne.isChecked();
                final InboxSettingsPresenter presenter = SwitchSettingsBinding.this.presenter;
                final int n = (presenter != null) ? 1 : 0;
                if (n != 0) {
                    presenter.changeSpecialOffers(switchOneIsChecked);
                }
            }
        };
        this.secondSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean switchTwoIsChecked = SwitchSettingsBinding.this.switchTwo.isChecked();
                final InboxSettingsPresenter presenter = SwitchSettingsBinding.this.presenter;
                final int n = (presenter != null) ? 1 : 0;
                if (n != 0) {
                    presenter.changePersonalOffers(switchTwoIsChecked);
                }
            }
        };
        this.thirdSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean switchThreeIsChecked = SwitchSettingsBinding.this.switchThree.isChecked();
                final InboxSettingsPresenter presenter = SwitchSettingsBinding.this.presenter;
                final int n = (presenter != null) ? 1 : 0;
                if (n != 0) {
                    presenter.changeDealerChat(switchThreeIsChecked);
                }
            }
        };
        this.fourthSwitchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean switchFourIsChecked = SwitchSettingsBinding.this.switchFour.isChecked();
                final InboxSettingsPresenter presenter = SwitchSettingsBinding.this.presenter;
                final int n = (presenter != null) ? 1 : 0;
                if (n != 0) {
                    presenter.changeRequestStatus(switchFourIsChecked);
                }
            }
        };
        this.rootLayout = (LinearLayout)objects[0];
        this.rootLayout.setTag((Object)null);
        this.switchOne = (SwitchCompat)objects[1];
        this.switchOne.setTag((Object)null);
        this.switchTwo = (SwitchCompat)objects[2];
        this.switchTwo.setTag((Object)null);
        this.switchThree = (SwitchCompat)objects[3];
        this.switchThree.setTag((Object)null);
        this.switchFour = (SwitchCompat)objects[4];
        this.switchFour.setTag((Object)null);
        this.switchFive = (SwitchCompat)objects[5];
        this.switchFive.setTag((Object)null);
        this.setRootTag(view);
        // Must be assigned before invalidateAll, for the same reason as the inverse listeners.
        this.checkedChangeListener = new CheckedChangeListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Slot 2 callback for membershipConsent. Only a BR._all notification marks bit 0x4 and returns
     * true to ask for a rebind.
     */
    private boolean onChangeObservableB(final ObservableBoolean observableBoolean, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than presenter and vehicleViewModel, so the caller
     * knows the value was not taken.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean variable = true;
        if (BR.presenter == n) {
            this.setPresenter((InboxSettingsPresenter)o);
        }
        else if (BR.vehicleViewModel == n) {
            this.setViewModel((VehicleSettingsViewModel)o);
        }
        else {
            variable = false;
        }
        return variable;
    }

    @Override
    public void setPresenter(final InboxSettingsPresenter presenter) {
        // Slot 1 is re-registered on the new presenter so its notifications reach
        // onChangeSettingsViewModel. The rebind then refreshes switches one to four.
        this.updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final VehicleSettingsViewModel viewModel) {
        // Bit 0x8 falls under both 0x19 and 0x1c, so a new view model re-registers slots 0 and 2
        // and refreshes switch five's state and visibility.
        this.updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.vehicleViewModel);
        super.requestRebind();
    }

    /**
     * Routes by slot number, matching the ids given to updateRegistration. Unknown slots report no
     * change.
     */
    @Override
    protected boolean onFieldChange(final int i, final Object o, final int n) {
        switch (i) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeProfileViewModel((VehicleSettingsViewModel)o, n);
            }
            case 2: {
                return this.onChangeObservableB((ObservableBoolean)o, n);
            }
            case 1: {
                return this.onChangeSettingsViewModel((InboxSettingsPresenter)o, n);
            }
            case 0: {
                return this.onChangeObservableA((ObservableBoolean)o, n);
            }
        }
    }

    private boolean onChangeObservableA(final ObservableBoolean observableBoolean, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles notifications from the presenter itself on slot 1, marking 0x2 so the four
     * presenter-driven switches refresh.
     */
    private boolean onChangeSettingsViewModel(final InboxSettingsPresenter inboxSettingsPresenter, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles whole-object notifications from the view model on slot 3. Bit 0x8 causes both of its
     * observables to be re-read and re-registered.
     */
    private boolean onChangeProfileViewModel(final VehicleSettingsViewModel vehicleSettingsViewModel, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(final int n, final CompoundButton compoundButton, final boolean b) {
        // The id n is not consulted. Every call is forwarded to the view model with the fixed id
        // 6, and dropped when no view model is set.
        final VehicleSettingsViewModel viewModel = this.viewModel;
        final int n2 = (viewModel != null) ? 1 : 0;
        if (n2 != 0) {
            viewModel.onSwitchChanged(6, compoundButton, b);
        }
    }
}

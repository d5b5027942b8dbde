/*
 * Binds a map screen with three floating action buttons to a ParkingZoneViewModel held as
 * presenter. The constructor wraps the button actions in ClickHandler runnables, and
 * _internalCallbackRun maps their ids to toggleZoneMode, centerOnDevice and zoomToZone. Bits in
 * mDirtyFlags drive executeBindings: 1 for the presenter, 2 for its iconResource field, 4 for its
 * eraseEnabled flag and 8 for a full rebind. From these it sets the map container's touch
 * listener, thirdFab's visibility and icon, and secondFab's visibility.
 */
package app.ui.binding;

import app.generated.callback.ClickHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.ViewIds;
import app.inbox.settings.ParkingZoneViewModel;
import app.inbox.settings.ZoneDrawViewModel;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MapBinding3 extends MapFabBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The map view has an id but no expression, so it lands in slot 5 and is passed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.map, 5);
    }

    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    public MapBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the map container, 2 to 4 the buttons and 5 the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The viewModel variable is stored through setPresenter. Any other id returns false.
            setPresenter((ParkingZoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackRun(int callbackId) {
        // Each id is one of those passed to a ClickHandler in the constructor. A null presenter
        // makes the click do nothing.
        switch (callbackId) {
            case 1: {
                ZoneDrawViewModel presenter = this.presenter;
                boolean presenterJavaLangObjectNull = (presenter) != null;
                if (presenterJavaLangObjectNull) {
                    presenter.toggleZoneMode();
                }
                break;
            }
            case 2: {
                ZoneDrawViewModel presenter = this.presenter;
                boolean presenterJavaLangObjectNull = (presenter) != null;
                if (presenterJavaLangObjectNull) {
                    presenter.centerOnDevice();
                }
                break;
            }
            case 3: {
                ZoneDrawViewModel presenter = this.presenter;
                boolean presenterJavaLangObjectNull = (presenter) != null;
                if (presenterJavaLangObjectNull) {
                    presenter.zoomToZone();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each of these is assigned on every path below before it is read.
        int observableCountGet;
        int observableCountViewVISIBLEIntViewGONE;
        int observableFlagViewVISIBLEIntViewGONE;
        ParkingZoneViewModel javaLangObjectNullPresenter = presenter;
        View.OnTouchListener javaLangObjectNullPresenter1;

        if ((dirtyFlags & 15) != 0) {

            // 9 is the presenter bit plus the full-rebind bit. The touch listener is read only on
            // those and never on a plain icon or flag change. A null presenter hands null to
            // setTouchListener.
            if ((dirtyFlags & 9) != 0 && javaLangObjectNullPresenter != null) {
                // read presenter.touchListener
                javaLangObjectNullPresenter1 = javaLangObjectNullPresenter.getTouchListener();
            } else {
                javaLangObjectNullPresenter1 = null;
            }

            // Starts true and is cleared when the flag is missing or false.
            boolean observableFlagGet = true;
            // Mask 11 is the presenter, the icon field or a full rebind.
            if ((dirtyFlags & 11) != 0) {

                // read presenter != null ? presenter.observableCount : null
                ObservableField<Integer> observableCount = null;
                if (javaLangObjectNullPresenter != null) {
                    observableCount = javaLangObjectNullPresenter.iconResource;
                }
                // Moves local id 1 onto the current icon field so that its changes arrive through
                // onFieldChange case 1.
                updateRegistration(1, observableCount);

                // read presenter.observableCount.get()
                Integer observableCountValue = null;
                if (observableCount != null) {
                    observableCountValue = observableCount.get();
                }
                boolean observableCountNull = observableCountValue == null;
                // safeUnbox turns a null Integer into 0. Example: an empty field gives icon 0
                // and the third button GONE.
                observableCountGet = ViewDataBinding.safeUnbox(observableCountValue);
                if ((dirtyFlags & 11) != 0) {
                    if (observableCountNull) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }

                // read observableCount.get() == null ? View.GONE : View.VISIBLE
                observableCountViewVISIBLEIntViewGONE = observableCountNull ? View.GONE : View.VISIBLE;
            } else {
                observableCountGet = 0;
                observableCountViewVISIBLEIntViewGONE = 0;
            }

            // Mask 13 is the presenter, the erase flag or a full rebind. Example: a presenter
            // whose eraseEnabled is false gives secondFab GONE, and so does a null presenter,
            // which has no flag to read.
            if ((dirtyFlags & 13) != 0) {

                // read presenter != null ? presenter.observableFlag : null
                ObservableBoolean observableFlag = null;
                if (javaLangObjectNullPresenter != null) {
                    observableFlag = javaLangObjectNullPresenter.eraseEnabled;
                }
                // Local id 2 tracks the current eraseEnabled flag.
                updateRegistration(2, observableFlag);

                // read !observableFlag.get()
                if (observableFlag == null || !observableFlag.get()) {
                    observableFlagGet = false;
                }
                if ((dirtyFlags & 13) != 0) {
                    if (observableFlagGet) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }

                // read observableFlag.get() ? View.VISIBLE : View.GONE
                observableFlagViewVISIBLEIntViewGONE = observableFlagGet ? View.VISIBLE : View.GONE;
            } else {
                observableFlagViewVISIBLEIntViewGONE = 0;
            }
        } else {
            // No bit of 15 is set here, so every later mask check fails and these values are never
            // applied.
            observableCountViewVISIBLEIntViewGONE = 0;
            javaLangObjectNullPresenter1 = null;
            observableCountGet = 0;
            observableFlagViewVISIBLEIntViewGONE = 0;
        }

        // Click runnables are fixed for the life of the binding, so they are attached only on a
        // full rebind. firstFab centres on the device, secondFab zooms to the zone and thirdFab
        // toggles the mode.
        if ((dirtyFlags & 8) != 0) {
            // firstFab gets mCallback3, which is id 2.
            BindingAdapters.setOnClickRunnable(this.firstFab, mCallback3);
            BindingAdapters.setOnClickRunnable(this.secondFab, mCallback1);
            BindingAdapters.setOnClickRunnable(this.thirdFab, mCallback2);
        }
        // Only the erase flag, the presenter or a full rebind changes secondFab.
        if ((dirtyFlags & 13) != 0) {
            this.secondFab.setVisibility(observableFlagViewVISIBLEIntViewGONE);
        }
        // The visibility and the icon for thirdFab are both derived from the same icon read.
        if ((dirtyFlags & 11) != 0) {
            this.thirdFab.setVisibility(observableCountViewVISIBLEIntViewGONE);
            BindingAdapters.setImageRes(this.thirdFab, observableCountGet);
        }
        // Mask 9 is the presenter or a full rebind. The listener goes to the static
        // setTouchListener together with the map container.
        if ((dirtyFlags & 9) != 0) {
            ZoneDrawViewModel.setTouchListener(this.mapContainer, javaLangObjectNullPresenter1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 passes every mask (15, 13, 11, 9 and 8), so a full rebind also reattaches the
            // click runnables.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    private MapBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable ids: presenter, icon field and erase flag.
        super(bindingComponent, root, 3
                , (FloatingActionButton) bindings[3]
                , (FloatingActionButton) bindings[4]
                , (FloatingActionButton) bindings[2]
                , (RelativeLayout) bindings[1]
                , (BaseMapView) bindings[5]
        );
        this.firstFab.setTag(null);
        this.secondFab.setTag(null);
        this.thirdFab.setTag(null);
        this.mapContainer.setTag(null);

        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void setPresenter(ParkingZoneViewModel Presenter) {
        // Local id 0 watches the presenter object, and ids 1 and 2 move to its fields on the next
        // executeBindings. The change is announced as BR.viewModel because that is the variable id
        // setVariable maps here.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ParkingZoneViewModel) object, fieldId);
            case 1:
                return onChangeObservableCount((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ParkingZoneViewModel presenter, int fieldId) {
        // A BR._all change on the presenter marks bit 1, which rereads the touch listener, the
        // icon and the flag.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableCount(ObservableField<Integer> observableCount, int fieldId) {
        // Bit 2 limits the next pass to thirdFab's visibility and icon.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableFlag(ObservableBoolean observableFlag, int fieldId) {
        // Bit 4 limits the next pass to secondFab's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    // listener fields
    private final Runnable mCallback3;
    /**
     * Each runnable is final and built once in the constructor. The id it carries decides which
     * presenter method a click calls.
     */
    private final Runnable mCallback1;
    private final Runnable mCallback2;
}

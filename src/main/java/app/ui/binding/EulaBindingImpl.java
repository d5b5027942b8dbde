/*
 * Binds the EULA screen to an AgreementViewModel. It wires the agree, info, retry and privacy
 * clicks to presenter methods, and shows or hides the info button and the privacy text from two
 * ObservableBoolean fields. Setting the presenter, or a change in either observable, sets a bit in
 * dirtyFlags under the object lock. executeBindings takes and clears those bits, then reapplies
 * only the view properties whose masks overlap them. Four reusable Runnable holders carry the
 * presenter to the click adapters. The decline click goes through a ClickHandler that calls back
 * into _internalCallbackRun.
 */
package app.ui.binding;

import app.generated.callback.ClickHandler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ViewIds;
import app.agreement.viewmodel.AgreementViewModel;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class EulaBindingImpl extends EulaBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the error layout, guideline, image, title and divider ids to slots 6 to 10 of the
     * bindings array. Slots 0 to 5 hold the views the constructor casts and clears tags on.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.errorLayout, 6);
        sViewsWithIds.put(ViewIds.guideline, 7);
        sViewsWithIds.put(ViewIds.img, 8);
        sViewsWithIds.put(ViewIds.title, 9);
        sViewsWithIds.put(ViewIds.divider, 10);
    }

    /**
     * A ClickHandler with source id 1 whose clicks arrive in _internalCallbackRun. It is created
     * once in the constructor and applied to declineButton only on a pass that has bit 8.
     */
    private final Runnable declineListener;
    private EulaBindingImpl.EulaInfoClickListener eulaInfoListener;
    private EulaBindingImpl.AgreeClickListener agreeListener;
    private EulaBindingImpl.PrivacyClickListener privacyListener;
    private EulaBindingImpl.RetryClickListener retryListener;
    /**
     * Bit meanings: 1 means isEulaAgreementRequired changed, 2 means the presenter was set or
     * changed, 4 means isPrivacyPolicyAgreementRequired changed, and 8 means a full refresh from
     * invalidateAll. Starting at -1 makes every bit set until the constructor's invalidateAll
     * replaces it with 8.
     */
    private long dirtyFlags = -1;

    public EulaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 11 slots, which is one more than the highest index (10) used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EulaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindingCount 3 matches the local field ids 0 to 2 used with updateRegistration and
        // onFieldChange. Slot order: 0 container, 1 retry, 2 info, 3 privacy text, 4 agree, 5
        // decline.
        super(bindingComponent, root, 3, (Button) bindings[4], (DataContainer) bindings[0], (Button) bindings[5],
                (TextView) bindings[2], (View) bindings[10], (RelativeLayout) bindings[6], (Guideline) bindings[7], (ImageView) bindings[8],
                (ImageView) bindings[1], (TextView) bindings[9], (TextView) bindings[3]);
        // Clears each mapped view's tag once it is held in a field. setRootTag then marks the root
        // with this binding.
        this.agreeButton.setTag(null);
        this.eulaContainer.setTag(null);
        this.declineButton.setTag(null);
        this.infoButton.setTag(null);
        this.retryButton.setTag(null);
        this.privacyText.setTag(null);
        setRootTag(root);
        // listeners
        declineListener = new ClickHandler(this, 1);
        // Sets the flags to 8 and requests a rebind, so the first pass applies every view
        // property. This call must follow the declineListener assignment, because the bit 8 branch
        // reads that field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setPresenter((AgreementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(AgreementViewModel Presenter) {
        // Registers the presenter as local field 1 so its changes reach onChangePresenter, then
        // stores it and raises bit 2. notifyPropertyChanged announces the viewModelId change
        // before a rebind is scheduled. Example: setting a presenter after construction leaves
        // flags 8|2 = 0xa, which still hits every mask.
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEulaAgreement((ObservableBoolean) observable, fieldId);
            case 1:
                return onChangePresenter((AgreementViewModel) observable, fieldId);
            case 2:
                return onChangePrivacyAgreement((ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeEulaAgreement(ObservableBoolean EulaAgreement, int fieldId) {
        // Only a change reported as allId marks the binding dirty. A change for a specific
        // property id returns false and leaves the views untouched. The presenter and privacy
        // handlers below follow the same rule.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(AgreementViewModel Presenter, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrivacyAgreement(ObservableBoolean PrivacyAgreement, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackRun(int sourceId) {
        AgreementViewModel presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.declineEula(true);
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AgreementViewModel presenter = this.presenter;
        boolean eulaAgreementGet = false;
        boolean privacyAgreementGet = false;
        EulaInfoClickListener presenterOpenEulaInfoAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject;
        ObservableBoolean EulaAgreement;
        ObservableBoolean PrivacyAgreement;
        AgreeClickListener presenterAgreeEulaAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject;
        RetryClickListener presenterRetryAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject;
        PrivacyClickListener presenterOpenPrivacyPolicyAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject;

        // When no bit is set, the four click runnables are null. None of the view-updating
        // branches below run in that case, so the views keep their current state.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xa means the presenter changed or a full refresh was requested. Each holder is
            // created on first need and then reused. bind stores the presenter and returns the
            // holder itself. Without a presenter, all four runnables are null.
            if ((dirtyFlags & 0xaL) != 0 && presenter != null) {
                // read presenter::retry
                presenterRetryAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = ((retryListener == null) ? (retryListener = new RetryClickListener()) : retryListener).bind(presenter);

                // read presenter::openEulaInfo
                presenterOpenEulaInfoAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = ((eulaInfoListener == null) ? (eulaInfoListener = new EulaInfoClickListener()) : eulaInfoListener).bind(presenter);

                // read presenter::openPrivacyPolicy
                presenterOpenPrivacyPolicyAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = ((privacyListener == null) ? (privacyListener = new PrivacyClickListener()) : privacyListener).bind(presenter);

                // read presenter::agreeEula
                presenterAgreeEulaAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = ((agreeListener == null) ? (agreeListener = new AgreeClickListener()) : agreeListener).bind(presenter);
            } else {
                presenterOpenEulaInfoAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = null;
                presenterAgreeEulaAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = null;
                presenterRetryAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = null;
                presenterOpenPrivacyPolicyAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = null;
            }
            // Mask 0xb covers the EULA flag, the presenter or a full refresh. Registering local
            // field 0 on each pass moves the observer to whichever ObservableBoolean the current
            // presenter holds, or clears it when there is none. A missing observable leaves
            // eulaAgreementGet false.
            if ((dirtyFlags & 0xbL) != 0) {


                if (presenter != null) {
                    // read presenter.isEulaAgreementRequired
                    EulaAgreement = presenter.isEulaAgreementRequired;
                } else {
                    EulaAgreement = null;
                }
                updateRegistration(0, EulaAgreement);


                if (EulaAgreement != null) {
                    // read presenter.isEulaAgreementRequired.get()
                    eulaAgreementGet = EulaAgreement.get();
                }
            }
            // Mask 0xe is the privacy counterpart of the block above. It uses local field 2 and
            // fills privacyAgreementGet.
            if ((dirtyFlags & 0xeL) != 0) {


                if (presenter != null) {
                    // read presenter.isPrivacyPolicyAgreementRequired
                    PrivacyAgreement = presenter.isPrivacyPolicyAgreementRequired;
                } else {
                    PrivacyAgreement = null;
                }
                updateRegistration(2, PrivacyAgreement);


                if (PrivacyAgreement != null) {
                    // read presenter.isPrivacyPolicyAgreementRequired.get()
                    privacyAgreementGet = PrivacyAgreement.get();
                }
            }
        } else {
            presenterOpenEulaInfoAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = null;
            presenterAgreeEulaAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = null;
            presenterRetryAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = null;
            presenterOpenPrivacyPolicyAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject = null;
        }
        // Example: a privacy flag change gives dirtyFlags 4. This branch is skipped, so the click
        // handlers stay as last set, and only the 0xe branch below runs.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setOnClickRunnable(this.agreeButton, presenterAgreeEulaAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject);
            BindingAdapters.setOnClickRunnable(this.infoButton, presenterOpenEulaInfoAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject);
            BindingAdapters.setOnClickRunnable(this.retryButton, presenterRetryAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject);
            BindingAdapters.setOnClickRunnable(this.privacyText, presenterOpenPrivacyPolicyAndroidDatabindingCollectionsArrayMapJavaLangBooleanJavaLangObject);
        }
        // Only a full refresh reapplies the decline handler, because that handler does not hold
        // the presenter. _internalCallbackRun reads the presenter at click time instead.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnClickRunnable(this.declineButton, declineListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes true only when a presenter exists and its isEulaAgreementRequired is true. A
            // missing presenter or observable passes false.
            BindingAdapters.setVisible(this.infoButton, eulaAgreementGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes true only when a presenter exists and its isPrivacyPolicyAgreementRequired is
            // true. Otherwise it passes false.
            BindingAdapters.setVisible(this.privacyText, privacyAgreementGet);
        }
    }

    /**
     * Holds one presenter and calls its agreeEula on click. bind returns null for a null
     * presenter, so the adapter is given this holder only while it has a presenter to call.
     */
    public static class AgreeClickListener implements Runnable {
        private AgreementViewModel value;

        public EulaBindingImpl.AgreeClickListener bind(AgreementViewModel value) {
            this.value = value;
            return (value) == null ? null : this;
        }

        @Override
        public void run() {
            this.value.agreeEula();
        }
    }

    /**
     * Same pattern as AgreeClickListener, but calls openEulaInfo.
     */
    public static class EulaInfoClickListener implements Runnable {
        private AgreementViewModel value;

        public EulaInfoClickListener bind(AgreementViewModel value) {
            this.value = value;
            return (value) == null ? null : this;
        }

        @Override
        public void run() {
            this.value.openEulaInfo();
        }
    }

    /**
     * Same pattern as AgreeClickListener, but calls openPrivacyPolicy.
     */
    public static class PrivacyClickListener implements Runnable {
        private AgreementViewModel value;

        public EulaBindingImpl.PrivacyClickListener bind(AgreementViewModel value) {
            this.value = value;
            return (value) == null ? null : this;
        }

        @Override
        public void run() {
            this.value.openPrivacyPolicy();
        }
    }

    /**
     * Same pattern as AgreeClickListener, but calls retry.
     */
    public static class RetryClickListener implements Runnable {
        private AgreementViewModel value;

        public EulaBindingImpl.RetryClickListener bind(AgreementViewModel value) {
            this.value = value;
            return (value) == null ? null : this;
        }

        @Override
        public void run() {
            this.value.retry();
        }
    }
}

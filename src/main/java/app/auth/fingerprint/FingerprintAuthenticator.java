/*
 * Decides whether to offer fingerprint sign-in and runs the two fingerprint dialogs. authenticate
 * asks, through one reusable prompt dialog, whether to enable fingerprint login, and on consent
 * stores the PIN through the sensor helper. askForFingerprintPin shows a FingerprintDialogFragment
 * and passes back the PIN it yields, or null. The package-visible analytics and fingerprintSensor
 * fields are set by FingerprintHelperInjector after construction and are used without null checks,
 * so they must be filled before any method runs.
 */
package app.auth.fingerprint;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.ui.dialog.AppDialog;
import app.session.functional.Consumer;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;

/**
 * Utility class for asking Android FingerPrint APIs to authenticate the user.
 */
public class FingerprintAuthenticator {

	AnalyticsTracker analytics;
	FingerprintHelper fingerprintSensor;

	private AppDialog promptDialog;
	private Consumer<Boolean> promptCallback;
	private final BaseActivity activity;

	public FingerprintAuthenticator(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Logs a sign-in analytics event (PIN or fingerprint outcome).
	 */
	public void trackEvent(int eventResId) {
		analytics.logEvent(eventResId);
	}

	/**
	 * Answers false at once when the helper reports the sensor as already used or the hardware as
	 * missing. Otherwise only the first answer from the prompt counts: a yes while the sensor is
	 * still READY saves the pin and reports true; a yes when not ready, or a no, resets the used
	 * flag and reports false. The done flag drops any later answer for this prompt.
	 */
	public void authenticate(String pin, final Consumer<Boolean> callback) {
		if (fingerprintSensor.isUsed() || !fingerprintSensor.isHardwareAvailable()) {
			callback.accept(false);
			return;
		}
	    showPrompt(new Consumer<Boolean>() {
		    boolean done = false;
		    @Override public void accept(Boolean yes) {
			    if (!done) {
				    if (yes) {
					    // Readiness is checked again here because it is read when the user
					    // answers, not when the prompt opened.
					    if (fingerprintSensor.isAvailable(FingerprintHelper.Availability.READY)) {
						    fingerprintSensor.savePin(pin);
						    callback.accept(true);
					    } else {
						    fingerprintSensor.resetUsed();
						    timber.log.Timber.d("Fingerprint sensor not ready");
						    callback.accept(false);
					    }
				    } else {
					    fingerprintSensor.resetUsed();
					    callback.accept(false);
				    }
			    }
			    done = true;
		    }
	    });
    }

    /**
     * Answers false without any dialog when the sensor is not READY. The dialog is built on the
     * first call and kept, and each call replaces promptCallback, so only the newest caller
     * receives the answer even if an earlier prompt is still on screen.
     */
    protected void showPrompt(final Consumer<Boolean> callback) {
	    if (fingerprintSensor.isAvailable(FingerprintHelper.Availability.READY)) {
		    // The dialog is built once; its listeners forward to the callback of the latest call.
		    promptCallback = callback;
		    if (promptDialog == null) {
			    AppDialog.AlertBuilder b = new AppDialog.AlertBuilder(activity);
			    b.setIcon(androidx.core.content.ContextCompat.getDrawable(activity, DrawableIds.ic_fingerprint_black_24dp));
			    b.setIconColor(androidx.core.content.ContextCompat.getColor(activity, ColorResources.ic_light));
			    b.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, ColorResources.dialog_default));
			    b.setTitle(activity.getString(ResourceIds.fingerprint_invitation_title));
			    b.setDescription(activity.getString(ResourceIds.fingerprint_invitation_desc));
			    b.setPositiveText(ResourceIds.allow);
			    b.setPositiveListener((dialog, which) -> promptCallback.accept(true));
			    b.setNegativeListener((dialog, which) -> promptCallback.accept(false));
			    b.setCancelListener(dialog -> promptCallback.accept(false));
			    promptDialog = b.build();
		    }
		    // Skipping show while the dialog is visible keeps a repeated call from opening it
		    // twice; the new callback still takes over.
		    if (promptDialog != null && !promptDialog.getDialog().isShowing()) {
			    promptDialog.show();
		    }
	    } else {
		    callback.accept(false);
	    }
    }

    public boolean hasEnrolledFingerprints() {
        return fingerprintSensor.isEnabled();
    }

    /**
     * Each call shows a fresh dialog tagged "fingerprintDialog". It reports the PIN on success, or
     * null on error or user dismissal, and logs a matching analytics event. The finished flag
     * stops the dismissal that follows success or error from calling back a second time.
     */
    public void askForFingerprintPin(Consumer<String> callback) {
	    FingerprintDialogFragment fingerprintDialog = new FingerprintDialogFragment();
	    fingerprintDialog.setResultListener(new FingerprintDialogFragment.FingerprintResultListener() {
		    boolean finished = false;

		    @Override public void onSuccess(String pin) {
			    finished = true;
			    analytics.logEvent(ResourceIds.SignIn_TouchID_TouchIDOK);
			    callback.accept(pin);
		    }

		    @Override public void onDismiss() {
			    // A dismissal also follows success or error; it is ignored then.
			    if (finished) {
				    return;
			    }
			    finished = true;
			    analytics.logEvent(ResourceIds.SignIn_TouchID_CancelButtonPushed);
			    callback.accept(null);
		    }

		    // Setting finished here makes the onDismiss that follows the error a no-op.
		    @Override public void onError() {
			    finished = true;
			    analytics.logEvent(ResourceIds.SignIn_TouchID_TouchIDFailed);
			    callback.accept(null);
		    }
	    });
	    fingerprintDialog.show(activity.getSupportFragmentManager(), "fingerprintDialog");
    }
}

/*
 * Shows a fingerprint sign-in dialog that listens on the sensor while resumed and reports the
 * outcome to a FingerprintResultListener. onAttach opens a Toothpick scope chain from the
 * application, through the activity's intermediate scopes and the activity, down to this fragment;
 * onCreate injects fingerprintSensor and cryptoHelper from it, and onDestroy closes it. onResume
 * starts a FingerprintAuthCallback and onPause cancels it, so listening follows visibility. Help
 * and failure texts show in red for 1600 ms before the hint returns, and success or an error
 * reports to the listener after a delay, then dismisses.
 */
package app.auth.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StyleIds;
import app.resources.ViewIds;
import app.core.MainApplication;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.CryptoHelper;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintAuthCallback;
import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog which uses fingerprint APIs to authenticate the user.
 */
@SuppressLint("InlinedApi")
public class FingerprintDialogFragment extends DialogFragment
		implements FingerprintAuthCallback.AuthListener {

	FingerprintHelper fingerprintSensor;
	CryptoHelper cryptoHelper;
	FingerprintAuthCallback authenticator;
	private FingerprintResultListener resultListener;

	private ImageView iconView;
	private TextView statusView;
	boolean cancelled;

	/**
	 * Restores the idle hint, secondary colour and plain icon. It is posted 1600 ms after each
	 * status message and removed before a new message or on success, so a stale reset cannot
	 * overwrite a newer state.
	 */
	Runnable resetStatusRunnable = new Runnable() {
		@Override public void run() {
			statusView.setTextColor(statusView.getResources().getColor(ColorResources.txt_secondary, null));
			statusView.setText(statusView.getResources().getString(ResourceIds.fingerprint_hint));
			iconView.setImageResource(DrawableIds.ic_fp_40px);
		}
	};

	private toothpick.Scope injectionScope;

	/**
	 * Does nothing when the sensor is not READY or the helper gives no crypto object, which leaves
	 * the dialog without a listener. Otherwise each resume creates a new callback in
	 * authenticator, which is the one onPause cancels.
	 */
	private void startListening() {
		// If fingerprint authentication is available, start listening for a fingerprint
		if (fingerprintSensor.isAvailable(FingerprintHelper.Availability.READY)) {
			FingerprintManager.CryptoObject cryptoObject = fingerprintSensor.getCryptoObject();
			if (cryptoObject == null) {
				return;
			}
			authenticator = new FingerprintAuthCallback(getContext(), fingerprintSensor, cryptoHelper);
			authenticator.setListener(this);
			authenticator.authenticate(cryptoObject);
		}
	}

	protected toothpick.config.Module createModule() {
		return new FingerprintDialogFragment.FingerprintDialogModule(this);
	}

	/**
	 * Returns null when the host is not a BaseActivity; onAttach dereferences the result, so the
	 * fragment must be hosted by a BaseActivity.
	 */
	public BaseActivity getBaseActivity() {
		FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof BaseActivity) {
			return (BaseActivity) activity;
		} else {
			return null;
		}

	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// Order matters: openScopes makes each entry a child of the one before, so lookups go from
		// this fragment up to the application.
		List<Object> injectionDepenciesList = new ArrayList<>();
		injectionDepenciesList.add(MainApplication.getApp());
		injectionDepenciesList.addAll(getBaseActivity().getIntermediateScopes());
		injectionDepenciesList.add(getBaseActivity());
		injectionDepenciesList.add(this);

		injectionScope = toothpick.Toothpick.openScopes(injectionDepenciesList.toArray());
		// The module binds this fragment as DialogFragment and binds its arguments, or an empty
		// Bundle when there are none.
		toothpick.config.Module module = createModule();
		if (module != null) {
			injectionScope.installModules(module);
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// injectionScope is set in onAttach, which the fragment lifecycle runs before onCreate.
		toothpick.Toothpick.inject(this, injectionScope);
		// A retained instance keeps this fragment and its resultListener across configuration
		// changes.
		setRetainInstance(true);
		setStyle(DialogFragment.STYLE_NORMAL, StyleIds.DlgTheme);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().setTitle(getString(ResourceIds.sign_in));
		View v = inflater.inflate(LayoutIds.dialog_fingerprint, container, false);
		v.findViewById(ViewIds.cancel_button).setOnClickListener(e -> dismiss());

		iconView = v.findViewById(ViewIds.fingerprint_icon);
		statusView = v.findViewById(ViewIds.fingerprint_status);

		return v;
	}

	/**
	 * Every dismissal is forwarded, including the one after success or error, so the listener must
	 * tolerate repeats.
	 */
	@Override public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (resultListener != null) {
			resultListener.onDismiss();
		}
	}

	@Override public void onPause() {
		super.onPause();
		if (authenticator != null) {
			authenticator.cancel();
		}
	}

	@Override public void onResume() {
		super.onResume();
		startListening();
	}

	@Override public void onDestroy() {
		super.onDestroy();
		toothpick.Toothpick.closeScope(this);
	}

	@Override public void onHelp(int helpMsgId, CharSequence helpString) {
		showStatus(helpString);
	}

	/**
	 * Unless cancelled is set, shows the error, then 1600 ms later reports onError and dismisses;
	 * dismissAllowingStateLoss still works after state is saved. resultListener must be set by
	 * then.
	 */
	@Override public void onError(int errMsgId, CharSequence errString) {
		if (!cancelled) {
			showStatus(errString);
			iconView.postDelayed(() -> {
				resultListener.onError();
				dismissAllowingStateLoss();
			}, 1600);
		}
	}

	/**
	 * An unrecognised finger only shows a message; listening continues.
	 */
	@Override public void onFailed() {
		showStatus(iconView.getResources().getString(ResourceIds.fingerprint_not_recognized));
	}

	/**
	 * The pending reset is removed so the success text stays. After 1300 ms the PIN goes to the
	 * listener and the dialog closes.
	 */
	@Override public void onSuccess(String pin) {
		statusView.removeCallbacks(resetStatusRunnable);
		iconView.setImageResource(DrawableIds.ic_fingerprint_success);
		statusView.setTextColor(statusView.getResources().getColor(ColorResources.txt_success, null));
		statusView.setText(statusView.getResources().getString(ResourceIds.fingerprint_success));
		iconView.postDelayed(() -> {
			resultListener.onSuccess(pin);
			dismissAllowingStateLoss();
		}, 1300);
	}

	/**
	 * Each call restarts the timer, so the hint returns 1600 ms after the latest message; two
	 * messages 1000 ms apart reset at 2600 ms.
	 */
	private void showStatus(CharSequence message) {
		iconView.setImageResource(DrawableIds.ic_fingerprint_error);
		statusView.setText(message);
		statusView.setTextColor(statusView.getResources().getColor(ColorResources.txt_alert, null));
		statusView.removeCallbacks(resetStatusRunnable);
		statusView.postDelayed(resetStatusRunnable, 1600);
	}

	public void setResultListener(FingerprintResultListener listener) {
		this.resultListener = listener;
	}

	/**
	 * Because a null arguments value is replaced by a new Bundle, the bound Bundle is never null.
	 */
	static class FingerprintDialogModule extends toothpick.config.Module {
		public FingerprintDialogModule(DialogFragment dialog) {
			bind(DialogFragment.class).toInstance(dialog);
			Bundle arguments = dialog.getArguments();
			Bundle bundle = arguments == null ? new Bundle() : arguments;
			bind(Bundle.class).toInstance(bundle);
		}
	}


	/**
	 * Used to return result of the auth dialog.
	 */
	public interface FingerprintResultListener {

		/**
		 * @param pin PIN returned after successful fingerprint authentication.
		 */
		void onSuccess(String pin);

		/**
		 * Called on every dismissal, also right after onSuccess or onError.
		 */
		void onDismiss();

		/**
		 * Called after the error text has shown for 1600 ms, before the dialog is dismissed.
		 */
		void onError();
	}

}

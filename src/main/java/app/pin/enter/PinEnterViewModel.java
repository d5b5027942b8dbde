/*
 * Drives the PIN entry screen. Two feature flags come from the screen Bundle. submitPhone sends
 * the value to authService.verifyPin and observes the result on the main thread. On success it
 * hands the phone and returned screen to pinRepository.authenticate, whose callback navigates. API
 * errors publish their code on errorStream. loadAuthInfo fetches a status and routes straight to
 * the returned screen. startPinPrompt feeds the fingerprint prompt's result into the same submit
 * path.
 */
package app.pin.enter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.analytics.AnalyticsTracker;
import app.auth.fingerprint.FingerprintAuthenticator;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.session.rx.ProgressAwareSuccessObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.remote.exception.ApiResponseException;
import com.ralvadex.dm.lib.features.auth.data.remote.response.ErrorCode;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PinEnterViewModel extends BaseViewModel {
  AnalyticsTracker analytics;
  protected final ObservableField<String> title = new ObservableField<>();
  protected final PinEnterRepository authService;
  protected final ScreenPresenter screenRouter;
  protected final FingerprintAuthenticator pinRepository;
  protected final boolean forgotPinEnabled;
  protected final boolean fingerprintEnabled;
  /**
   * Both subjects are PublishSubjects, so a subscriber only gets values emitted after it
   * subscribes; the view should subscribe to getLoading and errorStream before a request can
   * finish.
   */
  private PublishSubject<Boolean> loadingSubject = PublishSubject.create();
  private PublishSubject<ErrorCode> errorSubject = PublishSubject.create();

  public static enum NavigationAction {
    HIDE, BACK, CLOSE
  }

  public PinEnterViewModel(BaseActivity activity, PinEnterRepository authService, ScreenPresenter screenRouter,
      FingerprintAuthenticator pinRepository, Bundle bundle) {
    super(activity);
    this.authService = authService;
    this.screenRouter = screenRouter;
    this.pinRepository = pinRepository;
    // Bundle.getBoolean returns false for an absent key, so a bundle without these flags disables
    // both features; the keys match those AuthScreenFactory.pinEnterScreen writes.
    forgotPinEnabled = bundle.getBoolean("IS_FORGOT_PIN_ENABLED");
    fingerprintEnabled = bundle.getBoolean("IS_FINGERPRINT_ENABLED");
  }

  /**
   * TextUtils.isEmpty treats null and "" alike, so either is dropped without a request or an
   * error.
   */
  protected void onPhoneSubmitted(final String phone) {
    if (!TextUtils.isEmpty(phone)) {
      submitPhone(phone);
    }
  }

  public void submitPhone(final String phone) {
    // Result is observed on the scheduler from AndroidSchedulers.a() so the callbacks can touch views and
    // navigation.
    final Single<ScreenData> observable = authService.verifyPin(phone)
        .observeOn(AndroidSchedulers.mainThread());
    ProgressAwareSuccessObserver<ScreenData> observer = new ProgressAwareSuccessObserver<ScreenData>(
        getBaseActivity()) {
      @Override
      public void onSuccess(ScreenData screenData) {
        super.onSuccess(screenData);
        loadingSubject.onNext(true);
        onPhoneVerified(phone, screenData);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        loadingSubject.onNext(false);
        PinEnterViewModel.this.onError(e);
      }
    };
    observable.subscribeWith(observer);
    // The observer is kept through registerDisposable, as loadAuthInfo does with its own.
    registerDisposable((Disposable) observer);
  }

  public void dismiss() {
    screenRouter.exit();
  }

  public ObservableField<String> getTitle() {
    return title;
  }

  /**
   * Only ApiResponseException carries an error code; any other throwable produces no emission on
   * errorStream.
   */
  protected void onError(Throwable throwable) {
    if (throwable instanceof ApiResponseException) {
      ApiResponseException apiException = (ApiResponseException) throwable;
      errorSubject.onNext(apiException.error.code);
    }
  }

  /**
   * Unlike submitPhone, failures here are only logged through Timber and never reach errorStream
   * or the loading stream.
   */
  public void loadAuthInfo() {
    final Single<ScreenData> observable = authService.fetchStatus()
        .observeOn(AndroidSchedulers.mainThread());
    ProgressAwareSuccessObserver<ScreenData> observer = new ProgressAwareSuccessObserver<ScreenData>(
        getBaseActivity()) {
      @Override
      public void onSuccess(ScreenData screenData) {
        super.onSuccess(screenData);
        screenRouter.navigateToScreen(screenData);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        timber.log.Timber.d(e);
      }
    };
    observable.subscribeWith(observer);
    registerDisposable((Disposable) observer);
  }

  public Observable<ErrorCode> errorStream() {
    return errorSubject;
  }

  public final boolean isForgotPinEnabled() {
    return forgotPinEnabled;
  }

  public NavigationAction getBackAction() {
    return NavigationAction.BACK;
  }

  /**
   * Navigation to screenData happens inside the callback given to pinRepository.authenticate, so
   * it waits for that call to report back.
   */
  protected void onPhoneVerified(String phone, ScreenData screenData) {
    pinRepository.authenticate(phone, verified -> screenRouter.navigateToScreen(screenData));
  }

  public Observable<Boolean> getLoading() {
    return loadingSubject;
  }

  public boolean isFingerprintEnabled() {
    return fingerprintEnabled;
  }

  public void startPinPrompt() {
    // The prompt's result goes through onPhoneSubmitted, so it gets the same empty check and
    // submitPhone path as typed input.
    pinRepository.askForFingerprintPin(this::onPhoneSubmitted);
  }

  public void showProcessingToast() {
    Context ctx = getContext();
    Toast.makeText(ctx, "bCall processing", Toast.LENGTH_LONG)
        .show();
  }
}

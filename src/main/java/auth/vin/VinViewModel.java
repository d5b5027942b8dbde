/*
 * Backs the VIN entry screen. It keeps vinInput and a derived vinValid flag. On request it sends
 * the typed VIN to VinLookupService and navigates to the returned screen. The IS_FORGOT_PIN flag
 * only chooses the description text.
 */
package auth.vin;

import android.os.Bundle;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.session.functional.Optional;
import app.session.rx.ErrorReportingSuccessObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.RxField;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class VinViewModel extends BaseViewModel {
  public final RxField<String> vinInput = new RxField<>("");
  public final RxField<Boolean> vinValid = new RxField<>(false);
  private final VinLookupService vinService;
  private final ScreenPresenter navigator;
  private final boolean forgotPin;

  public VinViewModel(BaseActivity activity, VinLookupService vinService, ScreenPresenter navigator, Bundle bundle) {
    super(activity);
    this.vinService = vinService;
    this.navigator = navigator;
    forgotPin = bundle.getBoolean("IS_FORGOT_PIN");

    // Each change to vinInput passes through validateVin and the result is written to vinValid;
    // the subscription is kept through registerDisposable like the lookup request.
    registerDisposable(vinInput
        .asObservable()
        .map(this::validateVin)
        .onErrorReturn(value -> true)
        .subscribe(vinValid::set, timber.log.Timber::d)
    );
  }

  public void lookupVinFromInput() {
    final Single<ScreenData> request = vinService.lookupVin(vinInput.get())
        .observeOn(AndroidSchedulers.mainThread());
    ErrorReportingSuccessObserver<ScreenData> requestObserver = new ErrorReportingSuccessObserver<ScreenData>(getBaseActivity()) {
      @Override
      public void onSuccess(ScreenData screenData) {
        super.onSuccess(screenData);
        navigator.navigateToScreen(screenData);
      }
    };
    request.subscribeWith(requestObserver);
    registerDisposable((Disposable) requestObserver);
  }

  public String getDescription() {
    // forgotPin picks the sign-in wording, otherwise the registration wording is used.
    return getString(forgotPin ? ResourceIds.enter_your_vin_auth : ResourceIds.enter_your_vin_register);
  }

  public int getTitle() {
    return ResourceIds.title_vin_confirmation;
  }

  /**
   * A VIN must be exactly 17 characters: digits and Latin letters except I, O and Q, in either
   * case. For example, "12345678901234567" passes, while an 18-character value or one containing
   * "O" fails.
   */
  protected boolean validateVin(Optional<String> vINOptional) {
    return vINOptional.get() != null && vINOptional.get()
        .matches("^[0-9a-hj-npr-zA-HJ-NPR-Z]{17}$");
  }
}

/*
 * Decides, at the end of a membership flow, whether the user must be shown consents before the
 * flow closes. checkConsents asks the interactor whether the feature is enabled. If it is,
 * consents are fetched on the main thread and the consents screen is opened for result when any
 * exist. An empty list, the disabled case and a back press all finish with a success result that
 * carries the vehicle.
 */
package app.membership.presenter;

import android.app.Activity;
import android.content.Intent;

import app.membership.MembershipInteractor;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.session.rx.ProgressAwareSuccessObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.consents.models.Consent;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MembershipConsentViewModel extends BaseViewModel {

  private final ScreenPresenter router;
  private final MembershipInteractor repository;

  public MembershipConsentViewModel(BaseActivity baseActivity, ScreenPresenter router, MembershipInteractor repository, UserStore userStore) {
    super(baseActivity);
    this.router = router;
    this.repository = repository;
  }

  public void checkConsents() {
    if (repository.getEnabled()) {
      Single<List<Consent>> observable = repository.getConsents()
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

      ProgressAwareSuccessObserver<List<Consent>> unit = new ProgressAwareSuccessObserver<List<Consent>>(getBaseActivity()) {
        @Override
        public void onSuccess(List<Consent> consents) {
          super.onSuccess(consents);

          if (!consents.isEmpty()) {
            // 4242 is the request code handed to the router for the consents screen's result.
            router.navigateForResult(ServiceLocator.consentsFeature.createIntent(), 4242);
          } else {
            finishWithSuccess();
          }
        }

        @Override
        public void onError(Throwable e) {
          // On error, nothing beyond the base observer's handling runs, so no result is set and
          // the screen is not closed here.
          super.onError(e);
        }
      };
      observable.subscribeWith(unit);
      registerDisposable((Disposable) unit);
    } else {
      finishWithSuccess();
    }
  }

  protected void finishWithSuccess() {
    Intent intent = new Intent();

    intent.putExtra("BUNDLE_MEMBERSHIP_SUCCESS", true);
    intent.putExtra("BUNDLE_VEHICLE", repository.getVehicle());

    // The result is set on the activity and also passed to the router with code 10000, the same
    // code MembershipPlansViewModel uses when it opens the membership flow for result.
    getActivity().setResult(Activity.RESULT_OK, intent);

    router.exitWithResult(10000, intent);
  }

  /**
   * A back press is treated as success, skipping any consents check.
   */
  public void onBackPressed() {
    finishWithSuccess();
  }
}

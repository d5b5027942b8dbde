/*
 * Loads the membership statuses of one vehicle and turns them into two list models for the screen:
 * a status list with headers, and a feature list for the current plan. init triggers the load. A
 * non-empty result fills both lists and publishes the current plan's state, its name, and whether
 * to offer or hint a plan check. An empty, null or failed result puts the data state into ERROR.
 * The vehicle given at construction is replayed to the view and also supplies the id for the
 * request and the vehicle for the plan-check navigation.
 */
package app.membership.presenter;

import app.di.modules.AppResources;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.ResourceIds;
import app.session.rx.ErrorReportingSuccessObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.membership.data.model.FeatureSelection;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipActualState;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipStatus;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipStatusList;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelection;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MembershipPlansViewModel extends BaseViewModel {

  private final ScreenPresenter router;
  private final MembershipRepository membershipRepository;

  private ObservableList<ModelAbstract> statusList;
  private ObservableList<ModelAbstract> featureList;

  /**
   * Both flags start false, so the view shows neither the check-plans action nor its hint until
   * applied statuses say otherwise.
   */
  private BehaviorSubject<Boolean> checkPlansSubject = BehaviorSubject.createDefault(false);
  private BehaviorSubject<Boolean> hintCheckPlansSubject = BehaviorSubject.createDefault(false);

  /**
   * Created without a value, so the plan name and state publish nothing until a status that is not
   * INACTIVE has been applied.
   */
  private BehaviorSubject<String> nameCurrentPlanSubject = BehaviorSubject.create();
  private BehaviorSubject<MembershipActualState> statusMembershipSubject = BehaviorSubject.create();
  private BehaviorSubject<UserVehicle> userVehicleSubject = BehaviorSubject.create();

  private UserVehicle vehicle;

  private AppResources resources;

  public MembershipPlansViewModel(BaseActivity baseActivity, ScreenPresenter router, MembershipRepository membershipRepository, UserVehicle userVehicle, UserStore userStore, AppResources resources) {
    super(baseActivity);
    this.router = router;
    this.resources = resources;
    this.membershipRepository = membershipRepository;
    this.vehicle = userVehicle;
    this.statusList = new ObservableList<>();
    this.featureList = new ObservableList<>();

    // Pushed at construction, so the BehaviorSubject replays the vehicle to any later subscriber.
    userVehicleSubject.onNext(userVehicle);
  }

  protected void loadMembershipStatus() {
    // Needs a non-null vehicle; its id selects whose statuses are loaded.
    Single<MembershipStatusList> observable = membershipRepository.getMembershipStatus(vehicle.getId())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnSubscribe(d -> {
          dataState.setState(DataState.LOADING);
        });

    ErrorReportingSuccessObserver<MembershipStatusList> unit = new ErrorReportingSuccessObserver<MembershipStatusList>(getBaseActivity()) {
      @Override
      public void onSuccess(MembershipStatusList statuses) {
        super.onSuccess(statuses);

        List<MembershipStatus> items = statuses.getItems();
        // A null or empty item list counts as an error, the same as a failed request.
        if (items != null && (!items.isEmpty())) {
          applyMembershipStatuses(items);
          dataState.setState(DataState.CONTENT);
        } else {
          dataState.setState(DataState.ERROR);
        }

      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        dataState.setState(DataState.ERROR);
      }
    };

    observable.subscribeWith(unit);
    registerDisposable((Disposable) unit);
  }

  public Observable<DataState> getDataState() {
    return dataState.observe().distinctUntilChanged();
  }

  public ObservableList<ModelAbstract> getFeatureList() {
    return featureList;
  }

  public Observable<String> getNameCurrentPlan() {
    return nameCurrentPlanSubject.hide();
  }

  public ObservableList<ModelAbstract> getStatusList() {
    return statusList;
  }

  public Observable<MembershipActualState> getStatusMembership() {
    return statusMembershipSubject.hide();
  }

  public Observable<UserVehicle> getUserVehicle() {
    return userVehicleSubject.hide();
  }

  public void init() {
    loadMembershipStatus();
  }

  public Observable<Boolean> isCheckPlansAvailable() {
    return checkPlansSubject.hide();
  }

  public Observable<Boolean> isHintCheckPlansAvailable() {
    return hintCheckPlansSubject.hide();
  }

  public void onCheckPlansClick() {
    // Goes back with backTo(null) before opening the membership flow for this vehicle, with
    // request code 10000 and false as the second argument.
    router.backTo(null);
    router.navigateForResult(ServiceLocator.membershipFeature.createMembershipIntent(vehicle, false), 10000);
  }

  /**
   * Walks the statuses in order. Each INACTIVE status adds a pre-paid header and sets hasPrePaid.
   * Any other status adds a header, and the first such status supplies the plan whose available
   * features fill the feature list. Example: [ACTIVE, INACTIVE] gives the status list [current
   * header, ACTIVE, pre-paid header, INACTIVE], features from ACTIVE's plan, and both check flags
   * false because hasPrePaid is true.
   */
  protected void applyMembershipStatuses(List<MembershipStatus> statuses) {
    List<ModelAbstract> features = new ArrayList<>();
    List<ModelAbstract> statusesList = new ArrayList<>();

    PlanSelection plan = null;
    MembershipStatus membershipStatus = null;

    boolean hasPrePaid = false;

    for (MembershipStatus status : statuses) {
      if (status.getState() == MembershipActualState.INACTIVE) {
        statusesList.add(new ListTitle(resources.getString(ResourceIds.pre_paid_membership_details_header_title)));
        hasPrePaid = true;

        statusesList.add(status);
      } else {
        // size counts the whole input list, so a single status gets the plain header, while with
        // two statuses even the first gets the current header.
        if (statuses.size() == 1) {
          statusesList.add(new ListTitle(resources.getString(ResourceIds.membership_details_header_title)));
        } else {
          statusesList.add(new ListTitle(resources.getString(ResourceIds.current_membership_details_header_title)));
        }

        statusesList.add(status);

        // features is empty only until the first status that is not INACTIVE, since its header is
        // added at once; later ones add status rows but no features.
        if (features.isEmpty()) {
          membershipStatus = status;
          plan = status.getPlan();
          features.add(new ListTitle(resources.getString(ResourceIds.membership_detail_features_header_title)));
          for (FeatureSelection selection : plan.getFeatures()) {
            // Features marked UNAVAILABLE are left out; any other availability is listed.
            if (selection.getAvailability() != FeatureSelection.Status.UNAVAILABLE) {
              features.add(selection);
            }
          }
        }
      }
    }

    // Both lists are replaced whole each time statuses are applied.
    statusList.set(statusesList);
    featureList.set(features);

    // When every status is INACTIVE, membershipStatus and plan are still null at this point, so
    // the state, plan name and flags are not published.
    if (membershipStatus != null) {
      statusMembershipSubject.onNext(membershipStatus.getState());
      nameCurrentPlanSubject.onNext(plan.getName());
      // Check plans is offered only for EXPIRED and the hint only for PROLONGATION, and neither
      // when any status was INACTIVE.
      checkPlansSubject.onNext((membershipStatus.getState() == MembershipActualState.EXPIRED && !hasPrePaid));
      hintCheckPlansSubject.onNext((membershipStatus.getState() == MembershipActualState.PROLONGATION && !hasPrePaid));
    }
  }
}

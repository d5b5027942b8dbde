/*
 * Coordinates the membership flow for one vehicle: loading plans and consents, starting a payment
 * for the chosen plan, polling that payment until it settles, and deciding whether customer
 * support is reachable now. The plan picked through setSelectedPlan and the response kept by
 * startPayment are shared state, so calls must run in order: select a plan, start the payment,
 * then observe its state. After a successful payment, or when plans come back with membership
 * disabled, it waits for the user store's vehicles source to complete before emitting. The support
 * helpers are pure checks over server config and working-day lists.
 */
package app.membership;

import app.resources.ResourceIds;
import app.di.modules.AppResources;
import app.text.util.AppUtils;
import app.consents.util.ConsentsMapper;
import app.consents.data.ConsentsRepository;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.features.consents.models.Consent;
import com.ralvadex.dm.lib.features.membership.data.exceptions.MembershipIllegalStateException;
import com.ralvadex.dm.lib.features.membership.data.model.Payment;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStartResponse;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStatus;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelection;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelectionList;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.sys.models.ServerConfig;
import com.ralvadex.dm.lib.features.sys.models.SupportSettings;
import com.ralvadex.dm.lib.features.sys.models.WorkingDay;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Instant;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZoneOffset;

public class MembershipInteractor {
  /**
   * Every repository call is keyed by the id of the vehicle injected at construction.
   */
  private final MembershipRepository membershipRepository;
  private final UserStore userStore;
  private final UserVehicle vehicle;
  private final ServerConfigSource serverConfigRepository;
  private final Boolean enabled;
  private final ConsentsRepository consentsRepository;
  private final AppResources resourceProvider;

  /**
   * Read by startPayment when it is called, so it must be set before then or getId() fails on
   * null.
   */
  private PlanSelection selectedPlan;

  /**
   * Written by startPayment on success and read by observePaymentState when that method is called.
   */
  private PaymentStartResponse paymentStartResponse;

  public MembershipInteractor(MembershipRepository membershipRepository, UserStore userStore,
      UserVehicle userVehicle, ServerConfigSource serverConfigRepository, Boolean enabled,
      ConsentsRepository consentsRepository, AppResources resources) {
    this.membershipRepository = membershipRepository;
    this.userStore = userStore;
    this.vehicle = userVehicle;
    this.serverConfigRepository = serverConfigRepository;
    this.consentsRepository = consentsRepository;
    this.enabled = enabled;
    this.resourceProvider = resources;
  }

  public Single<List<Payment>> getPayments(PaymentStatus status) {
    return membershipRepository.getPayments(vehicle.getId(), status);
  }

  public Single<ServerConfig> getServerConfig() {
    return serverConfigRepository.loadServerConfig();
  }

  public UserVehicle getVehicle() {
    // Looks the vehicle up again by id in the user store rather than returning the injected
    // instance.
    return userStore.getVehicleById(vehicle.getId());
  }

  public Boolean getEnabled() {
    return enabled;
  }

  public Single<PaymentStartResponse> startPayment() {
    // The membership_scheme string resource is sent along with the vehicle and plan ids.
    return membershipRepository.startPayments(vehicle.getId(), selectedPlan.getId(),
        resourceProvider.getString(ResourceIds.membership_scheme))
        .doOnSuccess(this::setPaymentStartResponse)
        .flatMap(paymentStartResponse -> {
          if (paymentStartResponse.getStatus() == PaymentStatus.SUCCESS) {
            // On SUCCESS the response is held back until the vehicles source completes; its items
            // are discarded and any error from it is swallowed, so the payment result still
            // arrives.
            return userStore.getVehiclesHolder()
                .sourceObservable()
                .ignoreElements()
                .onErrorComplete()
                .andThen(Single.just(paymentStartResponse));
          }
          return Single.just(paymentStartResponse);
        });
  }

  public Single<PlanSelectionList> loadPlans(Boolean refresh) {
    return membershipRepository.getPlansForVehicle(vehicle.getId(), refresh)
        .flatMap(planSelections -> {
          // Membership turned off for this vehicle becomes an error for the caller, emitted only
          // after the vehicles source has completed.
          if (!planSelections.isMembershipEnabled()) {
            return userStore.getVehiclesHolder()
                .sourceObservable()
                .ignoreElements()
                .onErrorComplete()
                .andThen(Single.error(new MembershipIllegalStateException()));
          }
          return Single.just(planSelections);
        });
  }

  public Single<List<Consent>> getConsents() {
    // The flattened consent list is also stored in the user store before it reaches the
    // subscriber.
    return consentsRepository.getConsents()
        .map(ConsentsMapper::flatten)
        .doOnSuccess(userStore::setConsents);
  }

  public void setPaymentStartResponse(PaymentStartResponse paymentStartResponse) {
    this.paymentStartResponse = paymentStartResponse;
  }

  public Observable<Payment> observePaymentState() {
    // Polls the payment: each time the state request completes it runs again 7 seconds later, and
    // polling stops once a payment arrives whose status is not INPROCESS, that payment being
    // emitted as the last item.
    return membershipRepository.getPaymentState(paymentStartResponse.getId())
        .repeatWhen(observable -> observable.delay(7, TimeUnit.SECONDS))
        .takeUntil(payment -> payment.getStatus() != PaymentStatus.INPROCESS)
        .toObservable()
        .flatMap(payment -> {
          if (payment.getStatus() == PaymentStatus.SUCCESS) {
            return userStore.getVehiclesHolder()
                .sourceObservable()
                .ignoreElements()
                .onErrorComplete()
                .andThen(Observable.just(payment));
          }
          return Observable.just(payment);
        });
  }

  public void setSelectedPlan(PlanSelection selectedPlan) {
    this.selectedPlan = selectedPlan;
  }

  public boolean hasSupportContact(ServerConfig serverConfig) {
    // True when the config carries support settings with a non-empty phone or at least one working
    // day; a null config or null settings give false.
    return (serverConfig != null
        && serverConfig.supportSettings != null
        && (!AppUtils.isEmpty(serverConfig.supportSettings.getPhone())
        || (serverConfig.supportSettings.getWorkDays() != null
        && !serverConfig.supportSettings.getWorkDays().isEmpty())));
  }

  public boolean isOpenNow(SupportSettings supportSettings) {
    // the zone comes from the first day that has a start or end time
    ZoneOffset workingTime = null;
    // Expects a non-null working-day list; an empty list, or one with no start or end time, leaves
    // the offset null and the result false.
    for (WorkingDay workday : supportSettings.getWorkDays()) {
      if (workday.getStartTime() != null) {
        workingTime = workday.getStartTime().getOffset();
        break;
      }

      if (workday.getEndTime() != null) {
        workingTime = workday.getEndTime().getOffset();
        break;
      }
    }

    if (workingTime == null) {
      return false;
    }

    // Current time is read at that offset, so weekday and time of day follow the support desk's
    // offset, not the device's zone.
    OffsetDateTime timeZoned = Instant.now().atOffset(workingTime);
    OffsetTime time = timeZoned.toOffsetTime();
    DayOfWeek weekDay = timeZoned.getDayOfWeek();

    boolean isOpen = false;
    for (WorkingDay day : supportSettings.getWorkDays()) {
      // Only the first entry for today's weekday is checked, with both bounds inclusive: with a
      // Monday entry of 09:00 to 18:00, 09:00 and 18:00 both count as open, 18:01 does not.
      if (day != null && weekDay.equals(day.getDayOfWeek())) {
        isOpen = day.getStartTime() != null && day.getEndTime() != null
            && !time.isBefore(day.getStartTime()) && !time.isAfter(day.getEndTime());
        break;
      }
    }
    return isOpen;
  }

  public List<WorkingDay> sortWorkDays(List<WorkingDay> workingDays) {
    // A null list or one longer than seven entries comes back unchanged; otherwise a sorted copy
    // is returned and the input list is not modified.
    if (workingDays == null || workingDays.size() > 7) {
      return workingDays;
    } else {
      List<WorkingDay> temp = new ArrayList<>(workingDays);
      // Sorts by ISO day number, Monday 1 through Sunday 7.
      Collections.sort(temp, (o1, o2) ->
          Integer.compare(o1.getDayOfWeek().getValue(), o2.getDayOfWeek().getValue()));

      // For each count d from this value down to 1, if day number 8 - d is present the list is
      // rotated right by one. Example with all seven days and a value of 2: Saturday is present,
      // giving Sun, Mon..Sat; then Sunday is present, giving Sat, Sun, Mon..Fri. A value of zero
      // or less leaves the plain sorted order.
      int daysCount = AppUtils.getDaysUntilNextWeekStart();
      while (daysCount > 0) {
        boolean isWeekDayPresent = false;
        for (WorkingDay workday : temp) {
          if (workday.getDayOfWeek().getValue() == 7 - daysCount + 1) {
            isWeekDayPresent = true;
          }
        }
        if (isWeekDayPresent) {
          Collections.rotate(temp, 1);
        }
        daysCount -= 1;
      }
      return temp;
    }
  }
}

/*
 * Manages the list of users who share a vehicle. init stores the vehicle id and loads the users
 * into an adapter of VehicleUserItem rows, each given this controller as its Host. Swiping a guest
 * row does not delete it; it emits the user on getDeleteEvent. removeUser then deletes on the
 * server and drops the row on success, while dismissRemoving only redraws that user's row.
 * showAddUser fetches the accepted EULAs before launching the edit-car screen with the first
 * EULA's link.
 */
package app.cars.viewmodel;

import android.app.Activity;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.adapter.EulaListAdapter;
import app.analytics.AnalyticsTracker;
import app.core2.RecyclerConfig;
import app.session.rx.ErrorReportingSingleObserver;
import app.session.rx.ErrorReportingSuccessObserver;
import app.session.rx.ProgressAwareErrorObserver;
import app.ui.base2.BaseViewModel;
import app.agreement.service.AgreementService;
import app.activation.error.VehicleViewModel;
import app.vehicle.owner.VehicleUserItem;
import app.cars.routing.CarActivityLauncher;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.ItemDelegate;
import com.ralvadex.dm.lib.commons.ui.SwipeDeleteCallback;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedEulaInfo;
import com.ralvadex.dm.lib.features.cars.model.VehiclesUser;
import com.ralvadex.dm.lib.features.profile.ProfileErrorHandler;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VehicleUsersController extends BaseViewModel implements VehicleUserItem.Host {
    AnalyticsTracker analytics;
    VehicleViewModel userVehiclesStore;
    AgreementService eulaRepository;

    /**
     * One shared PhoneNumberUtil is handed to every row item.
     */
    private PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    protected String vehicleId;
    protected List<VehiclesUser> users;
    /**
     * Guards showAddUser, so repeated taps start only one EULA request at a time.
     */
    private AtomicBoolean addUserInProgress = new AtomicBoolean();
    /**
     * Emits users swiped for deletion; this class removes nothing until removeUser is called.
     */
    private PublishSubject<VehiclesUser> deleteSubject = PublishSubject.create();

    protected EulaListAdapter adapter = new EulaListAdapter();
    protected RecyclerConfig listConfig;
    private String eulaLink;

    public VehicleUsersController(BaseActivity activity) {
        super(activity);
        setupAdapter();
        RecyclerConfig.RecyclerConfigBuilder listConfigBuilder = new RecyclerConfig.RecyclerConfigBuilder(adapter);
        SwipeDeleteCallback callback =
                new SwipeDeleteCallback(activity, new SwipeDeleteCallback.SwipeActionListener() {
                    @Override
                    public void onItemSwiped(int position) {
                        // The adapter position indexes users directly, which works because
                        // createItems builds one item per user in the same order.
                        onDelete(users.get(position));
                    }

                    // only guest users may be swiped away
                    @Override
                    public boolean canSwipeItem(int position) {
                        return users.get(position).getAccessType() == UserVehicle.AccessType.GUEST;
                    }
                });
        listConfigBuilder.setSwipeCallback(callback);
        listConfigBuilder.setFixedSize(true);
        listConfig = listConfigBuilder.build(activity);
    }

    /**
     * Sorts the given list in place by the access-type enum ordinal and returns the same list; for
     * example, a user whose type has ordinal 0 sorts ahead of one with ordinal 1. Elements must be
     * VehiclesUser despite the raw type.
     */
    static List sortByAccessType(List list) {
        Collections.sort(list, (Comparator<VehiclesUser>) (v1, v2) -> v1.getAccessType().ordinal() - v2.getAccessType().ordinal());
        return list;
    }

    protected void updateUsers(List<VehiclesUser> users) {
        // Any list, including an empty one, switches the view to CONTENT.
        dataState.setState(DataState.CONTENT);
        this.users = users;
        adapter.setItems(createItems(users));
        // The whole list is rebuilt and redrawn on every update.
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws the row of a swiped user that was not deleted; a user no longer listed is ignored.
     */
    public void dismissRemoving(VehiclesUser user) {
        int position = users.indexOf(user);
        if (position >= 0)
            adapter.notifyItemChanged(position);
    }

    protected void loadUsers() {
        // First runs the store's source to completion, discarding its items and any error, and
        // only then subscribes to the live list. A failed refresh therefore still shows whatever
        // the live list holds. ResultListMapper converts each emission into the users list.
        Observable<List<VehiclesUser>> call = userVehiclesStore.getVehiclesUsersLive(vehicleId)
                .sourceObservable()
                .ignoreElements()
                .onErrorComplete()
                .andThen(
                        userVehiclesStore.getVehiclesUsersLive(vehicleId).observe()).map(ResultListMapper.instance)
                .doOnSubscribe(disposable -> dataState.setState(DataState.LOADING))
                .observeOn(AndroidSchedulers.mainThread());
        ErrorReportingSingleObserver<List<VehiclesUser>> handler = new ErrorReportingSingleObserver<List<VehiclesUser>>(new ProfileErrorHandler(getBaseActivity())) {
            @Override
            public void onNext(List<VehiclesUser> items) {
                super.onNext(items);
                updateUsers(items);
            }

            @Override
            public void onError(Throwable e) {
                // The error is also logged at debug level after the base observer handles it.
                super.onError(e);
                timber.log.Timber.d(e);
            }
        };
        call.subscribeWith(handler);
        registerDisposable((Disposable) handler);
    }

    public Observable<VehiclesUser> getDeleteEvent() {
        return deleteSubject;
    }

    public RecyclerConfig getListConfig() {
        return listConfig;
    }

    public VehicleViewModel getUserVehiclesStore() {
        return userVehiclesStore;
    }

    protected void setupAdapter() {
        // No click handler is passed; createItems gives each row this controller as its Host
        // instead.
        adapter.addDelegate(new ItemDelegate<>(VehicleUserItem.class, getContext(), LayoutIds.layout_vehicles_user,
                null));
    }

    /**
     * Must be called before removeUser or showAddUser, which both use vehicleId.
     */
    public void init(String vehicleId) {
        this.vehicleId = vehicleId;
        loadUsers();
    }

    public void onDelete(VehiclesUser item) {
        deleteSubject.onNext(item);
    }

    public void removeUser(VehiclesUser user) {
        deleteVehicleUser(user);
    }

    public void showAddUser() {
        // compareAndSet lets only the first of overlapping calls through; doFinally clears the
        // flag on success, error or dispose.
        if (addUserInProgress.compareAndSet(false, true)) {
            Single<List<AcceptedEulaInfo>> call = eulaRepository.getEulas()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> addUserInProgress.set(false));
            ErrorReportingSuccessObserver<List<AcceptedEulaInfo>> observer =
                    new ErrorReportingSuccessObserver<List<AcceptedEulaInfo>>(getBaseActivity()) {
                        @Override
                        public void onSuccess(List<AcceptedEulaInfo> acceptedEulaInfos) {
                            super.onSuccess(acceptedEulaInfos);
                            // Only the first EULA's link is used. With an empty list or no EULA,
                            // the earlier eulaLink, possibly null, is passed on.
                            if (!acceptedEulaInfos.isEmpty() && acceptedEulaInfos.get(0).getEula() != null)
                                eulaLink = acceptedEulaInfos.get(0).getEula().getLink();
                            analytics.logEvent(ResourceIds.CarProfile_ManageUsers_AddUserButtonPushed);
                            Activity activity = VehicleUsersController.this.getActivity();
                            CarActivityLauncher.startEditCar(activity, vehicleId, eulaLink);
                        }
                    };
            call.subscribeWith(observer);
            registerDisposable((Disposable) observer);
        }
    }

    protected List<VehicleUserItem> createItems(List<VehiclesUser> items) {
        List<VehicleUserItem> result = new ArrayList<>();
        for (VehiclesUser item : items) {
            result.add(new VehicleUserItem(item, getContext(), this, phoneNumberUtil));
        }
        return result;
    }

    /**
     * Removes the user on the server. The row is removed from the backing users list and the
     * adapter only after success.
     */
    private void deleteVehicleUser(VehiclesUser user) {
        // Deletes by vehicleId and the user's id; on error the row stays in the list.
        io.reactivex.Completable call = userVehiclesStore.removeVehicleUser(vehicleId, user.getId())
                .observeOn(AndroidSchedulers.mainThread());
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity(),
                new ProfileErrorHandler(getBaseActivity())) {
            @Override
            public void onComplete() {
                super.onComplete();
                removeUserRow(user);
            }
        };
        call.subscribeWith(observer);
        registerDisposable((Disposable) observer);
    }

    /**
     * Takes a removed user out of the backing users list and the adapter; a user no longer listed
     * is skipped.
     */
    protected void removeUserRow(VehiclesUser user) {
        int position = users.indexOf(user);
        if (position >= 0) {
            // The list is copied before removal, so the instance received from the store, which
            // updateUsers keeps by reference, is not changed. notifyItemRemoved then animates just
            // that row.
            users = new ArrayList<>(users);
            users.remove(position);
            adapter.setItems(createItems(users));
            adapter.notifyItemRemoved(position);
        }
    }
}

/*
 * Holds app-wide services state and queries: the user's request history, the enabled service
 * entries, per-request history and the maintenance grid. The constructor wires historyHolder to a
 * history fetch that runs on the io scheduler, keeps only service request types and sorts the
 * result by creation date; getActiveRequestCount and refresh both work through that holder.
 * PresenterFactory builds it with MainApi and NscIdProvider, and PresenterInjector then sets
 * appConfig and resources. Methods that use those two fields therefore fail inside the
 * constructor. getInstance looks up the instance in the application's Toothpick scope.
 */
package app.services.presenter;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.core.MainApplication;
import app.core.PushNotificationBase;
import app.di.modules.AppResources;
import app.session.rx.CachedRepository;
import app.session.rx.ValueHolder;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.FeatureToggle;
import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.SharedRequest;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.maintenance.model.ServiceListInfo;
import com.ralvadex.dm.lib.features.services.model.RequestHistoryItem;
import com.ralvadex.dm.lib.features.services.model.RequestType;
import com.ralvadex.dm.lib.features.services.model.ServiceItemType;
import com.ralvadex.dm.lib.features.services.model.ServicesListItem;
import com.ralvadex.dm.lib.features.services.model.UserHistoryItem;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Singleton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Singleton
public class ServicesPresenter extends PushNotificationBase {

	private final MainApi api;
	private final NscIdProvider nscIdProvider;
	private ValueHolder<List<UserHistoryItem>> historyHolder;
	/**
	 * Set by PresenterInjector after construction and null until then.
	 */
	AppConfig appConfig;
	AppResources resources;

	public ServicesPresenter(MainApi serviceApi, NscIdProvider nscIdProvider) {
		this.api = serviceApi;
		this.nscIdProvider = nscIdProvider;
		historyHolder = new ValueHolder<>(api.getServiceHistoryRx()
				.subscribeOn(Schedulers.io())
				.map(DmList::getResult)
				.map(list -> {
					List<UserHistoryItem> servicesList = new ArrayList<>();
					for (UserHistoryItem item : list) {
						RequestType type = item.getRequestType();
						if (isServiceType(type)) { // filter non-service requests
							servicesList.add(item);
						}
					}
					return servicesList;
				})
				.map(list -> sortByCreationDate(list))
				.toObservable());

		SharedRequest.share(api.getTestDriveCarsRx().toObservable())
				.map(DmList::getResult)
				.subscribeOn(Schedulers.io());

		// Each CachedRepository wraps a lambda that queries time slots from TimeSlotParams. The
		// test-drive lambda also passes vehicleId; the others pass a fixed request-type string.
		new CachedRepository<>((TimeSlotParams params) -> api.getTDTimeSlots(params.dealerId, params.vehicleId, params.startDate, params.endDate)
				.subscribeOn(Schedulers.io())
				.map(DmList::getResult).toObservable());

		new CachedRepository<>((TimeSlotParams params) -> api.getTimeSlots("ServiceMaintenance",
				params.dealerId, params.startDate, params.endDate)
				.subscribeOn(Schedulers.io())
				.map(DmList::getResult).toObservable());

		new CachedRepository<>((TimeSlotParams params) -> api.getTimeSlots("Service",
				params.dealerId, params.startDate, params.endDate)
				.subscribeOn(Schedulers.io())
				.map(DmList::getResult).toObservable());
	}

	/**
	 * Static synchronized locks on the class, so callers enter this scope lookup one at a time.
	 */
	public synchronized static ServicesPresenter getInstance() {
		return toothpick.Toothpick.openScope(MainApplication.getApp()).getInstance(ServicesPresenter.class);
	}

	/**
	 * Arguments for the time-slot queries; only the test-drive query reads vehicleId.
	 */
	private class TimeSlotParams implements Serializable {
		public org.threeten.bp.LocalDate startDate;
		public org.threeten.bp.LocalDate endDate;
		public String dealerId;
		public String vehicleId;
	}

	/**
	 * Walks the services toggles in config order and keeps the enabled ones whose title
	 * toServiceItem recognises. Disabled toggles and unknown titles are dropped, so the result may
	 * be empty.
	 */
	public List<ServicesListItem> getServiceItems() {
		List<FeatureToggle> featureToggles = appConfig.getDealersFeatureToggle().getServicesToggle().getSections();
		List<ServicesListItem> servicesListItems = new ArrayList<>();
		for (FeatureToggle toggle : featureToggles) {
			if (toggle.isEnabled()) {
				ServicesListItem item = toServiceItem(toggle);
				if (item != null) {
					servicesListItems.add(item);
				}
			}
		}
		return servicesListItems;
	}

	private List<UserHistoryItem> sortByCreationDate(List<UserHistoryItem> list) {
		// Sorts ascending by creationDate with null dates first, e.g. [null, B, A] with A earlier
		// than B becomes [null, A, B]. The sort happens in place and the same list instance is
		// returned.
		Collections.sort(list, (lhs, rhs) -> {
			if (lhs.creationDate == null && rhs.creationDate == null) {
				return 0;
			} else if (lhs.creationDate == null) {
				return -1;
			} else if (rhs.creationDate == null) {
				return 1;
			}
			return lhs.creationDate.compareTo(rhs.creationDate);
		});
		return list;
	}

	/**
	 * RequestPresenter.fetchHistory delegates here; the call runs on the io scheduler and unwraps
	 * the DmList result.
	 */
	public Single<List<RequestHistoryItem>> getRequestHistory(String requestId) {
		return api
				.getHistoryForRequest(requestId)
				.subscribeOn(Schedulers.io())
				.map(DmList::getResult);
	}

	/**
	 * Recounts on every history emission, e.g. three items of which two report isRequestActive
	 * give 2.
	 */
	public Observable<Integer> getActiveRequestCount() {
		return historyHolder.observe()
				.map(list -> {
					int count = 0;
					for (UserHistoryItem item : list) {
						count += item.isRequestActive() ? 1 : 0;
					}
					return count;
				});
	}

	public ValueHolder<List<UserHistoryItem>> getHistoryHolder() {
		return historyHolder;
	}

	public ServicesListItem toServiceItem(FeatureToggle toggle) {
		// A null title throws NullPointerException from the String switch. "repair" and
		// "maintenance" share one icon and label and differ only in ServiceItemType; any other
		// title returns null.
		switch (toggle.getTitle()) {
			case "testDrive": {
				return new ServicesListItem(DrawableIds.ic_small_test_grey, resources.getString(ResourceIds.service_test_drive), ServiceItemType.TESTDRIVE);
			}
			case "repair": {
				return new ServicesListItem(DrawableIds.ic_service_grey, resources.getString(ResourceIds.service_maintenance), ServiceItemType.REPAIR);
			}
			case "maintenance": {
				return new ServicesListItem(DrawableIds.ic_service_grey, resources.getString(ResourceIds.service_maintenance), ServiceItemType.MAINTENANCE);
			}
			case "spareParts": {
				return new ServicesListItem(DrawableIds.ic_small_spareparts, resources.getString(ResourceIds.service_spareparts), ServiceItemType.SPARE_PARTS);
			}
			case "insurance": {
				return new ServicesListItem(DrawableIds.ic_small_insurance, resources.getString(ResourceIds.service_insurance), ServiceItemType.INSURANCE);
			}
			case "loan": {
				return new ServicesListItem(DrawableIds.ic_small_credit_blue, resources.getString(ResourceIds.service_credit), ServiceItemType.CREDIT);
			}
		}
		return null;
	}

	protected boolean isServiceType(RequestType requestType) {
		return requestType == RequestType.TestDrive
				|| requestType == RequestType.Service
				|| requestType == RequestType.ServiceMaintenance
				|| requestType == RequestType.Insurance
				|| requestType == RequestType.SpareParts
				|| requestType == RequestType.Credit;
	}


	public Observable<List<ServiceListInfo>> getMaintenanceGrid(String dealerId) {
		// Reads the selected NscId when called, so a later selection change needs a new call.
		return api.getMaintenanceGrid(nscIdProvider.getSelectedNscId(), dealerId)
				.subscribeOn(Schedulers.io()).map(DmList::getResult).toObservable();
	}

	public void refresh() {
		// Subscribes to the holder's source again and discards its items. The empty error handler
		// keeps a failed reload from reaching RxJava's global error handler.
		historyHolder.sourceObservable().ignoreElements().subscribe(() -> {}, throwable -> {});
	}

}

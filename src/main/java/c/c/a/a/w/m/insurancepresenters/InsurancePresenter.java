/*
 * Drives an insurance request form. It loads a stored InsuranceEntity into an
 * InsuranceServiceRecord, lets the screen change vehicle, dealer, type and months on that record,
 * and turns the finished record plus attached photos into an InsuranceRequestEntity for the
 * repository. loadRecord fans out to vehicle, dealer and insurance-type lookups that each fall
 * back to a NULL sentinel, and buildRecord keeps only the non-NULL values. The attachments list is
 * shared state: buildRecord fills it from stored images, isLoading watches it, and buildRequest
 * reads photo ids from it. Each setter reads the current record, mutates it and hands it back
 * through setRecord.
 */
package c.c.a.a.w.m.insurancepresenters;

import app.attach.AttachPhotoProvider;
import app.guest.data.CarDataSource;
import app.insurance.data.InsuranceRepository;
import app.services.presenter.RequestPresenter;
import app.services.presenter.ServicePresenterMarker;
import app.services.presenter.ServicesPresenter;
import app.services.presenter.VehicleSelectionListener;

import com.ralvadex.dm.lib.commons.fileattach.model.AttachPhotoObservableList;
import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.insurance.model.InitState;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceRequestEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceServiceRecord;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceType;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public class InsurancePresenter
        extends
            RequestPresenter<
                    InitState,
                    InsuranceServiceRecord,
                    InsuranceEntity
                    >
            implements
            ServicePresenterMarker,
            VehicleSelectionListener,
            AttachPhotoProvider

{

    // region [ Fields ]
    private DealerService2 dealerRepository;
    private UserStore userStore;
    private CarDataSource vehicleRepository;
    private InsuranceRepository insuranceRepository;
    /**
     * Created once per presenter and handed out by get(). buildRecord replaces its contents only
     * when the stored entity has images, so loading an entity without images leaves earlier
     * attachments in place.
     */
    private AttachPhotoObservableList attachments = new AttachPhotoObservableList();

    // endregion

    public InsurancePresenter(
            DealerService2 dealerRepository,
            ServicesPresenter servicesPresenter,
            UserStore userStore,
            CarDataSource vehicleRepository,
            InsuranceRepository insuranceRepository)
    {
        super(servicesPresenter);
        this.dealerRepository = dealerRepository;
        this.userStore = userStore;
        this.vehicleRepository = vehicleRepository;
        this.insuranceRepository = insuranceRepository;
    }

    // region [ Overrides ]


    @Override
    protected Single<InsuranceEntity> fetchRequest(String id) {
        // Loads the stored request by id; the base class then passes it to loadRecord to expand it
        // into a record.
        return this.insuranceRepository.getInsurance(id);
    }

    @Override
    public Observable<Boolean> isLoading() {
        // combineLatest emits only after both the record and the attachment list have emitted
        // once. The value is true when all four record fields are set and the attachments are
        // either empty or pass isCorrectAttachedFiles. For example, a complete record with one
        // photo that fails that check yields false.
        return Observable.combineLatest(
                observeRecord(),
                attachments.getObservable(),
                (record, strings) -> isRecordComplete(record) && (attachments.isEmpty() || attachments.isCorrectAttachedFiles())
        );
    }

    @Override
    public Completable observeRequest() {
        // buildRequest runs when this Completable is created, not when it is subscribed, so the
        // record must already be complete: type, dealer and vehicle are dereferenced without null
        // checks.
        return insuranceRepository.registerInsurance(buildRequest());
    }

    @Override
    public Completable startPolling() {
        // The null check throws at call time, before any Completable exists, so callers get the
        // exception directly rather than as an onError signal.
        if (getRequestId() == null)
            throw new IllegalStateException("serviceId must be not null");
        return this.insuranceRepository.deleteServiceHistory(getRequestId());
    }

    @Override
    public Completable refresh() {
        // Same synchronous guard as startPolling; here the stored insurance itself is deleted by
        // id.
        if (getRequestId() == null)
            throw new IllegalStateException("serviceId must be not null");
        return this.insuranceRepository.deleteInsurance(getRequestId());
    }

    @Override
    protected InsuranceServiceRecord createInitialRecord() {
        // Also used by onVehicleSelected to discard a record whose dealer does not serve the newly
        // chosen brand.
        return new InsuranceServiceRecord();
    }

    @Override
    protected InsuranceEntity createRequest(InitState initState) {
        // A new request carries only the dealer preselected in the init state; vehicle, type and
        // months are filled in on the record later.
        InsuranceEntity entity = new InsuranceEntity();
        entity.setDealerId(initState.getDealerId());
        return entity;
    }

    @Override
    protected Single<InsuranceServiceRecord> loadRecord(final InsuranceEntity insuranceEntity) {
        // zip builds the record once all four sources have produced a value. Each lookup helper
        // maps its own errors to a NULL sentinel, so a failed lookup leaves a field empty instead
        // of failing the whole load.
        Single<InsuranceEntity> entitySource = Single.just(insuranceEntity);
        Single<UserVehicle> vehicleSource =
                loadVehicle(insuranceEntity.getVehicleId(), insuranceEntity.getBrandId());
        Single<DealerShort> dealerSource =
                loadDealer(insuranceEntity.getDealerId());
        // Types are listed per national sales company of the dealer, so the type can only be
        // resolved after the dealer arrives, and this source is chained after dealerSource.
        Single<InsuranceType> typeSource =
                dealerSource.flatMap((io.reactivex.functions.Function<DealerShort, SingleSource<InsuranceType>>) dealerShort -> loadInsuranceType(insuranceEntity.getInsuranceType(), dealerShort.getNationalSalesCompany().getId()));
        return Single.zip(
                entitySource,
                vehicleSource,
                dealerSource,
                typeSource,
                (insuranceEntity1, userVehicle, dealerShort, insuranceType) -> buildRecord(insuranceEntity, userVehicle, dealerShort, insuranceType)
        );
    }

    @Override
    public AttachPhotoObservableList get() {
        return attachments;
    }

    // endregion

    // region [ Public API ]

    public void setDealer(DealerShort dealer) {
        InsuranceServiceRecord serviceRecord = getRecord();
        serviceRecord.setDealer(dealer);
        setRecord(serviceRecord);
    }

    @Override
    public void onVehicleSelected(UserVehicle item) {
        InsuranceServiceRecord record = getRecord();
        // A different vehicle only matters when a dealer is already chosen and does not list the
        // vehicle's brand. In that case the init-state dealer id is cleared and the record is
        // replaced by createInitialRecord(), so the earlier dealer, type and months are not
        // carried over. Example: the dealer serves brand A and the new vehicle is brand B, so the
        // result is a fresh record holding only the new vehicle. The same vehicle, or no dealer
        // yet, keeps every other field.
        if (!item.equals(record.getUserVehicle())) {
            if (record.getDealer() != null && !record.getDealer().hasBrandId(
                    item.getModel().getBrand().getId()))
            {
                getInitState().setDealerId(null);
                record = createInitialRecord();
            }
        }
        record.setUserVehicle(item);
        setRecord(record);
    }

    public void setType(InsuranceType item) {
        InsuranceServiceRecord record = getRecord();
        record.setType(item);
        setRecord(record);
    }

    public void setMonths(int item) {
        InsuranceServiceRecord record = getRecord();
        record.setMonths(item);
        setRecord(record);
    }

    //endregion

    //region [ Service methods ]

    public Observable<List<UserVehicle>> loadUserVehicles() {
        return userStore.getVehiclesHolder().observe();
    }

    private InsuranceServiceRecord buildRecord(
            InsuranceEntity insuranceEntity,
            UserVehicle userVehicle,
            DealerShort dealerShort,
            InsuranceType insuranceType)
    {
        InsuranceServiceRecord serviceRecord = new InsuranceServiceRecord();
        // Images are copied into the shared attachments only when present; null or empty images
        // leave the list as it was.
        if (insuranceEntity.getImages() != null && !insuranceEntity.getImages().isEmpty())
            attachments.set(AttachedPhoto.fromImages(insuranceEntity.getImages()));
        if (insuranceEntity.getMonths() != null) {
            serviceRecord.setMonths(insuranceEntity.getMonths());
        }
        // NULL sentinels from the lookups are skipped so those fields stay unset, which
        // isRecordComplete then counts as missing.
        if (!userVehicle.isNull())
            serviceRecord.setUserVehicle(userVehicle);
        if (!dealerShort.isNULL())
            serviceRecord.setDealer(dealerShort);
        if (!insuranceType.isNULL())
            serviceRecord.setType(insuranceType);
        return serviceRecord;
    }

    protected InsuranceRequestEntity buildRequest() {
        // Precondition: isRecordComplete(record) holds. Type, dealer, and the vehicle with its
        // model and brand are dereferenced directly. The brand id is taken from the vehicle's
        // model, not from the dealer.
        InsuranceServiceRecord record = getRecord();
        InsuranceRequestEntity request = new InsuranceRequestEntity();
        request.code = record.getType().value;
        request.setDealerId(record.getDealer().getId());
        request.setVehicleId(record.getUserVehicle().getId());
        request.setBrandId(record.getUserVehicle().getModel().getBrand().getId());
        request.months = record.getMonths();
        // Photo ids are added only when isCorrectAttachedFiles() holds; otherwise the request is
        // sent without a photo collection.
        if (attachments.isCorrectAttachedFiles())
            request.setPhotoCollection(AttachedPhoto.toIds(attachments));
        return request;
    }

    protected boolean isRecordComplete(InsuranceServiceRecord record) {
        // Months only has to be non-null, so 0 counts as set; no range is checked here.
        return record.getUserVehicle() != null
                && record.getDealer() != null
                && record.getMonths() != null
                && record.getType() != null;
    }

    private Single<UserVehicle> loadVehicle(String vehicleId, String brandId) {
        // There are three cases. A saved vehicle id is looked up in the user store. Otherwise a
        // brand id produces a placeholder vehicle whose model holds only that brand and its image.
        // With neither, the result is UserVehicle.NULL. An error in either lookup, including one
        // thrown inside the map steps, also gives UserVehicle.NULL.
        if (vehicleId != null) {
            return userStore.findVehicleById(vehicleId)
                            .onErrorReturn(throwable -> UserVehicle.NULL);
        }
        if (brandId != null) {
            // firstOrError takes the first cached brand list; if that stream ends empty, the
            // resulting error is caught by onErrorReturn below.
            return vehicleRepository.getCachedBrands() .firstOrError()
                                    .map(brands -> Brand.findItem(brands, brandId))
                                    .map(brand -> {
                                        UserVehicle userVehicle = new UserVehicle();
                                        CarModel model = new CarModel();
                                        model.setBrand(brand);
                                        userVehicle.setModel(model);
                                        model.setImage(brand.getImage());
                                        return userVehicle;
                                    })
                                    .onErrorReturn(throwable -> UserVehicle.NULL);
        }
        return Single.just(UserVehicle.NULL);
    }

    private Single<DealerShort> loadDealer(String dealerId) {
        // A missing id, an empty dealer stream (firstOrError turns it into an error) or any lookup
        // error all map to DealerShort.NULL. This keeps a dealer failure from reaching
        // loadRecord's zip as an error signal.
        if (dealerId == null)
            return Single.just(DealerShort.NULL);
        return dealerRepository.getDealerShort(dealerId)
                               .firstOrError()
                               .onErrorReturn(throwable -> DealerShort.NULL);
    }

    private Single<InsuranceType> loadInsuranceType(final Integer insuranceType, String nscId) {
        // The stored type is an Integer code compared with equals against each type's value, and
        // the first match wins. No match, a missing code or nscId, or a repository error yields
        // InsuranceType.NULL. Example: code 2 against values [1, 2] returns the second type.
        if (insuranceType == null || nscId == null)
            return Single.just(InsuranceType.NULL);
        return insuranceRepository.getInsuranceTypes(nscId)
                                  .map(insuranceTypes -> {
                                      for (InsuranceType type : insuranceTypes) {
                                          if (type.value.equals(insuranceType))
                                              return type;
                                      }
                                      return InsuranceType.NULL;
                                  })
                                  .onErrorReturn(throwable -> InsuranceType.NULL);
    }

    public Single<List<InsuranceType>> loadInsuranceTypes() {
        InsuranceServiceRecord record = getRecord();
        // Without a dealer, this waits for the first record that has one and then lists that
        // dealer's types; if the record stream ends first, firstOrError signals an error. With a
        // dealer, the types are requested right away.
        if (record.getDealer() == null) {
            return observeRecord().filter((io.reactivex.functions.Predicate<InsuranceServiceRecord>) dealerServiceRecord -> dealerServiceRecord.getDealer() != null)
                                  .firstOrError()
                                  .map(dealerServiceRecord -> dealerServiceRecord.getDealer().getNationalSalesCompany().getId())
                                  .flatMap((io.reactivex.functions.Function<String, SingleSource<? extends List<InsuranceType>>>) nscId -> insuranceRepository.getInsuranceTypes(nscId));
        }
        return insuranceRepository.getInsuranceTypes(record.getDealer().getNationalSalesCompany().getId());
    }

    // endregion

}

/*
 * Serves dealers, their departments and staff, and dealer services from in-memory collections that
 * the constructor fills once. The constructor makes four brands, two dealers that each use three
 * of those brands, two departments per dealer with five staff each, and four services. Every
 * dealer, brand, department and service gets a random UUID, so ids differ from one instance to the
 * next. getDealer, getDealerDepartments and getDealerEmployees all look up the dealer id shared by
 * dealersById and departmentsByDealerId, so callers must pass ids taken from this instance's own
 * data, such as the dealers list.
 */
package com.ralvadex.dm.lib.features.dealers.fake;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.dealers.models.CallResponse;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerService;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersFilter;
import com.ralvadex.dm.lib.features.dealers.models.DealersQuery;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.dealers.models.WorkDay;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.threeten.bp.DayOfWeek;

/**
 * In-memory dealers repository filled with test data.
 */
public class FakeDealersRepository implements DealersRepository {

    /**
     * Holds the two Dealer objects in insertion order; the same instances are stored in
     * dealersById, so a change made through one is seen through the other.
     */
    List<DealerShort> dealers = new ArrayList<>();
    /**
     * Brands in creation order; the dealers pick theirs by index 0 to 3, so reordering the adds
     * changes which brands each dealer gets.
     */
    List<Brand> brands = new ArrayList<>();
    /**
     * Lookup for getDealer, keyed by the same random id that keys departmentsByDealerId.
     */
    Map<String, Dealer> dealersById = new HashMap<>();
    /**
     * Created at the end of the constructor and handed out as is by getDealerServices, so every
     * subscriber receives this one list.
     */
    List<DealerService> services;
    /**
     * Each dealer id maps to a list of two departments, the SERVICEMANS one first and the
     * SALESMANS one second.
     */
    Map<String, List<Department>> departmentsByDealerId = new HashMap<>();

    /**
     * Ids come from UUID.randomUUID, so they are new on every construction; brands must be built
     * first because the dealers read them from the brands list by index.
     */
    public FakeDealersRepository() {
        Brand brand1 = new Brand();
        brand1.setId(UUID.randomUUID().toString());
        brand1.setName("Citroen");
        brand1.setImage(new ImageInfo("http://cdn.example/services/image/ab8af483-26ba-42c7-933a-2e91d5eba21b", 1.0));
        brands.add(brand1);

        Brand brand2 = new Brand();
        brand2.setId(UUID.randomUUID().toString());
        brand2.setName("Ferrari");
        brand2.setImage(new ImageInfo("http://cdn.example/services/image/52776149-ace7-4b23-ba94-f8e10c2bbe92", 1.0));
        brands.add(brand2);

        Brand brand3 = new Brand();
        brand3.setId(UUID.randomUUID().toString());
        brand3.setName("BMW");
        brand3.setImage(new ImageInfo("http://cdn.example/services/image/7916f957-3b12-4553-9cb3-76b428d284af", 1.0));
        brands.add(brand3);

        Brand brand4 = new Brand();
        brand4.setId(UUID.randomUUID().toString());
        brand4.setName("Ford");
        brand4.setImage(new ImageInfo("http://cdn.example/services/image/aacf64ad-7dd1-4071-92cd-2e7e463abc1e", 1.0));
        brands.add(brand4);

        Dealer dealer1 = new Dealer();
        dealer1.setId(UUID.randomUUID().toString());
        dealer1.setName("\u0422\u0435\u0441\u0442\u043e\u0432\u044b\u0439 \u0434\u0438\u043b\u0435\u0440 1");
        // Indices 0, 2 and 3 select Citroen, BMW and Ford; Arrays.asList gives a fixed-size list,
        // so adding a brand to it later throws UnsupportedOperationException.
        dealer1.setBrands(Arrays.asList(brands.get(0), brands.get(2), brands.get(3)));
        dealer1.setSpecialsCount(0);
        dealer1.setUtcDiff(3);
        dealer1.setSales(true);
        dealer1.setService(true);
        dealer1.setImage(new ImageInfo("http://cdn.example/services/image/478f0056-8f1a-438c-a3df-c86606168c8a", 1.64));
        // description and gallery are assigned as fields directly, and the gallery repeats the
        // main image's URL as its first entry.
        dealer1.description = "\u043e\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u0442\u0435\u0441\u0442\u043e\u0432\u043e\u0433\u043e \u0434\u0438\u043b\u0435\u0440\u0430 1";
        dealer1.gallery = new ArrayList<>();
        dealer1.gallery.add(new ImageInfo("http://cdn.example/services/image/478f0056-8f1a-438c-a3df-c86606168c8a", 1.64));
        dealer1.gallery.add(new ImageInfo("http://cdn.example/services/image/51eb543a-650d-44c1-872e-d1dd1f5b2f56", 2.2));
        dealer1.setLatitude(37.0);
        dealer1.setLongitude(50.0);
        // Only Monday and Tuesday are listed, with opening and closing times kept as strings such
        // as 9:00 and 20:00.
        List<WorkDay> workDaysDealer1 = new ArrayList<>();
        workDaysDealer1.add(new WorkDay(DayOfWeek.MONDAY, "9:00", "20:00"));
        workDaysDealer1.add(new WorkDay(DayOfWeek.TUESDAY, "9:00", "20:00"));
        dealer1.setWorkDays(workDaysDealer1);
        // The dealer is added to both the list and the id map, so list entries and getDealer
        // results are the same object.
        dealers.add(dealer1);
        dealersById.put(dealer1.getId(), dealer1);

        Dealer dealer2 = new Dealer();
        dealer2.setId(UUID.randomUUID().toString());
        dealer2.setName("\u0422\u0435\u0441\u0442\u043e\u0432\u044b\u0439 \u0434\u0438\u043b\u0435\u0440 2");
        // Indices 1, 2 and 3 select Ferrari, BMW and Ford, so the BMW and Ford Brand objects are
        // shared by both dealers.
        dealer2.setBrands(Arrays.asList(brands.get(1), brands.get(2), brands.get(3)));
        dealer2.setSpecialsCount(0);
        dealer2.setUtcDiff(3);
        // Sales is off here while dealer 1 has it on; both dealers offer service.
        dealer2.setSales(false);
        dealer2.setService(true);
        dealer2.setImage(new ImageInfo("http://cdn.example/services/image/51eb543a-650d-44c1-872e-d1dd1f5b2f56", 2.2));
        dealer2.description = "\u043e\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u0442\u0435\u0441\u0442\u043e\u0432\u043e\u0433\u043e \u0434\u0438\u043b\u0435\u0440\u0430 2";
        dealer2.gallery = new ArrayList<>();
        dealer2.gallery.add(new ImageInfo("http://cdn.example/services/image/51eb543a-650d-44c1-872e-d1dd1f5b2f56", 2.2));
        dealer2.gallery.add(new ImageInfo("http://cdn.example/services/image/478f0056-8f1a-438c-a3df-c86606168c8a", 1.64));
        dealer2.setLatitude(37.2);
        dealer2.setLongitude(50.2);
        List<WorkDay> workDaysDealer2 = new ArrayList<>();
        workDaysDealer2.add(new WorkDay(DayOfWeek.MONDAY, "10:00", "19:00"));
        workDaysDealer2.add(new WorkDay(DayOfWeek.TUESDAY, "10:00", "19:00"));
        dealer2.setWorkDays(workDaysDealer2);
        dealers.add(dealer2);
        dealersById.put(dealer2.getId(), dealer2);

        // Five staff items for dealer 1, numbered 0 to 4 in name, position and description; all
        // share one phone and email, and no id is set on them, unlike the items made for dealer 2.
        List<EmployeeSearchItem> serviceMens = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            EmployeeSearchItem employeeShort = new EmployeeSearchItem();
            employeeShort.setName("Servicemen " + i);
            employeeShort.setPosition("Servicemen " + i + " Title");
            employeeShort.setDescription("Servicemen " + i + " Desc");
            employeeShort.setDepartmentType(Department.DepartmentType.SERVICEMANS);
            employeeShort.setPhone("+70000000000");
            employeeShort.setEmail("employee1@test.example");
            serviceMens.add(employeeShort);
        }

        List<EmployeeSearchItem> salesMens = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            EmployeeSearchItem employeeShort = new EmployeeSearchItem();
            employeeShort.setName("Salesmen " + i);
            employeeShort.setPosition("Salesmen " + i + " Title");
            employeeShort.setDescription("Salesmen " + i + " Desc");
            employeeShort.setDepartmentType(Department.DepartmentType.SALESMANS);
            employeeShort.setPhone("+70000000000");
            employeeShort.setEmail("employee1@test.example");
            salesMens.add(employeeShort);
        }

        // The department order here, service first and sales second, is the order
        // getDealerDepartments emits and getDealerEmployees walks.
        List<Department> departmentList = new ArrayList<>();

        Department d1 = new Department();
        d1.name = "Department 1";
        d1.departmentType = Department.DepartmentType.SERVICEMANS;
        d1.id = UUID.randomUUID().toString();
        // The list is stored by reference, so getDealerEmployees hands out these same employee
        // objects.
        d1.staff = serviceMens;
        departmentList.add(d1);

        Department d2 = new Department();
        d2.name = "Department 2";
        d2.departmentType = Department.DepartmentType.SALESMANS;
        d2.id = UUID.randomUUID().toString();
        d2.staff = salesMens;
        departmentList.add(d2);

        departmentsByDealerId.put(dealer1.getId(), departmentList);

        // Same shape as dealer 1's staff, but built as separate objects, and each one gets a
        // random id.
        List<EmployeeSearchItem> serviceMens2 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            EmployeeSearchItem employeeShort = new EmployeeSearchItem();
            employeeShort.setId(UUID.randomUUID().toString());
            employeeShort.setName("Servicemen " + i);
            employeeShort.setPosition("Servicemen " + i + " Title");
            employeeShort.setDescription("Servicemen " + i + " Desc");
            employeeShort.setDepartmentType(Department.DepartmentType.SERVICEMANS);
            employeeShort.setPhone("+70000000000");
            employeeShort.setEmail("employee1@test.example");
            serviceMens2.add(employeeShort);
        }

        List<EmployeeSearchItem> salesMens2 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            EmployeeSearchItem employeeShort = new EmployeeSearchItem();
            employeeShort.setId(UUID.randomUUID().toString());
            employeeShort.setName("Salesmen " + i);
            employeeShort.setPosition("Salesmen " + i + " Title");
            employeeShort.setDescription("Salesmen " + i + " Desc");
            employeeShort.setDepartmentType(Department.DepartmentType.SALESMANS);
            employeeShort.setPhone("+70000000000");
            employeeShort.setEmail("employee1@test.example");
            salesMens2.add(employeeShort);
        }

        List<Department> departmentList2 = new ArrayList<>();

        Department d21 = new Department();
        // Department names repeat those of dealer 1; only the ids tell the two dealers'
        // departments apart.
        d21.name = "Department 1";
        d21.departmentType = Department.DepartmentType.SERVICEMANS;
        d21.id = UUID.randomUUID().toString();
        d21.staff = serviceMens2;
        departmentList2.add(d21);

        Department d22 = new Department();
        d22.name = "Department 2";
        d22.departmentType = Department.DepartmentType.SALESMANS;
        d22.id = UUID.randomUUID().toString();
        d22.staff = salesMens2;
        departmentList2.add(d22);

        departmentsByDealerId.put(dealer2.getId(), departmentList2);

        // Four services, each with a random id and a display name.
        services = new ArrayList<>();
        services.add(new DealerService(UUID.randomUUID().toString(), "Accessories"));
        services.add(new DealerService(UUID.randomUUID().toString(), "New cars"));
        services.add(new DealerService(UUID.randomUUID().toString(), "Trade-in"));
        services.add(new DealerService(UUID.randomUUID().toString(), "\u0421orporate sales"));
    }


    /**
     * Each call returns a fresh SearchDealersQuery, so no query state is kept between calls.
     */
    @Override
    public DealersQuery query() {
        return new SearchDealersQuery();
    }


    @Override
    public Completable deleteFavorite(String dealerId) {
        return null;
    }
    @Override
    public Completable saveFilter(DealersFilter filter) {
        return null;
    }


    @Override
    public Single<CallResponse> requestCall(String dealerId, String departmentId, String driverId, String phone) {
        return null;
    }

    @Override
    public Single<List<Department>> getDepartmentsForCall(String dealerId) {
        return null;
    }

    @Override
    public Observable<DealersFilter> observeFilter() {
        return null;
    }

    @Override
    public Completable makeFavorite(String dealerId) {
        return null;
    }

    @Override
    public void clear() {

    }

    /**
     * An id that is not in the map gives a null list to Observable.f.
     */
    @Override
    public Observable<List<Department>> getDealerDepartments(String dealerId) {
        // The emitted list is the stored one, so a subscriber that changes it changes what later
        // calls and getDealerEmployees see.
        return Observable.just(departmentsByDealerId.get(dealerId));
    }

    /**
     * Collects the staff of each department of the dealer whose type value equals departmentType,
     * in department order; when no department matches, the result is an empty list rather than an
     * error.
     */
    @Override
    public Observable<List<EmployeeSearchItem>> getDealerEmployees(String dealerId, int departmentType) {
        List<EmployeeSearchItem> result = new ArrayList<>();
        // An id with no entry makes get return null, and the loop then throws NullPointerException
        // before any Observable is created.
        for (Department d : departmentsByDealerId.get(dealerId))
            if (d.departmentType.getValue() == departmentType)
                result.addAll(d.staff);
        // The list is new on each call, but its items are the stored employee objects.
        return Observable.just(result);
    }

    /**
     * An unknown id passes null to Observable.just, which in RxJava 2 throws NullPointerException
     * at call time instead of emitting.
     */
    @Override
    public Observable<Dealer> getDealer(String id) {
        return Observable.just(dealersById.get(id));
    }

    @Override
    public Single<List<DealerService>> getDealerServices() {
        // Emits the stored list as soon as a subscriber subscribes; no copy is made.
        return Single.just(services);
    }
}

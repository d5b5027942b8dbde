/*
 * Holds the state behind the employee detail screens: the selected dealer and employee, plus a
 * flag saying whether the employee may be rated. loadDepartmentStaff turns the dealer's
 * departments into one flat list in which each department title is followed by its matching staff.
 * loadRatingInfo fetches the employee's rating info, pushes the permission into the flag and
 * copies the rating into the employee object. setEmployee swaps the employee and resets the flag
 * to false until loadRatingInfo runs again. Each load or rate call fails with
 * IllegalStateException when the dealer or employee it needs is missing.
 */
package app.employee.detail;

import android.text.TextUtils;

import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRate;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRatingInfo;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class EmployeeDetailViewModel {
    private final EmployeeRepository repository;
    private final DealerService2 dealerRepository;
    private final UserStore userStore;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so anyone who subscribes
     * before rating info arrives sees false.
     */
    private final BehaviorSubject<Boolean> ratingState = BehaviorSubject.createDefault(false);
    private DealerShort dealer;
    private EmployeeSearchItem employee;

    public EmployeeDetailViewModel(EmployeeRepository employeeRepository, DealerService2 dealerRepository,
                                   UserStore userStore, DealerShort dealer, EmployeeSearchItem employee) {
        this.repository = employeeRepository;
        this.dealerRepository = dealerRepository;
        this.userStore = userStore;
        this.dealer = dealer;
        this.employee = employee;
    }

    /**
     * Example with departments A {Ann, Bob} and B {Carl} and filter "AN": both sides are
     * lowercased, so only Ann matches, and the result is [title A, Ann]. B is dropped entirely.
     * Single.fromObservable expects the departments stream to emit exactly one list.
     */
    public Single<List<ModelAbstract>> loadDepartmentStaff(String filter) {
        if (dealer != null && !TextUtils.isEmpty(dealer.getId())) {
            return Single.fromObservable(
                    dealerRepository.getDealerDepartments(dealer.getId()).map(departments -> {
                        List<ModelAbstract> staff = new ArrayList<>();
                        for (Department department : departments) {
                            List<EmployeeSearchItem> filteredStaff = new ArrayList<>();
                            for (EmployeeSearchItem employee : department.staff) {
                                // Name and filter are both lowercased, so matching ignores case;
                                // an empty or null filter keeps everyone.
                                if (TextUtils.isEmpty(filter) || employee.getName().toLowerCase().contains(filter.toLowerCase())) {
                                    filteredStaff.add(employee);
                                }
                            }

                            // A department with no matching staff gets no title, so the list never
                            // shows an empty header.
                            if (!filteredStaff.isEmpty()) {
                                staff.add(new ListTitle(department.name));
                                staff.addAll(filteredStaff);
                            }
                        }

                        return staff;
                    })
            );
        } else {
            // With no dealer id the service is never called, and subscribers receive the error
            // instead.
            return Single.error(new IllegalStateException());
        }
    }

    public EmployeeSearchItem getEmployee() {
        return employee;
    }

    public Single<EmployeeRatingInfo> loadRatingInfo() {
        if (employee != null && !TextUtils.isEmpty(employee.getId())) {
            // Results are delivered on the Android main thread, so the subject update and the
            // change to the employee below both happen there.
            return repository.getEmployeeRateInfo(employee.getId())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSuccess(employeeRatingInfo -> {
                        ratingState.onNext(employeeRatingInfo.isCanRate());
                        // This changes the shared employee object in place, so callers holding it
                        // through getEmployee see the new rating.
                        employee.setRating(employeeRatingInfo.getRating());
                    });
        } else {
            return Single.error(new IllegalStateException());
        }
    }

    public boolean hasPhone() {
        return employee != null && !TextUtils.isEmpty(employee.getPhone());
    }

    public Observable<Boolean> getRatingState() {
        return ratingState;
    }

    public boolean canEmail() {
        // Email is offered only when the address passes validation and the user is authenticated.
        return employee != null && AppUtils.isValidEmail(employee.getEmail()) && userStore.isAuthenticated();
    }

    public boolean canRate() {
        return userStore.isProcessing();
    }

    public Completable rateEmployee(int rating, String comment) {
        if (employee != null) {
            EmployeeRate employeeRate = new EmployeeRate();
            employeeRate.setMessage(comment);
            employeeRate.setRating(rating);
            // The rating and comment are passed on exactly as given, and the Completable reports
            // the repository's success or failure.
            return repository.setEmployeeRate(employeeRate, employee);
        }

        return Completable.error(new IllegalStateException());
    }

    public void setEmployee(EmployeeSearchItem employee) {
        this.employee = employee;
        // Resetting the flag keeps the previous employee's rating permission from applying to the
        // new one.
        ratingState.onNext(false);
    }

    public DealerShort getDealer() {
        return dealer;
    }
}

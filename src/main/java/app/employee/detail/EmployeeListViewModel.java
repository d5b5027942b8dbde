/*
 * Feeds the contact book list. setQuery lowercases the text, asks EmployeeDetailViewModel for the
 * matching department staff and puts the result into the list. Along the way dataStateSubject
 * moves from LOADING to CONTENT, EMPTY or ERROR. selectEmployee stores the chosen employee in the
 * shared model before opening the info screen, which reads it from there.
 */
package app.employee.detail;

import app.employee.detail.navigation.Navigator;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The dealer's contact book: staff grouped by department, filtered by the submitted query; a tap
 * on an employee opens the employee's details.
 */
public class EmployeeListViewModel extends BaseViewModel {

    private final EmployeeDetailViewModel model;
    private final ScreenPresenter router;
    private final ObservableList<ModelAbstract> list = new ObservableList<>();
    private final BehaviorSubject<DataState> dataStateSubject = BehaviorSubject.createDefault(DataState.LOADING);

    public EmployeeListViewModel(BaseActivity activity, EmployeeDetailViewModel model, ScreenPresenter router) {
        super(activity);
        this.model = model;
        this.router = router;
    }

    public ObservableList<ModelAbstract> getList() {
        return list;
    }

    public Observable<DataState> getDataState() {
        return dataStateSubject;
    }

    /**
     * The dealer's name, or null when the screen was opened without a dealer.
     */
    public String getSubtitle() {
        return model.getDealer() != null ? model.getDealer().getName() : null;
    }

    /**
     * Reloads the staff keeping only the names that contain the query (lower case).
     */
    public void setQuery(CharSequence query) {
        // A null query is passed on as null; otherwise "ABC" becomes "abc". The matching itself
        // happens in loadDepartmentStaff.
        String filter = query != null ? query.toString().toLowerCase() : null;
        dataStateSubject.onNext(DataState.LOADING);
        registerDisposable(model.loadDepartmentStaff(filter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(staff -> {
                    list.set(staff);
                    // An empty result gives EMPTY rather than CONTENT, so the screen can show its
                    // no-results state instead of a blank list.
                    dataStateSubject.onNext(staff.isEmpty() ? DataState.EMPTY : DataState.CONTENT);
                }, error -> dataStateSubject.onNext(DataState.ERROR)));
    }

    public void selectEmployee(EmployeeSearchItem employee) {
        // Order matters: the employee has to be in the model before the info screen is opened and
        // reads it.
        model.setEmployee(employee);
        router.navigateToScreen(new ScreenData(Navigator.KEY_EMPLOYEE_INFO));
    }
}

/*
 * Builds the employee detail list from EmployeeDetailViewModel. load shows the employee and a
 * communications row at once, then appends a reviews title and the comments when rating info
 * arrives. dataStateSubject drives the loading indicator and starts at LOADING.
 * observeActionVisible combines the live rating state with the model's canRate check. call and
 * email hand off to the dialer and e-mail apps through intents started on the hosting activity.
 */
package app.employee.detail;

import android.content.Intent;
import android.net.Uri;

import app.employee.detail.navigation.Navigator;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeCommunicationsType;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * One employee: the info row, the call and e-mail buttons the employee allows, then the past
 * ratings; the rate action shows only when the employee may be rated by this user.
 */
public class EmployeeInfoViewModel extends BaseViewModel {

    private final EmployeeDetailViewModel model;
    private final ScreenPresenter router;
    private final ObservableList<ModelAbstract> list = new ObservableList<>();
    private final BehaviorSubject<DataState> dataStateSubject = BehaviorSubject.createDefault(DataState.LOADING);

    public EmployeeInfoViewModel(BaseActivity activity, EmployeeDetailViewModel model, ScreenPresenter router) {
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

    public Observable<Boolean> observeActionVisible() {
        // The rate action shows only when the stream emits true and canRate also holds at that
        // moment; canRate is checked on each emission, not observed.
        return model.getRatingState().map(canRate -> canRate && model.canRate());
    }

    /**
     * Shows the employee and the contact buttons at once, then adds the rating history when it
     * arrives; without rating info (no id, or an error) the list stays as it is.
     */
    public void load() {
        EmployeeSearchItem employee = model.getEmployee();
        // items stays as the base list, and the history version copies it instead of adding to the
        // list already on screen.
        List<ModelAbstract> items = new ArrayList<>();
        if (employee != null) {
            items.add(employee);
            // The call and e-mail flags come from the model's hasPhone and canEmail, the same
            // checks call and email repeat before starting an intent.
            EmployeeCommunicationsType communications = new EmployeeCommunicationsType();
            communications.setCallEnabled(model.hasPhone());
            communications.setEmailEnabled(model.canEmail());
            items.add(communications);
        }
        // The list is set before the rating request so the contact rows appear without waiting;
        // with no employee the list becomes empty.
        list.set(items);
        dataStateSubject.onNext(DataState.LOADING);
        registerDisposable(model.loadRatingInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // A null or empty comment list leaves the list as set above; for example, zero
                    // comments adds no reviews title.
                    if (info.getComments() != null && !info.getComments().isEmpty()) {
                        List<ModelAbstract> withHistory = new ArrayList<>(items);
                        withHistory.add(new ListTitle(ResourceIds.title_reviews));
                        withHistory.addAll(info.getComments());
                        list.set(withHistory);
                    }
                    // Success and failure both end in CONTENT, so a failed history load still
                    // shows the contact rows and never an error state.
                    dataStateSubject.onNext(DataState.CONTENT);
                }, error -> dataStateSubject.onNext(DataState.CONTENT)));
    }

    public void rate() {
        // The target carries no arguments; the rate screen takes the employee from the shared
        // model.
        router.navigateToScreen(new ScreenData(Navigator.KEY_EMPLOYEE_RATE));
    }

    public void call() {
        if (model.hasPhone()) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getEmployee().getPhone()));
            getActivity().startActivity(intent);
        }
    }

    public void email() {
        if (model.canEmail()) {
            // ACTION_SENDTO with a mailto URI offers only apps that handle e-mail.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + model.getEmployee().getEmail()));
            getActivity().startActivity(intent);
        }
    }
}

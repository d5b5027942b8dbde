/*
 * Lets a signed-in user ask a dealer for a callback. showDepartmentPicker loads the dealer's
 * departments off the main thread into a picker dialog, and picking one passes its id to makeCall.
 * callDepartment skips the picker and passes a known id straight to makeCall. makeCall sends the
 * request with the dealer id plus the department and service ids fixed at construction, reports
 * success to an optional callback and with a confirmation dialog, and hands its observer to the
 * activity for disposal.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.adapter.ItemAdapter;
import app.session.functional.Consumer;
import app.session.rx.ErrorReportingSuccessObserver;
import app.text.util.ViewUtils;
import app.ui.dialog.ItemPickerDialog;
import app.ui.dialog.AppDialog;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.CallResponse;
import com.ralvadex.dm.lib.features.dealers.models.Department;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.NoSuchElementException;

public class DealerCallPresenter {

    private final BaseActivity activity;
    private final DealerService2 dealerRepository;
    private final String dealerId;
    private final String departmentId;
    private final String serviceId;

    /**
     * Leaves departmentId and serviceId null, so makeCall passes nulls for both to callDealer.
     */
    public DealerCallPresenter(BaseActivity activity, DealerService2 dealerRepository, String dealerId) {
        this(activity, dealerRepository, dealerId, null, null);
    }

    public DealerCallPresenter(BaseActivity activit,
                               DealerService2 dealerRepository,
                               String dealerId,
                               String departmentId,
                               String serviceId) {
        this.activity = activit;
        this.dealerRepository = dealerRepository;
        this.dealerId = dealerId;
        this.departmentId = departmentId;
        this.serviceId = serviceId;
    }

    public void showDepartmentPicker(Consumer<Boolean> callback) {
        // When the login check fails no dialog is shown and the callback is never invoked.
        if (ViewUtils.ensureLoggedIn(activity)) {

            // The adapter starts with no items; the list arrives through the observable passed
            // after it, and the last argument is the dialog title.
            ItemPickerDialog<Department> dialog = new ItemPickerDialog<>(activity, new ItemAdapter<Department>(activity, null) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_department, parent, false);
                    DataBindingUtil.bind(v).setVariable(BindingIds.viewModelId, getItem(position));
                    return v;
                }
            }, dealerRepository.getDepartmentsForCall(dealerId)
                    .map(DealerCallPresenter::addDefaultDepartment)
                    .subscribeOn(Schedulers.io())
                    .toObservable(), activity.getString(ResourceIds.service_callback));
            dialog.setListener(new ItemPickerDialog.ChoiceListener<Department>() {
                @Override
                public void onItemSelected(Department model) {
                    makeCall(model.id, callback);
                }

                @Override
                public void onAction() {

                }
            });
            dialog.show();
        }
    }

    /**
     * Mutates and returns the same list, so the repository must emit a modifiable list; add throws
     * UnsupportedOperationException on an unmodifiable one.
     */
    static List<Department> addDefaultDepartment(List<Department> list) {
        list.add(new Department());
        return list;
    }

    /**
     * Same flow as showDepartmentPicker, with no callback; makeCall checks for null before using
     * it.
     */
    public void call() {
        showDepartmentPicker(null);
    }

    public void callDepartment(String selectedDepartment) {
        if (ViewUtils.ensureLoggedIn(activity)) {
            // The login check is done here because makeCall does none of its own.
            makeCall(selectedDepartment, null);
        }
    }

    private void makeCall(String selectedDepartment, Consumer<Boolean> callback) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the success dialog is built.
        Single<CallResponse> request = dealerRepository.callDealer(dealerId, selectedDepartment, departmentId, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ErrorReportingSuccessObserver<CallResponse> observer = new ErrorReportingSuccessObserver<CallResponse>(activity) {
                    @Override
                    public void onSuccess(CallResponse callResponse) {
                        super.onSuccess(callResponse);

                        // The callback only ever receives true, and only on success; on error it
                        // is not called.
                        if (callback != null) {
                            callback.accept(true);
                        }

                        AppDialog.AlertBuilder dialogBuilder = new AppDialog.AlertBuilder(DealerCallPresenter.this.activity);
                        dialogBuilder.setIcon(androidx.core.content.ContextCompat.getDrawable(DealerCallPresenter.this.activity, DrawableIds.ic_callback_success));
                        dialogBuilder.setTitle(DealerCallPresenter.this.activity.getString(ResourceIds.service_request_result_title));
                        dialogBuilder.show();
                    }

                    @Override
                    public void onError(Throwable e)  {
                        // A NoSuchElementException is dropped without being reported; any other
                        // error goes to the superclass handler.
                        if (!(e instanceof NoSuchElementException)) {
                            super.onError(e);
                        }
                    }
                };
        request.subscribeWith(observer);
        // The cast relies on the observer also being a Disposable; registering it lets the
        // activity dispose the pending request.
        activity.registerDisposable((Disposable) observer);
    }
}

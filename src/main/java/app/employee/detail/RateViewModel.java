/*
 * Holds the rating form state. ratingSubject carries the picked score, starting at 0 for none, and
 * sending is enabled once it is positive; the comment is kept as plain text. sendRating posts both
 * through EmployeeDetailViewModel and shows LOADING. It then goes back on success, or returns to
 * CONTENT and signals gratitudeErrorSubject on failure.
 */
package app.employee.detail;

import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Rating form for the selected employee: a score from 1 to 5 and a comment. Sending is possible
 * once a score is picked; after a successful send the screen goes back, a failure is reported.
 */
public class RateViewModel extends BaseViewModel {

    private final EmployeeDetailViewModel model;
    /**
     * 0 is the no-selection value. selectRating checks no range, so any positive number enables
     * sending.
     */
    private final BehaviorSubject<Integer> ratingSubject = BehaviorSubject.createDefault(0);
    private final BehaviorSubject<DataState> dataStateSubject = BehaviorSubject.createDefault(DataState.CONTENT);
    /**
     * A PublishSubject delivers the error only to current observers and does not replay it to
     * later subscribers.
     */
    private final PublishSubject<Boolean> gratitudeErrorSubject = PublishSubject.create();
    /**
     * Starts empty, so a score sent without typing posts an empty comment.
     */
    private String comment = "";

    public RateViewModel(BaseActivity activity, EmployeeDetailViewModel model) {
        super(activity);
        this.model = model;
    }

    public void selectRating(int rating) {
        ratingSubject.onNext(rating);
    }

    public Observable<Integer> observeRating() {
        return ratingSubject;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Observable<Boolean> observeSendEnabled() {
        return ratingSubject.map(rating -> rating > 0);
    }

    public Observable<Boolean> observeGratitudeError() {
        return gratitudeErrorSubject;
    }

    public Observable<DataState> getDataState() {
        return dataStateSubject;
    }

    public void sendRating() {
        // getValue is never null here because the subject is created with 0.
        int rating = ratingSubject.getValue();
        // Guards the send call too, so a tap with no score picked does nothing, even if the button
        // was not disabled.
        if (rating <= 0) {
            return;
        }
        dataStateSubject.onNext(DataState.LOADING);
        registerDisposable(model.rateEmployee(rating, comment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    dataStateSubject.onNext(DataState.CONTENT);
                    // CONTENT is restored before leaving so the loading state is not left on.
                    getActivity().onBackPressed();
                }, error -> {
                    dataStateSubject.onNext(DataState.CONTENT);
                    gratitudeErrorSubject.onNext(true);
                }));
    }
}

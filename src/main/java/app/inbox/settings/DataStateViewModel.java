/*
 * Lets callers set the inherited data state directly, and turns each retry into a LOADING state
 * plus an event on a retry stream that subscribers use to reload.
 */
package app.inbox.settings;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class DataStateViewModel extends BaseViewModel {

	/**
	 * A PublishSubject only delivers events emitted after subscription, so a retry fired before
	 * anyone subscribes to getRetryStream is lost.
	 */
	private PublishSubject<Object> retrySubject = PublishSubject.create();

	public DataStateViewModel(BaseActivity baseActivity) {
		super(baseActivity);
	}

	public void setDataState(DataState loading) {
		dataState.setState(loading);
	}

	public Observable<Object> getRetryStream() {
		return retrySubject;
	}

	@Override
	public void retry() {
		this.dataState.setState(DataState.LOADING);
		retrySubject.onNext(new Object());
	}
}

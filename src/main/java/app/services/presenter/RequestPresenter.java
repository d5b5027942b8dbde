/*
 * Base class for screens that follow one service request. Subclasses say how to build, fetch and
 * load a Request and its Record, and this class keeps the latest of each in BehaviorSubjects.
 * loadInitState and loadRequest are the two entry points; both load a record and publish it on the
 * Android main thread, but only loadRequest also publishes the Request. Subscribers to getRequests
 * or observeRecord get the latest value at once, and history lookups go through the shared
 * ServicesPresenter.
 */
package app.services.presenter;

import com.ralvadex.dm.lib.features.services.model.RequestHistoryItem;
import com.ralvadex.dm.lib.features.services.model.ServiceRequest;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public abstract class RequestPresenter<InitState, Record, Request extends ServiceRequest> {
	protected abstract Request createRequest(InitState initState);
	private InitState initState = null;
	private ServicesPresenter repository;
	private BehaviorSubject<Record> recordSubject = BehaviorSubject.create();
	private BehaviorSubject<Request> requestSubject = BehaviorSubject.create();


	/**
	 * createInitialRecord is called here, before any subclass field initialisers have run, so
	 * implementations must not rely on subclass state.
	 */
	public RequestPresenter(ServicesPresenter repository) {
		this.repository = repository;
		this.recordSubject.onNext(createInitialRecord());
	}

	public Completable loadInitState(InitState initState) {
		this.initState = initState;
		// createRequest runs when this method is called, not on subscription. The request is not
		// pushed to requestSubject, so getRequestId keeps its previous value.
		return Single.just(createRequest(this.initState))
				.flatMap(this::loadRecord)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSuccess(recordSubject::onNext)
				.ignoreElement();
	}

	public void setRecord(Record record) {
		recordSubject.onNext(record);
	}

	public InitState getInitState() {
		return initState;
	}

	protected abstract Single<Record> loadRecord(Request request);

	public abstract Completable observeRequest();

	protected abstract Single<Request> fetchRequest(String requestId);

	public abstract Completable refresh();

	public abstract Completable startPolling();

	public abstract Observable<Boolean> isLoading();

	public Observable<Request> getRequests() {
		return requestSubject.hide();
	}

	public String getRequestId() {
		// Stays null until loadRequest has emitted a request.
		return requestSubject.getValue() != null ? requestSubject.getValue().getId() : null;
	}

	public Record getRecord() {
		return recordSubject.getValue();
	}

	public Observable<Record> observeRecord() {
		return recordSubject.hide();
	}

	protected abstract Record createInitialRecord();

	public Completable loadRequest(String requestId) {
		return fetchRequest(requestId)
				.doOnSuccess(requestSubject::onNext)
				.flatMap(this::loadRecord)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSuccess(recordSubject::onNext)
				.ignoreElement();
	}

	public Single<List<RequestHistoryItem>> fetchHistory(String requestId) {
		return repository.getRequestHistory(requestId);
	}
}

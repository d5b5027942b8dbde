package app.services.presenter;

import com.ralvadex.dm.lib.features.services.model.RequestHistoryItem;
import com.ralvadex.dm.lib.features.services.model.ServiceRequest;

import e.a.b_2;
import e.a.f0.a_2;
import e.a.m_2;
import e.a.t;

import java.util.List;

/**
 * Base for screens that show one service request and the record built from it. The record stream
 * always has a value, seeded from createInitialRecord in the constructor.
 */
public abstract class RequestPresenter<InitState, Record, Request extends ServiceRequest> {
	protected abstract Request createRequest(InitState initState);
	private InitState initState = null;
	private ServicesPresenter repository;
	private a_2<Record> recordSubject = a_2.p();
	private a_2<Request> requestSubject = a_2.p();


	public RequestPresenter(ServicesPresenter repository) {
		this.repository = repository;
		// Seeding here means getRecord and observeRecord never start empty. This runs before
		// subclass fields are set, so createInitialRecord must not rely on them.
		this.recordSubject.b(createInitialRecord());
	}

	public b_2 loadInitState(InitState initState) {
		this.initState = initState;
		// Builds a request from the init state without fetching it, so requestSubject is not
		// updated and getRequestId stays as it was.
		return t.b(createRequest(this.initState))
				.a(this::loadRecord)
				.a(e.a.w.c.a_2.a())
				.c(recordSubject::b)
				.d();
	}

	public void setRecord(Record record) {
		recordSubject.b(record);
	}

	public InitState getInitState() {
		return initState;
	}

	protected abstract t<Record> loadRecord(Request request);

	public abstract b_2 observeRequest();

	protected abstract t<Request> fetchRequest(String requestId);

	public abstract b_2 refresh();

	public abstract b_2 startPolling();

	public abstract m_2<Boolean> isLoading();

	public m_2<Request> getRequests() {
		return requestSubject.d();
	}

	public String getRequestId() {
		// Null until loadRequest has emitted a fetched request.
		return requestSubject.o() != null ? requestSubject.o().getId() : null;
	}

	public Record getRecord() {
		return recordSubject.o();
	}

	public m_2<Record> observeRecord() {
		return recordSubject.d();
	}

	protected abstract Record createInitialRecord();

	public b_2 loadRequest(String requestId) {
		// The fetched request is published before its record loads, so request observers update
		// even if loadRecord fails.
		return fetchRequest(requestId)
				.c(requestSubject::b)
				.a(this::loadRecord)
				.a(e.a.w.c.a_2.a())
				.c(recordSubject::b)
				.d();
	}

	public t<List<RequestHistoryItem>> fetchHistory(String requestId) {
		return repository.getRequestHistory(requestId);
	}
}

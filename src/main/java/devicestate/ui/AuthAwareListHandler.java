package devicestate.ui;

import app.session.rx.ErrorReportingSuccessObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Observer whose errors are handled by {@link UnauthorizedErrorHandler}
 * @param <T> observed value type
 */
public class AuthAwareListHandler<T> extends ErrorReportingSuccessObserver<T> {

	/**
	 * Same 403 handling as AuthAwareHandler, but for the success-only observer type.
	 */
	public AuthAwareListHandler(BaseActivity activity) {
		super(new UnauthorizedErrorHandler(activity));
	}
}

package devicestate.ui;

import app.session.rx.ErrorReportingSingleObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Observer whose errors are handled by {@link UnauthorizedErrorHandler}
 * @param <T> observed value type
 */
public class AuthAwareHandler<T> extends ErrorReportingSingleObserver<T> {

	/**
	 * Errors go through UnauthorizedErrorHandler, so a 403 logs the user out.
	 */
	public AuthAwareHandler(BaseActivity activity) {
		super(new UnauthorizedErrorHandler(activity));
	}
}

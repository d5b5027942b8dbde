/*
 * Extends the shared network error handling for activation calls. A response's error body is
 * decoded as an ErrorWrapper around ActivationConflictError. On conflict responses, a decoded
 * error with a lock deadline is stored in ActivationConflictManager, which then publishes it to
 * lock subscribers. Server error messages prefer the decoded error's message and fall back to the
 * base handler's text.
 */
package app.activation.error;

import app.core.MainApplication;
import app.session.io.IoUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;
import com.ralvadex.dm.lib.commons.network.ErrorWrapper;
import com.ralvadex.dm.lib.features.rcc.models.ActivationConflictError;
import com.google.gson.reflect.TypeToken;

import timber.log.Timber;

import retrofit2.Response;

public class ActivationErrorHandler extends NetworkErrorHandler {

    public ActivationErrorHandler(BaseActivity activity) {
        super(activity);
    }

    /**
     * setError repeats this lockedUntill check. Callers here always pass a non-null error.
     */
    protected void handleLockError(ActivationConflictError error){
        if(error.getLockedUntill() != null) {
            ActivationConflictManager.getInstance().setError(error);
        }
    }

    @Override
    protected String getServerErrorMessage(Response response) {
        String message = null;
        ActivationConflictError error = parseConflictError(response);
        if(error != null) {
            message = error.getMessage();
        } else {
            message = super.getServerErrorMessage(response);
        }
        return message;
    }

    @Override
    protected void handleConflict(Response response) {
        // Any exception is swallowed, so a malformed conflict body leaves the manager unchanged.
        try {
            ActivationConflictError error = parseConflictError(response);

            if(error != null) {
                handleLockError(error);
            }
        } catch (Exception e){

        }
    }

    /**
     * Returns null whenever decoding fails. This covers a missing error body, an unreadable
     * stream, a JSON mismatch, a null result, or a wrapper with no error, because the Timber call
     * then throws inside the try.
     */
    protected ActivationConflictError parseConflictError(Response response){
        try {
            // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
            // ErrorWrapper<ActivationConflictError> rather than a raw wrapper.
            TypeToken<ErrorWrapper<ActivationConflictError>>
                    lockType = new TypeToken<ErrorWrapper<ActivationConflictError>>() {
            };

            ErrorWrapper<ActivationConflictError> result = MainApplication.getApp().getGson().fromJson(
                    IoUtils.readAll(response.errorBody().byteStream()),
                    lockType.getType()
            );


            Timber.d(result.getError().getMessage());

            return result.getError();
        } catch (Exception e){
        }
        return null;
    }
}

/*
 * Turns failed network calls into dialogs on the given activity. handleError sorts a throwable
 * into API error codes, HTTP error responses or lost connectivity. HTTP responses go through
 * handleHttpError, which dispatches by status code to protected handlers that mostly end in
 * showErrorMessage, whose text is parsed from the JSON error body. isHandled,
 * getServerErrorMessage and each status handler can be overridden to change single cases without
 * rewriting the dispatch.
 */
package com.ralvadex.dm.lib.commons.network;

import android.text.TextUtils;

import app.auth.dialogs.AuthDialogs;
import app.auth.nav.AuthNavigator;
import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogHelper;
import app.resources.ResourceIds;
import app.session.io.IoUtils;
import app.text.util.AppUtils;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.remote.exception.ApiResponseException;
import com.ralvadex.dm.lib.features.auth.data.remote.response.ApiError;
import com.ralvadex.dm.lib.features.auth.data.remote.response.ErrorCode;
import com.ralvadex.dm.lib.features.auth.data.remote.response.LockType;
import com.ralvadex.dm.lib.features.profile.UserStore;

import java.io.IOException;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okio.BufferedSource;
import retrofit2.HttpException;
import retrofit2.Response;

public class NetworkErrorHandler {

    protected BaseActivity activity;

    public NetworkErrorHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void handleError(Throwable throwable) {
        Timber.d(throwable);

        if (throwable instanceof ApiResponseException) {
            ApiResponseException exception = (ApiResponseException) throwable;
            ApiError error = exception.error;
            ErrorCode code = error.code;
            // Only these five codes get a dialog; any other code, or a Locked error whose lock
            // type is neither Temporary nor Permanent, is only logged.
            if (code == ErrorCode.Locked) {
                LockType lockType = error.lockType;
                if (lockType == LockType.Temporary) {
                    AuthDialogs.showLockedDialog(activity, error.lockTime);
                } else if (lockType == LockType.Permanent) {
                    AuthDialogs.showPermanentlyLockedDialog(activity);
                }
            } else if (code == ErrorCode.PhoneMustBeDifferent) {
                new DialogHelper(activity, ResourceIds.same_phone).show();
            } else if (code == ErrorCode.PhoneExists) {
                new DialogHelper(activity, ResourceIds.phone_exists).show();
            } else if (code == ErrorCode.VinIncorrect) {
                AppDialog.AlertBuilder builder = new DialogHelper.ErrorDialogBuilder(activity);
                builder.setTitle(activity.getString(ResourceIds.incorrect_vin));
                builder.setDescription(activity.getString(ResourceIds.incorrect_vin_try_again));
                builder.setPositiveText(ResourceIds.ok);
                builder.build().show();
            } else if (code == ErrorCode.OtpTooManyAttempt) {
                AuthDialogs.showTooManyOtpAttemptsDialog(activity);
            }
        } else if (throwable instanceof HttpException) {
            Response response = ((HttpException) throwable).response();
            // An HttpException without a response is logged and otherwise ignored.
            if (response != null) {
                handleHttpError(response);
            }
        } else if (throwable instanceof NoConnectivityException || AppUtils.getNetworkType(activity) == 0) {
            showNoInternet();
        }
    }

    /**
     * Fallback text for any empty or unparseable error body; it ignores the response and returns
     * the generic server error string.
     */
    protected String getServerErrorMessage(Response response) {
        return activity.getResources().getString(ResourceIds.message_server_error);
    }

    /**
     * Returns error.code from a body like {"error":{"code":"DifferentCountryRegion"}}, the empty
     * string when error has no code, and null when the body is missing, unreadable or has no error
     * object.
     */
    protected String parseErrorCode(Response response) {
        try {
            // Reads a copy of the buffered body so a later message parse still sees it.
            BufferedSource source = response.errorBody().source();
            // Forces the whole body into the source buffer so the clone below holds all of it.
            source.request(Long.MAX_VALUE);
            String jsonString = source.buffer().clone().readUtf8();
            JSONObject object = new JSONObject(jsonString);
            JSONObject error = object.optJSONObject("error");
            return error != null ? error.optString("code") : null;
        } catch (NullPointerException | IOException | JSONException e) {
            Timber.d(e);
        }

        return null;
    }

    /**
     * Picks the dialog text in this order: the message or Message field of the error or Error
     * object, a mapped string for the ProviderDisabled marker, and otherwise the server error
     * text. A body that is empty, not a JSON object, or lacks both error keys keeps the fallback;
     * when both keys are missing, error.optString throws a NullPointerException, which is caught
     * below.
     */
    protected String parseErrorMessage(Response response) {
        String message = getServerErrorMessage(response);
        if (response.errorBody() == null) {
            return message;
        }
        try {
            // Reading the stream consumes the body, so later reads of the same response get
            // nothing.
            String jsonString = IoUtils.readAll(response.errorBody().byteStream());

            JSONTokener jsonTokener = new JSONTokener(jsonString);

            if (!jsonTokener.more()) {
                return message;
            }

            Object object = jsonTokener.nextValue();

            if (object instanceof JSONObject) {
                JSONObject error = ((JSONObject) object).optJSONObject("error");
                if (error == null) {
                    error = ((JSONObject) object).optJSONObject("Error");
                }

                message = error.optString("message");
                if (TextUtils.isEmpty(message)) {
                    message = error.optString("Message");
                }
                if (ErrorCode.ProviderDisabled.name().equals(message)) {
                    message = activity.getString(ResourceIds.bcall_request_error);
                }
            }
        } catch (IOException | JSONException e) {
            Timber.d(e);

        } catch (NullPointerException e) {
            Timber.d(e);
        }

        // Empty here means both message keys were absent or blank; for example
        // {"error":{"code":"X"}} yields "" and falls back to the server error text.
        return TextUtils.isEmpty(message) ? getServerErrorMessage(response) : message;
    }

    protected void handleBadRequest(Response response) {
        showErrorMessage(response);
    }

    protected void handleConflict(Response response) {
        // This works before showErrorMessage because parseErrorCode reads a buffered copy and
        // leaves the body for parseErrorMessage.
        String errorCode = parseErrorCode(response);
        if (ErrorCode.DifferentCountryRegion.name().equals(errorCode)) {
            String message = activity.getString(ResourceIds.different_country_region);
            new DialogHelper(activity, message).show();
        } else {
            showErrorMessage(response);
        }
    }

    protected void handleHttpError(Response response) {
        // An override of isHandled that returns true takes over the whole response and skips every
        // branch below.
        if (isHandled(response)) {
            return;
        }

        // Other status codes, for example 403 or 503, go straight to showErrorMessage; 400, 404
        // and 500 reach it through their default handlers.
        if (response.code() == 400) {
            handleBadRequest(response);
        } else if (response.code() == 401) {
            handleUnauthorized(response);
        } else if (response.code() == 500) {
            handleServerError(response);
        } else if(response.code() == 404) {
            handleNotFound(response);
        } else if(response.code() == 409) {
            handleConflict(response);
        } else {
            showErrorMessage(response);
        }
    }

    protected void handleNotFound(Response response) {
        showErrorMessage(response);
    }

    protected void handleServerError(Response response) {
        showErrorMessage(response);
    }

    /**
     * A 401 shows no dialog; it hands the current UserStore and the activity to
     * AuthNavigator.routeAfterLogin.
     */
    protected void handleUnauthorized(Response response) {
        AuthNavigator.routeAfterLogin(UserStore.getInstance(), activity);
    }

    protected void showNoInternet() {
        new DialogHelper(activity, ResourceIds.message_internet_activity).show();
    }

    protected void showErrorMessage(Response response) {
        String message = parseErrorMessage(response);
        new DialogHelper(activity, message).show();
    }

    protected boolean isHandled(Response response) {
        return false;
    }

}

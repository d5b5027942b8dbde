/*
 * Keeps the latest activation lock error as a process-wide singleton. Each accepted error is
 * re-published to subscribers through a subject, and the stored error is turned into localized
 * "try again in …" text. A lock error must be recorded through setError before either message
 * method is called, because both read lastError without a null check. reset only drops the static
 * reference. The next getInstance then builds a manager with no error and a new subject, so
 * subscribers of the old stream no longer receive errors recorded later.
 */
package app.activation.error;

import android.content.Context;

import app.resources.ResourceIds;

import com.ralvadex.dm.lib.features.rcc.models.ActivationConflictError;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

/**
 * Менеджер обработки ошибок ActivationConflict
 */
public class ActivationConflictManager {
    private static ActivationConflictManager instance;
    /**
     * A PublishSubject does not replay. A subscriber that arrives after an error was set must call
     * isUnlocked instead of waiting for an emission.
     */
    private PublishSubject<ActivationConflictError> lockObservable = PublishSubject.create();
    private ActivationConflictError lastError;

    public static synchronized ActivationConflictManager getInstance() {
        if (instance == null) {
            instance = new ActivationConflictManager();
        }
        return instance;
    }

    /**
     * An error that is null or has no lockedUntill value is ignored. lastError and the stream keep
     * the previous state.
     */
    void setError(ActivationConflictError error) {
        if(error != null && error.getLockedUntill() != null) {
            lastError = error;
            lockObservable.onNext(error);
        }
    }

    public Observable<ActivationConflictError> getLockObservable() {
        return lockObservable;
    }

    public boolean isUnlocked() {
        //Активация разблокирована, если ошибки не было или ошибка помечена как разблокированная
        return lastError == null || lastError.isUnlock();
    }

    /**
     * Splits the seconds into days, hours, minutes and seconds, largest unit first. The checks are
     * strict, so an exact 3600 prints as 60 minutes, not 1 hour. 90061 gives 1 day, then 3661
     * gives 1 hour, then 61 gives 1 minute, then 1 second. Zero gives an empty string.
     */
    private static String formatLockTime(Context context, int seconds) {
        StringBuilder sb = new StringBuilder();
        if (seconds > 24 * 60 * 60) {
            sb.append(context.getString(ResourceIds.lock_time_days, seconds / (24 * 60 * 60)));
            sb.append(" ");
            seconds %= 24 * 60 * 60;
        }
        if (seconds > 60 * 60) {
            sb.append(context.getString(ResourceIds.lock_time_hours, seconds / (60 * 60)));
            sb.append(" ");
            seconds %= 60 * 60;
        }
        if (seconds > 60) {
            sb.append(context.getString(ResourceIds.lock_time_mins, seconds / 60));
            sb.append(" ");
            seconds %= 60;
        }
        if (seconds > 0) {
            sb.append(context.getString(ResourceIds.lock_time_secs, seconds));
        }
        return sb.toString();
    }

    /**
     * Возвращает сообщение вида (Поробуйте снова через 2 минуты) для текущей ошибки
     */
    public String getErrorMessage(Context context) {
        StringBuffer sb = new StringBuffer();

        // A negative lock time means no countdown is known, so the generic retry text is used.
        // Zero takes the else branch, and formatLockTime inserts an empty string.
        if(lastError.getLockTime() < 0) {
            sb.append(context.getString(ResourceIds.connect_error_try_again));
        } else {
            sb.append(context.getString(
                    ResourceIds.connect_error_try_again_count_format,
                    formatLockTime(context, lastError.getLockTime())
            ));
        }

        // The support code goes on its own line, and only when it is positive.
        if(lastError.getSupportCode() > 0){
            sb.append("\n");
            sb.append(context.getString(ResourceIds.error_with_support_code, lastError.getSupportCode()));
        }

        return sb.toString();
    }

    /**
     * Возвращает сообщение с подставленным кол-вом времени перед формат-строкой (например для активации)
     * @param resId - формат-строка с одним строковым параметром
     */
    public String getErrorMessageFor(Context context, int resId) {
        StringBuffer sb = new StringBuffer();

        if(lastError.getLockTime() < 0) {
            sb.append(context.getString(ResourceIds.connect_error_try_again));
        } else {
            sb.append(context.getString(resId, formatLockTime(context, lastError.getLockTime())));
        }

        if(lastError.getSupportCode() > 0){
            sb.append("\n");
            sb.append(context.getString(ResourceIds.error_with_support_code, lastError.getSupportCode()));
        }

        return sb.toString();
    }

    /**
     * Clears only the static instance. Code holding this object keeps seeing its old lastError and
     * subject.
     */
    public void reset(){
        instance = null;
    }
}

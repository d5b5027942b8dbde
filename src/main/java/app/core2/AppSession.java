/*
 * Tracks whether the app is in background and when it last went there, storing that exit time in
 * preferences so isSessionExpired can still answer after a restart. setBackground records the
 * moment of each foreground-to-background change. markExit sets the stored time to 0, so the next
 * check made in background reports expiry.
 */
package app.core2;

import android.content.Context;

import app.di.ModuleMarker;

import javax.inject.Singleton;

@Singleton
public class AppSession {

    // the session counts as expired once the app has stayed in background
    // longer than the timeout since the stored exit time

    private long exitTime = Long.MAX_VALUE;
    /**
     * Fifteen minutes: 1000*60*15 = 900000 ms.
     */
    private long timeoutMillis = 1000*60*15;
    private boolean inBackground = true;

    private Context context;

    public AppSession(@ModuleMarker Context context) {
        this.context = context;
        // With no stored time, Long.MAX_VALUE makes now - exitTime negative, so the session does
        // not count as expired.
        this.exitTime = app.core2.AppPreferences.getLong(context,"app_exit_time", Long.MAX_VALUE);
    }

    public void setTimeout(long timeout) {
        this.timeoutMillis = timeout;
    }

    public void markExit() {
        // With 0, now - exitTime is far beyond the timeout, so the session expires as soon as the
        // app is in background.
        exitTime = 0;
        AppPreferences.setLong(context,"app_exit_time", exitTime);
    }


    public void setBackground(boolean background) {
        if (!this.inBackground && background) {
            exitTime = System.currentTimeMillis();
            AppPreferences.setLong(context,"app_exit_time", exitTime);
        }
        if (this.inBackground && !background) {
            timber.log.Timber.d("AppStarted");
        }
        this.inBackground = background;
        timber.log.Timber.d("App in background = "+this.inBackground);
    }

    public boolean isSessionExpired() {
        long now = System.currentTimeMillis();
        // Example: exit at 1,000,000 ms and now 1,950,000 gives 950,000 > 900,000, which counts
        // only while inBackground is true.
        boolean deltaExpired = now - exitTime > timeoutMillis;
        return deltaExpired && inBackground;
    }
}

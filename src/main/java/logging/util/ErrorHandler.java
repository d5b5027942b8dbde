/*
 * Static-only facade over Timber. debug, warn and error map to Timber's d, w and e levels, and
 * both handle overloads log at error level, the Throwable overload with its stack trace. The
 * format arguments are passed through unchanged. Nothing appears unless a tree is planted.
 */
package logging.util;

/**
 * The app's log of unexpected states and failures, written through Timber (which the
 * application plants).
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    public static void debug(String message, Object... args) {
        timber.log.Timber.d(message, args);
    }

    public static void warn(String message, Object... args) {
        timber.log.Timber.w(message, args);
    }

    public static void error(String message, Object... args) {
        timber.log.Timber.e(message, args);
    }

    /** A state that the code cannot handle further: logged as an error. */
    public static void handle(String message, Object... args) {
        timber.log.Timber.e(message, args);
    }

    public static void handle(Throwable error) {
        timber.log.Timber.e(error);
    }
}

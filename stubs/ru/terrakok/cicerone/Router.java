// Small working replacement for the ru.terrakok.cicerone navigation library (its package is not
// served by Maven Central; cicerone 7 is another package). Only what the app calls: a router
// turns calls into commands and hands them to the current navigator, buffering while none is set.
package ru.terrakok.cicerone;

import java.util.HashMap;
import java.util.Map;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

/** The app's high-level navigation calls, each turned into commands for the navigator. */
public class Router extends BaseRouter {
    private final Map<Integer, ResultListener> resultListeners = new HashMap<>();

    public Router() {
        super();
    }

    /** Registers the listener that sendResult with this request code reaches (replacing an earlier one). */
    public void setResultListener(Integer resultCode, ResultListener listener) {
        resultListeners.put(resultCode, listener);
    }

    public void removeResultListener(Integer resultCode) {
        resultListeners.remove(resultCode);
    }

    /** Hands the result to the listener of this code; false when there is none. */
    public boolean sendResult(Integer resultCode, Object result) {
        ResultListener listener = resultListeners.get(resultCode);
        if (listener != null) {
            listener.onResult(result);
            return true;
        }
        return false;
    }

    public void navigateTo(String screenKey) {
        navigateTo(screenKey, null);
    }

    public void navigateTo(String screenKey, Object data) {
        executeCommands(new Forward(screenKey, data));
    }

    /** Goes back to the root, then opens the screen. */
    public void newScreenChain(String screenKey) {
        newScreenChain(screenKey, null);
    }

    public void newScreenChain(String screenKey, Object data) {
        executeCommands(new BackTo(null), new Forward(screenKey, data));
    }

    /** Clears the stack and makes the screen the new root. */
    public void newRootScreen(String screenKey) {
        newRootScreen(screenKey, null);
    }

    public void newRootScreen(String screenKey, Object data) {
        executeCommands(new BackTo(null), new Replace(screenKey, data));
    }

    public void replaceScreen(String screenKey) {
        replaceScreen(screenKey, null);
    }

    public void replaceScreen(String screenKey, Object data) {
        executeCommands(new Replace(screenKey, data));
    }

    public void backTo(String screenKey) {
        executeCommands(new BackTo(screenKey));
    }

    /** Goes back to the root and closes it. */
    public void finishChain() {
        executeCommands(new BackTo(null), new Back());
    }

    public void exit() {
        executeCommands(new Back());
    }

    public void exitWithResult(Integer resultCode, Object result) {
        exit();
        sendResult(resultCode, result);
    }

    public void exitWithMessage(String message) {
        executeCommands(new Back(), new SystemMessage(message));
    }

    public void showSystemMessage(String message) {
        executeCommands(new SystemMessage(message));
    }
}

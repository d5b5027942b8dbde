// Small working replacement for the ru.terrakok.cicerone navigation library (its package is not
// served by Maven Central; cicerone 7 is another package). Only what the app calls: a router
// turns calls into commands and hands them to the current navigator, buffering while none is set.
package ru.terrakok.cicerone;

import java.util.LinkedList;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

/** Hands commands to the attached navigator, or keeps them until one is attached. */
public class CommandBuffer implements NavigatorHolder {
    private Navigator navigator;
    private final Queue<Command[]> pendingCommands = new LinkedList<>();

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (!pendingCommands.isEmpty() && this.navigator != null) {
            executeCommands(pendingCommands.poll());
        }
    }

    @Override
    public void removeNavigator() {
        this.navigator = null;
    }

    void executeCommands(Command[] commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pendingCommands.add(commands);
        }
    }
}

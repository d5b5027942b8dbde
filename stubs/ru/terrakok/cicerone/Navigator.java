// Small working replacement for the ru.terrakok.cicerone navigation library (its package is not
// served by Maven Central; cicerone 7 is another package). Only what the app calls: a router
// turns calls into commands and hands them to the current navigator, buffering while none is set.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Carries out navigation commands (usually an activity's). */
public interface Navigator {
    void applyCommands(Command[] commands);
}

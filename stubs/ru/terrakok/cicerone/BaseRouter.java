// Small working replacement for the ru.terrakok.cicerone navigation library (its package is not
// served by Maven Central; cicerone 7 is another package). Only what the app calls: a router
// turns calls into commands and hands them to the current navigator, buffering while none is set.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Sends commands through its command buffer. */
public abstract class BaseRouter {
    private final CommandBuffer commandBuffer;

    public BaseRouter() {
        this.commandBuffer = new CommandBuffer();
    }

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}

/*
 * Holds a start address string and an optional finish address string, both fixed at construction
 * because the class has no setters.
 */
package com.ralvadex.dm.lib.features.telematics.models;

public class AddressContainer {
    private String start;

    private String finish;

    public String getFinish() {
        return finish;
    }

    public String getStart() {
        return start;
    }

    public AddressContainer(String start, String finish) {
        this.start = start;
        this.finish = finish;
    }

    /**
     * Start-only form; finish stays null, so callers of getFinish must allow for a missing finish.
     */
    public AddressContainer(String start) {
        this.start = start;
    }
}

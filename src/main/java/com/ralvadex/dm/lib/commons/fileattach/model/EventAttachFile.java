/*
 * Event holding one of the three attach-file event codes, plus an optional photo that is set
 * separately after construction.
 */
package com.ralvadex.dm.lib.commons.fileattach.model;

public class EventAttachFile {

    public static final int ERROR_LOAD_FILES = 0;
    public static final int RETRY_LOAD_FILE = 1;
    public static final int SUCCESS_LOAD_FILES = 2;

    /**
     * Any int is accepted; nothing checks it against the three constants.
     */
    private int event;

    /**
     * Null until setFile is called.
     */
    private AttachedPhoto file;

    public EventAttachFile(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public AttachedPhoto getFile() {
        return file;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setFile(AttachedPhoto file) {
        this.file = file;
    }
}

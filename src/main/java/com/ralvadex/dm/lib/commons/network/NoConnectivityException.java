/*
 * IOException with a fixed message; handleError shows the no-internet dialog when it is passed one
 * directly.
 */
package com.ralvadex.dm.lib.commons.network;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No connectivity exception";
    }

}

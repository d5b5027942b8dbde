/*
 * Pairs a screen key with its argument Bundle; the key-only constructor supplies an empty Bundle
 * rather than null.
 */
package app.navigation;

import android.os.Bundle;

public class ScreenData {

    public final String key;
    public final Bundle arguments;

    public ScreenData(String key) {
        this.key = key;
        this.arguments = new Bundle();
    }

    public ScreenData(String key, Bundle arguments) {
        this.key = key;
        this.arguments = arguments;
    }
}

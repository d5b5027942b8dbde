/*
 * Packs URL and title into a Bundle, giving ScreenData that Router opens as WebViewActivity.
 */
package app.navigation;

import android.os.Bundle;

public class WebViewScreenFactory {

    public ScreenData createWebViewScreen(String url, String title) {
        Bundle data = new Bundle();
        data.putString("KEY_WEB_VIEW_LINK", url);
        data.putString("KEY_WEB_VIEW_TITLE", title);
        return new ScreenData("KEY_WEB_VIEW", data);
    }
}

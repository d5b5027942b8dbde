/*
 * Builds a screen description keyed "KEY_RCC" with an empty Bundle of arguments.
 */
package app.rcc.router;

import android.os.Bundle;

import app.navigation.ScreenData;

public class RccRouteProvider {

  public ScreenData createRccRoute() {
    return new ScreenData("KEY_RCC", new Bundle());
  }
}

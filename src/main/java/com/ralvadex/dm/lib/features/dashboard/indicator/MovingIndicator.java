/*
 * Dashboard indicator for the device's movement state, holding a text label and three flags that
 * setMovingState sets from DeviceState.MovingState. setMovingState returns this for chaining, and
 * getDetailScreen points to the moving screen from ServiceLocator.
 */
package com.ralvadex.dm.lib.features.dashboard.indicator;

import android.content.Context;

import app.resources.ResourceIds;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;

import com.ralvadex.dm.lib.features.rcc.models.DeviceState;

public class MovingIndicator extends BaseIndicator {
  public String text;
  private boolean moving;
  private boolean untracked;
  private boolean connecting;

  @Override
  public ScreenData getDetailScreen() {
    return ServiceLocator.dashboardFeature.movingScreen();
  }

  /**
   * Exactly one flag ends up true: ConnectingWithDevice sets connecting, Untracked sets untracked,
   * and every other state reaches default and sets moving.
   */
  public MovingIndicator setMovingState(DeviceState.MovingState state){
    switch (state){
      default:
        moving = true;
        untracked = false;
        connecting = false;
        break;
      case ConnectingWithDevice:
        moving = false;
        untracked = false;
        connecting = true;
        break;
      case Untracked:
        moving = false;
        untracked = true;
        connecting = false;
        break;
    }
    return this;
  }

  public MovingIndicator(MovingIndicator other) {
    super(other);
    if (other != null) {
      text = other.text;
      moving = other.moving;
      untracked = other.untracked;
      connecting = other.connecting;
      // A copy is always marked as not loading, even when the source was still loading.
      isLoading = false;
    }
  }

  /**
   * Builds the loading placeholder, with its text taken from a string resource; all three state
   * flags stay false until setMovingState is called.
   */
  public MovingIndicator(Context context) {
    super(context);
    this.text = context.getString(ResourceIds.dashboard_loading);
    this.isLoading = true;
  }

  public MovingIndicator(Context context, String text) {
    super(context);
    this.text = text;
    this.isLoading = false;
  }

  public boolean isConnecting() {
    return connecting;
  }

  public boolean isUntracked() {
    return untracked;
  }

  public boolean isMoving() {
    return moving;
  }
}

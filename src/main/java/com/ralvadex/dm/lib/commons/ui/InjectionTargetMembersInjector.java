/*
 * Sets a UiMessenger's context, measurement converter and unit settings fields by asking the given
 * Toothpick scope for each type; InjectionTargetFactory calls it right after construction.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;

import app.core2.MeasurementConverter;
import app.units.UnitSettings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InjectionTargetMembersInjector implements MemberInjector<UiMessenger> {

  @Override
  public void inject(UiMessenger target, Scope factory) {
    target.context = factory.getInstance(Context.class);
    target.measurementConverter = factory.getInstance(MeasurementConverter.class);
    target.unitSettings = factory.getInstance(UnitSettings.class);
  }
}

/*
 * Contract for reading a device's state in three forms: a one-shot Single, an observable
 * ValueHolder source, or the current value directly. It also exposes the date the user was
 * assigned. setDeviceNumber returns the interface type, which allows calls to be chained.
 */
package com.ralvadex.dm.lib.features.telematics.models;

import app.session.rx.ValueHolder;

import com.ralvadex.dm.lib.features.rcc.models.DeviceState;

import io.reactivex.Single;

import org.threeten.bp.LocalDateTime;

public interface DeviceStateIntercator {
    Single<DeviceState> getDeviceStateSingle();
    ValueHolder<DeviceState> getDeviceStateSource();
    DeviceState getDeviceState();
    LocalDateTime getUserAssignedDate();
    DeviceStateIntercator setDeviceNumber(String selectedDeviceNumber);
}

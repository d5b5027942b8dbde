package com.ralvadex.dm.lib.features.telematics.models;

import app.session.rx.ValueHolder;

import com.ralvadex.dm.lib.features.rcc.models.DeviceState;

import e.a.t;

import org.threeten.bp.f_2;

/**
 * setDeviceNumber returns the interactor itself so calls can be chained.
 */
public interface DeviceStateIntercator {
    t<DeviceState> getDeviceStateSingle();
    ValueHolder<DeviceState> getDeviceStateSource();
    DeviceState getDeviceState();
    f_2 getUserAssignedDate();
    DeviceStateIntercator setDeviceNumber(String selectedDeviceNumber);
}

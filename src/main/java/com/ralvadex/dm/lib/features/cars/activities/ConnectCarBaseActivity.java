package com.ralvadex.dm.lib.features.cars.activities;

/**
 * Common parent of the screens that connect a car (by VIN, by serial number); each sets its own
 * layout and view model.
 */
public abstract class ConnectCarBaseActivity extends PlainActivity {
}

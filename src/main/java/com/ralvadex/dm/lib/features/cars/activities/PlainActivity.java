/*
 * Bare BaseActivity subclass: onCreate only calls the parent, and no other method is overridden.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.os.Bundle;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class PlainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

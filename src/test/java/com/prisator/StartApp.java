/*
 * Launches the app with one company in the backend, prints the first screen's class and texts, and
 * writes a picture of that screen to target/start.png. The test fails if the splash is still the
 * first screen.
 */
package com.prisator;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.StatusEndpoints;
import testing.AppDriver;

import static org.junit.Assert.assertNotEquals;

/**
 * The start command (README): launches the app from its manifest, prints what the first screen
 * shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void start() throws Exception {
        // the backend replacement starts empty: one national sales company for the first screen to offer
        app.backend().part(StatusEndpoints.class).addCompany("nsc-gb", "Acme Motors UK", "gb", "United Kingdom", "GB");
        // launch returns the first screen the app settles on.
        Activity first = app.launch();
        System.out.println("First screen: " + first.getClass().getName());
        for (String text : AppDriver.texts(first)) {
            System.out.println("  " + text);
        }
        AppDriver.savePng(first, new File("target/start.png"));
        System.out.println("Saved target/start.png");
        // Passes only when launch ended on a screen other than the splash, compared by simple
        // class name.
        assertNotEquals("the splash routes on", "SplashActivity", first.getClass().getSimpleName());
    }
}

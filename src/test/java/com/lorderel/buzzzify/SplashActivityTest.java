/*
 * Starts the splash screen and checks that it sets the static banner ad unit, opens the home
 * screen and finishes itself.
 */
package com.lorderel.buzzzify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startSetsTheAdUnitAndOpensTheHomeScreen() {
        // Cleared first, so the assertion below passes only if the splash screen writes the unit.
        SplashActivity.bannerAdUnitId = "";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("buzzzify_banner", SplashActivity.bannerAdUnitId);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

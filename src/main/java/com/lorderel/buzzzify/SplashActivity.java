package com.lorderel.buzzzify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: sets the banner ad unit, then opens the home screen.
 */
public class SplashActivity extends Activity {

    /**
     * The ad unit that the video lists load; "" turns their ads off.
     */
    public static String bannerAdUnitId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before the home screen starts, so the video lists read the ad unit from the
        // resource and not the empty default.
        bannerAdUnitId = getString(R.string.banner_ad_unit_id);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps the splash out of the back stack, so Back on the home screen leaves the
        // app.
        finish();
    }
}

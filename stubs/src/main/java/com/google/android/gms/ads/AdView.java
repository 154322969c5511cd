/*
 * Stand-in for the ad service's banner view, which is not rebuilt here: loading a request shows a
 * plain box marked "Ad" at the size set, with no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.AdRequestConfig;
import unnamed.AdSizes;

public class AdView extends TextView {

    private AdSizes adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSizes adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad: here, the plain box for the set unit. */
    public void loadAd(AdRequestConfig request) {
        float density = getResources().getDisplayMetrics().density;
        setWidth((int) (adSize.width * density));
        setHeight((int) (adSize.height * density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FFF59D"));
        setTextColor(Color.BLACK);
        setText("Ad");
        setContentDescription("Ad " + adUnitId);
    }
}

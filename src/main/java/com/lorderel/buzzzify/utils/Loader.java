package com.lorderel.buzzzify.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner that a screen shows while it waits for the API.
 */
public class Loader extends ProgressBar {

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

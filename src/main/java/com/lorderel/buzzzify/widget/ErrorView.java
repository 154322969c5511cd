package com.lorderel.buzzzify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that a screen keeps for an error.
 */
public class ErrorView extends TextView {

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

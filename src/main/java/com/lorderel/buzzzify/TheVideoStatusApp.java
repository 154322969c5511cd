/*
 * Saves the Application in a static field during onCreate so that code without a Context can get
 * one; getInstance returns null before that.
 */
package com.lorderel.buzzzify;

import android.app.Application;

public class TheVideoStatusApp extends Application {

    private static TheVideoStatusApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static TheVideoStatusApp getInstance() {
        return instance;
    }
}

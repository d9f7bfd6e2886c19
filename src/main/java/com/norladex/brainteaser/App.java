/*
 * Application entry that hands its own context to DbManager before any component asks for the
 * database.
 */
package com.norladex.brainteaser;

import android.app.Application;

import app.brainteaser.core.db.DbManager;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DbManager.init(this);
    }
}

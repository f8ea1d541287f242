/*
 * Application startup: turns on Firebase Realtime Database disk persistence, then installs
 * MultiDex support for the app.
 */
package com.lordalio.allnovels;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.database.FirebaseDatabase;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        MultiDex.install(this);

    }
}

package com.lordalio.allnovels;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import m8.DatabaseProvider;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // This runs once at process start, before any activity.
        DatabaseProvider.getInstance().c();

        MultiDex.install(this);

    }
}

package com.lordalio.allnovels;

import e1.a_2;
import e1.b_2;

import m8.DatabaseProvider;

public class MyApplication extends b_2 {
    @Override
    public void onCreate() {
        super.onCreate();
        // This runs once at process start, before any activity.
        DatabaseProvider.getInstance().c();

        a_2.d(this);

    }
}

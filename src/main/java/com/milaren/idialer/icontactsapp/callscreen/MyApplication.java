package com.milaren.idialer.icontactsapp.callscreen;

import android.app.Application;

/**
 * The app; instance is the running one, for code that has no context of its own.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

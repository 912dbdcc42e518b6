package com.jalsavex.lib_core.app;

import android.app.Application;

/**
 * Holds the running Application for the classes that have no Context of their own.
 */
public class AppCore {
    public static AppCore instance;
    public Application application;

    public static AppCore getInstance() {
        if (instance == null) {
            synchronized (AppCore.class) {
                if (instance == null) instance = new AppCore();
            }
        }
        return instance;
    }
}

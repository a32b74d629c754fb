package com.pelvador.pt.base;

import android.app.Application;

/**
 * Application base of the older line: getInstance() is the running application.
 */
public class BaseApplication extends Application {

    private static BaseApplication mInstance;

    @Override
    public void onCreate() {
        mInstance = this;
        super.onCreate();
    }

    public static BaseApplication getInstance() {
        return mInstance;
    }
}

/*
 * Keeps the running Application in a static field so other code can reach it and the screen size.
 * It runs the set-up hooks once at start, in a fixed order.
 */
package priverex.cpbka.core.base;

import android.app.Application;

/**
 * Runs the set-up hooks of the application at start and keeps the instance and the screen size.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static int getScreenWidth() {
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return instance.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any hook runs, so hooks and the code they call can use getInstance. Before
        // onCreate it returns null, and the screen size methods would throw.
        instance = this;
        // The HTTP client and Realm are set up before the three SDK hooks and the two ad SDKs.
        initHttpClient();
        initRealm();
        initSdkOne();
        initSdkTwo();
        initSdkThree();
        initCsjSdk();
        initTencentSdk();
    }

    protected abstract void initSdkOne();

    protected abstract void initSdkTwo();

    protected abstract void initSdkThree();

    protected abstract void initCsjSdk();

    protected abstract void initTencentSdk();

    protected abstract void initHttpClient();

    protected abstract void initRealm();
}

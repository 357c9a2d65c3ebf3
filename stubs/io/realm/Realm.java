// Stand-in for the Realm database (not served by any registry here): keeps the context and default
// configuration; nothing is stored.
package io.realm;

import android.content.Context;

public class Realm {
    private static Context appContext;
    private static RealmConfiguration defaultConfig;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void c(RealmConfiguration configuration) {
        if (appContext == null) throw new IllegalStateException("Call Realm.init(Context) first");
        defaultConfig = configuration;
    }

    /**
     * This stays null until c is called, whereas Realm.init already installs a default
     * configuration.
     */
    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfig;
    }

    public static Context getApplicationContext() {
        return appContext;
    }
}

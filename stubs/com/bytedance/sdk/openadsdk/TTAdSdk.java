// Stand-in for the Pangle (TT) ad SDK (not served by any registry here): init only keeps the config.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig c) {
        config = c;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

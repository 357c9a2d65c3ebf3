// Stand-in for the Pangle (TT) ad SDK (not served by any registry here): hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public String getSDKVersion() {
        // A fixed string in this stub; the SDK reports its own version.
        return "0.0.0-standin";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}

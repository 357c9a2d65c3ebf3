/*
 * Counts events per code in the settings, each call adding one to that code's key.
 */
package priverex.cpbka.core.stats;

import android.content.Context;

import priverex.cpbka.core.util.PrefsUtils;

/**
 * Counts ad events and guide events in the settings, one count per event code.
 */
public class AdStatsStore {

    /**
     * A missing key reads as 0, so the first count stores 1. For example, ad code 3 uses the key
     * ad_event_3.
     */
    private static void count(Context context, String key) {
        PrefsUtils.put(context, key, PrefsUtils.getInt(context, key) + 1);
    }

    public static void recordAdEvent(Context context, int code) {
        count(context, "ad_event_" + code);
    }

    public static void recordGuideEvent(Context context, int code) {
        count(context, "guide_event_" + code);
    }
}

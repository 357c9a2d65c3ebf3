/*
 * Copies every top-level entry of a config object into the settings, one key each. PrefsUtils.put
 * keeps int, long, boolean and float values typed and stores everything else as a string.
 */
package priverex.cpbka.core.util;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Keeps each entry of the style config in the settings, under its own key, so the app can read
 * it back.
 */
public class ConfigLoader {

    public static void load(Application application, JSONObject config) {
        // A null config stores nothing.
        if (config == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : config.entrySet()) {
            PrefsUtils.put(application, entry.getKey(), entry.getValue());
        }
    }
}

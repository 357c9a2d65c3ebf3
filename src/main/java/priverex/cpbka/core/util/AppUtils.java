/*
 * Static helpers whose only shared state is the application instance and the settings file. They
 * cover log wrappers under one tag, setters for two stored switches, device and package values,
 * and small conversions for JSON replies, assets and prices. The version lookups and getRid go
 * through BaseApplication.getInstance(), so the application must exist before they are called.
 */
package priverex.cpbka.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import priverex.cpbka.core.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * App-wide helpers: logging, device and version values, the stored switches, and small data
 * helpers.
 */
public class AppUtils {
    /**
     * Every log helper writes under this one tag, so filtering on it shows all of the app's
     * messages.
     */
    private static final String TAG = "cpbka";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void setAdSwitch(Context context, int state) {
        PrefsUtils.put(context, "ad_switch", state);
    }

    public static void setSwitchState(Context context, int state) {
        PrefsUtils.put(context, "switch_state", state);
    }

    /** The channel this build is published on. */
    public static String getCid() {
        return "official";
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        // Returns the secure-settings ANDROID_ID string, whatever the method's name says.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDate(String pattern) {
        // Builds a new formatter on each call and formats the current time; for example, the
        // pattern yyyy-MM-dd gives today's date. Locale.CHINA fixes the month and day names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * The checked lookup error is rethrown as IllegalStateException, so callers of getVscode and
     * getVersion never handle it.
     */
    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVscode() {
        return packageInfo().versionCode;
    }

    public static String getVersion() {
        return packageInfo().versionName;
    }

    /** The relation id the backend gave this user, "" before it is known. */
    public static String getRid() {
        return PrefsUtils.getString(BaseApplication.getInstance(), "rid");
    }

    /** The first max entries of the array. */
    public static JSONArray limit(JSONArray array, int max) throws JSONException {
        JSONArray limited = new JSONArray();
        // Stops at whichever limit is smaller: 5 entries with max 3 copies indexes 0 to 2, and a
        // max of 0 or less gives an empty array.
        for (int i = 0; i < array.length() && i < max; i++) {
            limited.put(array.get(i));
        }
        return limited;
    }

    /** An asset's bytes; empty when it cannot be read. */
    public static byte[] readFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies up to 4096 bytes at a time until read reports the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** True for an empty reply or one whose "data" is missing or empty. */
    public static boolean isEmptyData(String response) {
        if (TextUtils.isEmpty(response)) {
            return true;
        }
        JSONObject json = JSON.parseObject(response);
        // The checks run in order, so getJSONArray is reached only when data exists. A reply with
        // data:[] counts as empty.
        return json == null || json.get("data") == null || json.getJSONArray("data").isEmpty();
    }

    public static String formatNumber(double number) {
        // Always two decimals with a dot: 3.456 gives 3.46 and 2 gives 2.00. Locale.US keeps the
        // separator a dot on any device.
        return String.format(Locale.US, "%.2f", number);
    }

    /** The digits and decimal point of text, e.g. "返5.5元" gives "5.5"; "0" when there are none. */
    public static String toNumericString(String text) {
        // Every character except digits and dots is dropped, so separate numbers merge; a text
        // containing 1 and then 2.5 gives 12.5.
        String numeric = text == null ? "" : text.replaceAll("[^0-9.]", "");
        return numeric.isEmpty() ? "0" : numeric;
    }

    public static void toast(String msg) {
        // Uses the application context, so it works without an activity at hand.
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK lets the link start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // A failure, such as no app for the link, is only logged at error level and never
            // rethrown.
            e("打开链接失败:" + link);
        }
    }
}

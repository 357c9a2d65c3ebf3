/*
 * Builds every GET and the one POST of the app from a path relative to a single backend address,
 * with parameters given as name/value pairs. get does the real work: it reduces an absolute url to
 * a path, prefixes the address and executes the request through OkHttpUtils. Each fetch or load
 * method only names a path and its pairs. The address is read lazily and cached in a static field.
 */
package priverex.cpbka.core.api;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import priverex.cpbka.core.R;
import priverex.cpbka.core.base.BaseApplication;
import priverex.cpbka.core.http.callback.BaseCallback;

import okhttp3.HttpUrl;

/**
 * Every request of the app, made through OkHttpUtils against one backend address. The address is
 * the string resource api_base until setBaseUrl changes it.
 */
public class ConfigFetcher {
    /**
     * null means the address has not been read yet. getBaseUrl fills it on first use, and
     * setBaseUrl(null) makes the next call read the resource again.
     */
    private static String baseUrl;

    public static String getBaseUrl() {
        if (baseUrl == null) {
            // Needs BaseApplication.onCreate to have run, since the resource is read through the
            // static application instance.
            baseUrl = BaseApplication.getInstance().getString(R.string.api_base);
        }
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * GETs url with the given name/value pairs. An absolute url keeps only its path and query,
     * which are asked of the backend address.
     */
    public static void get(String url, StringCallback callback, Object... params) {
        HttpUrl absolute = HttpUrl.parse(url);
        String path = absolute == null ? url : absolute.encodedPath().substring(1)
                + (absolute.encodedQuery() == null ? "" : "?" + absolute.encodedQuery());
        // The address and the path are joined with no separator, so the address must itself end
        // where a path can follow.
        GetBuilder builder = OkHttpUtils.get().url(getBaseUrl() + path);
        // Params are read in pairs, and an odd last value has no partner and is skipped. With 5
        // values, i takes 0 and 2, then stops because 4 + 1 < 5 is false.
        for (int i = 0; i + 1 < params.length; i += 2) {
            builder.addParams(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        builder.build().execute(callback);
    }

    public static void fetchButtonConfig(StringCallback callback) {
        get("config/button", callback);
    }

    public static void fetchHsgResources(StringCallback callback) {
        get("config/style", callback);
    }

    public static void fetchAdSwitch(StringCallback callback) {
        get("config/ad_switch", callback);
    }

    public static void fetchBottomConfig(StringCallback callback) {
        get("config/bottom", callback);
    }

    public static void fetchHomePopup(StringCallback callback) {
        get("config/popup", callback);
    }

    public static void fetchSwitch(StringCallback callback) {
        get("config/switch", callback);
    }

    public static void activate(String cid, String imei, StringCallback callback) {
        get("user/active", callback, "cid", cid, "imei", imei);
    }

    public static void smartSearch(String query, StringCallback callback) {
        get("search/smart", callback, "q", query);
    }

    /**
     * The reply is discarded through an empty BaseCallback. The int code goes through
     * String.valueOf like any other value.
     */
    public static void sendStatistics(int code, String value) {
        get("stats", new BaseCallback() {
        }, "code", code, "value", value);
    }

    public static void loadHolidayTemplate(int type, StringCallback callback) {
        get("template/holiday", callback, "type", type);
    }

    public static void loadBanners(StringCallback callback) {
        get("banner/list", callback);
    }

    public static void loadVideos(int page, int size, StringCallback callback) {
        get("video/list", callback, "page", page, "size", size);
    }

    public static void loadRobList(int page, StringCallback callback) {
        get("rob/list", callback, "page", page);
    }

    public static void loadGoodsPage(int type, int page, StringCallback callback) {
        get("goods/list", callback, "type", type, "page", page);
    }

    /** The user-info reply goes to onUserInfo, its failure to onError. */
    public static void loadUserInfo(BaseCallback callback) {
        get("user/info", new BaseCallback() {
            @Override
            public void onSuccess(String response) {
                // The reply is routed to onUserInfo, not onSuccess, so callers override onUserInfo
                // to receive it.
                callback.onUserInfo(response);
            }

            @Override
            public void onError(int id, Exception e) {
                // Only onError is forwarded. A caller's own onFailure override is bypassed,
                // because this wrapper's onFailure runs instead.
                callback.onError(id, e);
            }
        });
    }

    public static void loadMessages(StringCallback callback) {
        get("message/list", callback);
    }

    public static void loadGoodsMessages(StringCallback callback) {
        get("message/goods", callback);
    }

    public static void loadCname(String key, StringCallback callback) {
        get("config/cname", callback, "key", key);
    }

    public static void login(String phone, String password, StringCallback callback) {
        // Unlike get, this POSTs phone and password as form parameters to the address joined with
        // "user/login".
        OkHttpUtils.post().url(getBaseUrl() + "user/login")
                .addParams("phone", phone).addParams("password", password).build().execute(callback);
    }
}

/*
 * Checks for a connected active network, and opens a goods page by id in whatever app handles the
 * link.
 */
package priverex.cpbka.core.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state, and opening a goods page of the other shop.
 */
public class NetworkUtils {

    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null and the result is false.
        return info != null && info.isConnected();
    }

    public static void openGoods(Activity activity, String goodsId) {
        // goodsId is appended unencoded to the query string.
        AppUtils.openLink(activity, "https://mobile.yangkeduo.com/goods.html?goods_id=" + goodsId);
    }
}

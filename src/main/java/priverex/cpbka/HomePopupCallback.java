/*
 * Decides whether MainActivity shows its home popup from a server reply: only the exact reply "1"
 * shows it.
 */
package priverex.cpbka;

import android.text.TextUtils;

import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

class HomePopupCallback extends BaseCallback {
    final MainActivity activity;

    HomePopupCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int id, Exception e) {
        // Logs the failure code and message; e is null when this is called from onSuccess with id
        // -1.
        AppUtils.log("获取首页弹窗失败code:" + id + ",msg:" + (e != null ? e.getMessage() : ""));
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (!TextUtils.isEmpty(response)) {
            // A non-empty reply other than "1" is silently ignored, unlike an empty reply, which
            // is logged as a failure.
            if (response.equals("1")) {
                activity.showHomePopup();
                return;
            }

        } else {
            onFailure(-1, null);
        }
    }
}

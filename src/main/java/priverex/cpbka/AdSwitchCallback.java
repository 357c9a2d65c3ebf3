/*
 * Applies the server's ad switch to the splash screen: the reply is stored through
 * AppUtils.setAdSwitch and decides whether the splash jumps straight to the main screen or goes on
 * to show a splash ad.
 */
package priverex.cpbka;

import android.text.TextUtils;

import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

class AdSwitchCallback extends BaseCallback {
    final SplashActivity activity;

    AdSwitchCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int id, Exception e) {
        AppUtils.setAdSwitch(activity.getApplicationContext(), 1);
        activity.routeByAdFlag();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (!TextUtils.isEmpty(response)) {
            AppUtils.log("广告开关状态：" + response);
            // Only the exact strings "0" and "1" are accepted; "0" skips the ad and jumps after
            // 3000 ms.
            if (response.equals("0")) {
                AppUtils.setAdSwitch(activity.getApplicationContext(), 0);
                activity.scheduleJump(3000);
                return;
            } else if (response.equals("1")) {
                AppUtils.setAdSwitch(activity.getApplicationContext(), 1);
                activity.routeByAdFlag();
                return;
            }
        }
        // An empty reply or any other text, such as "2", falls through to the failure path and is
        // treated like "1".
        onFailure(-1, null);
    }
}

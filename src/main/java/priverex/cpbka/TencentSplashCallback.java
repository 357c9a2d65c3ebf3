/*
 * Handles the Tencent splash ad for SplashActivity: it resets splash_ad_flag to 0, moves on to the
 * main screen, and uses the activity's click and pause flags to hold the jump while the user is
 * away after clicking the ad.
 */
package priverex.cpbka;

import priverex.cpbka.core.adv.tencent.TencentSplashAdManager;
import priverex.cpbka.core.util.PrefsUtils;

class TencentSplashCallback implements TencentSplashAdManager.TencentSplashListener {
    final SplashActivity activity;

    TencentSplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoAd() {
        // With no ad the flag still becomes 0, so the next launch tries CSJ, and the jump follows
        // after 2 seconds.
        PrefsUtils.put(activity.getApplicationContext(), "splash_ad_flag", 0);

        activity.scheduleJump(2000);
    }

    @Override
    public void onClick() {
        if (!activity.adClicked) {
            activity.adClicked = true;
        }
    }

    @Override
    public void onClose() {
        // If the user clicked and the app was paused, the jump is left to onResume; adClosed is
        // set after the check so onResume can then fire it.
        if (!activity.adClicked || !activity.paused) {
            activity.jumpToMain();
        }
        activity.adClosed = true;
    }

    @Override
    public void onShow() {
        PrefsUtils.put(activity.getApplicationContext(), "splash_ad_flag", 0);
    }
}

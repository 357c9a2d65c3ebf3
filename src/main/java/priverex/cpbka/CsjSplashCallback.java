/*
 * Reacts to the CSJ splash ad: showing it advances the stored splash_ad_flag, and skipping or
 * dismissing it moves on to the main screen.
 */
package priverex.cpbka;

import priverex.cpbka.core.adv.csj.CsjAdListener;
import priverex.cpbka.core.util.PrefsUtils;

class CsjSplashCallback extends CsjAdListener {
    final SplashActivity activity;

    CsjSplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoad() {
        super.onAdLoad();
    }

    @Override
    public void onAdClick() {
        super.onAdClick();
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        // Writes adFlag + 1; adFlag is 0 when routeByAdFlag picked CSJ, so this stores 1 and the
        // next launch shows the Tencent splash.
        PrefsUtils.put(activity.getApplicationContext(), "splash_ad_flag", activity.adFlag + 1);
    }

    @Override
    public void onAdSkip() {
        super.onAdSkip();
        activity.jumpToMain();
    }

    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        activity.jumpToMain();
    }
}

/*
 * Bridges the CSJ splash load result into SplashActivity: a loaded ad is shown with the activity's
 * CSJ listener and its view added to the splash container, and an error falls back to the Tencent
 * splash.
 */
package priverex.cpbka;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import priverex.cpbka.core.adv.csj.SplashAdManager;

class SplashAdCallback implements SplashAdManager.SplashAdListener {
    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        SplashAdManager.getInstance(activity.getApplicationContext()).showSplash(ad,
                activity.csjListener);

        activity.adContainer.addView(ad.getSplashView());
    }

    @Override
    public void onError(int code, String message) {
        activity.showTencentSplash();
    }
}

/*
 * Receives loaded CSJ express feed ads and keeps the first one in MainActivity.expressAd.
 */
package priverex.cpbka;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import priverex.cpbka.core.adv.csj.FeedAdLoader;

import java.util.List;

class FeedAdCallback extends FeedAdLoader {
    final MainActivity activity;

    FeedAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onLoadStart() {

    }

    @Override
    protected void onAdsLoaded(List<TTNativeExpressAd> ads) {
        // A null or empty list returns early and leaves any earlier expressAd in place.
        if (ads == null || ads.size() <= 0) {
            return;
        }
        activity.expressAd = ads.get(0);
    }
}

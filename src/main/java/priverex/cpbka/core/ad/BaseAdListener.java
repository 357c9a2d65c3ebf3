/*
 * Base for a box filled by one express ad: the loader hands in the ad list, and only the first
 * ad's view reaches onContentLoaded. Subclasses place that view.
 */
package priverex.cpbka.core.ad;

import android.view.View;

import priverex.cpbka.core.adv.csj.FeedAdLoader;
import priverex.cpbka.core.util.AppUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads one express ad as content for a box: a loaded ad's view reaches onContentLoaded, no ad
 * onContentCleared.
 */
public abstract class BaseAdListener extends FeedAdLoader {

    /**
     * No work is needed when loading starts.
     */
    @Override
    protected void onLoadStart() {
    }

    @Override
    protected void onAdsLoaded(List<TTNativeExpressAd> ads) {
        // A null or empty list clears the content; the default handler only logs.
        if (ads == null || ads.isEmpty()) {
            onContentCleared();
        } else {
            onContentLoaded(ads.get(0).getExpressAdView());
        }
    }

    public abstract void onContentLoaded(View contentView);

    public void onContentCleared() {
        AppUtils.log("广告内容清空");
    }
}

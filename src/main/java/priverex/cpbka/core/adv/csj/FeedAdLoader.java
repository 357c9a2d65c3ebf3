/*
 * Loads one express feed ad through the CSJ SDK and folds the SDK's two outcomes into one abstract
 * callback. load calls onLoadStart first, then hands this object to the SDK as its listener, which
 * passes the result on to onAdsLoaded. An error arrives there as a null list, so subclasses must
 * handle null.
 */
package priverex.cpbka.core.adv.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads CSJ express feed ads; no ad reaches onAdsLoaded as null.
 */
public abstract class FeedAdLoader implements TTAdNative.NativeExpressAdListener {

    public void load(Context context, String codeId, float width) {
        onLoadStart();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(expressSlot(codeId, width), this);
    }

    /** The slot of one express ad of that width. */
    static AdSlot expressSlot(String codeId, float width) {
        // Only the width is given a nonzero size, and the slot asks for a single ad.
        return new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(width, 0).setAdCount(1).build();
    }

    @Override
    public void onError(int code, String message) {
        // The code and message are dropped, so subclasses see only the null list.
        onAdsLoaded(null);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        onAdsLoaded(ads);
    }

    protected abstract void onLoadStart();

    protected abstract void onAdsLoaded(List<TTNativeExpressAd> ads);
}

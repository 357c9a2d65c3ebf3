/*
 * Requests a banner express ad sized by FeedAdLoader.expressSlot and listens to both the load and
 * the interaction events. Load errors, an empty result and render failures all end in
 * onBannerFail. Click and show go to their own hooks. The default hooks only log, so subclasses
 * override the ones they need.
 */
package priverex.cpbka.core.adv.csj;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import priverex.cpbka.core.util.AppUtils;

import java.util.List;

/**
 * Loads a CSJ banner express ad and reports its click, show or failure; no ad is a failure.
 */
public abstract class BannerAdListener implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    public void load(Context context, String codeId, float width) {
        // The slot is built from the code id and the width passed in.
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(FeedAdLoader.expressSlot(codeId, width), this);
    }

    @Override
    public void onError(int code, String message) {
        onBannerFail();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onBannerFail();
            return;
        }
        // The listener is set before render so the render and interaction callbacks reach this
        // object; only the first ad is used.
        ads.get(0).setExpressInteractionListener(this);
        ads.get(0).render();
    }

    @Override
    public void onAdClicked(View view, int type) {
        onBannerClick(view);
    }

    @Override
    public void onAdShow(View view, int type) {
        onBannerShow();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        onBannerFail();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
    }

    protected void onBannerClick(View view) {
        AppUtils.log("banner click");
    }

    protected void onBannerShow() {
        AppUtils.log("banner show");
    }

    protected void onBannerFail() {
        AppUtils.log("banner fail");
    }
}

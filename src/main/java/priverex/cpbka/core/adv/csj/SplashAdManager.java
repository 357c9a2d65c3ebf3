/*
 * Runs the CSJ splash ad in two steps. load fetches the ad and reports it or a failure through
 * SplashAdListener. showSplash then wires the loaded ad's interaction events to a CsjAdListener.
 * One shared instance holds the context that load uses, so getInstance must run before load.
 */
package priverex.cpbka.core.adv.csj;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Loads a CSJ splash ad and passes its events on to a CsjAdListener.
 */
public class SplashAdManager {
    private static SplashAdManager instance;
    private Context context;

    public interface SplashAdListener {
        void onSplashAdLoad(TTSplashAd ad);

        void onError(int code, String message);
    }

    /**
     * Each call replaces the stored context with the given context's application context, so the
     * singleton does not keep a screen alive.
     */
    public static SplashAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void load(int width, int height, int timeout, SplashAdListener listener) {
        // The slot's image size is the width and height passed in.
        AdSlot slot = new AdSlot.Builder().setCodeId("").setImageAcceptedSize(width, height).build();
        // timeout is handed to the SDK as the last argument of loadSplashAd.
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onTimeout() {
                // A timeout reaches the listener as an error with code -1 and the message
                // "timeout", so callers handle both cases in one place.
                listener.onError(-1, "timeout");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                listener.onSplashAdLoad(ad);
            }
        }, timeout);
    }

    public void showSplash(TTSplashAd ad, CsjAdListener listener) {
        // onAdLoad fires at once, before the interaction listener is set on the ad.
        listener.onAdLoad();
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                listener.onAdClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                listener.onAdShow();
            }

            @Override
            public void onAdSkip() {
                listener.onAdSkip();
            }

            @Override
            public void onAdTimeOver() {
                // The end of the ad's time is reported as onAdDismiss, while a skip goes to
                // onAdSkip instead.
                listener.onAdDismiss();
            }
        });
    }
}

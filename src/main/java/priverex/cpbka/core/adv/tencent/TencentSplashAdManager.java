/*
 * Fetches a Tencent splash ad and shows it in a given container. It maps the SDK's dismiss, no-ad,
 * present and click events onto TencentSplashListener. The singleton keeps the last context passed
 * to getInstance, and show casts that context to Activity. getInstance must therefore have been
 * called with an Activity before show.
 */
package priverex.cpbka.core.adv.tencent;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Shows a Tencent splash ad in a container and passes its events on.
 */
public class TencentSplashAdManager {
    private static TencentSplashAdManager instance;
    private Context context;

    public interface TencentSplashListener {
        void onNoAd();

        void onClick();

        void onClose();

        void onShow();
    }

    public static TencentSplashAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentSplashAdManager();
        }
        // The context is stored exactly as given, not as the application context, because show
        // casts it to Activity.
        instance.context = context;
        return instance;
    }

    public void show(ViewGroup container, TencentSplashListener listener) {
        // 3000 is the fetch delay handed to SplashAD. fetchAndShowIn both loads the ad and places
        // it in the container.
        new SplashAD((Activity) context, "", new SplashADListener() {
            @Override
            public void onADDismissed() {
                listener.onClose();
            }

            @Override
            public void onNoAD(AdError error) {
                // The AdError details are dropped, so the listener only learns that no ad came.
                listener.onNoAd();
            }

            @Override
            public void onADPresent() {
                listener.onShow();
            }

            @Override
            public void onADClicked() {
                listener.onClick();
            }
        }, 3000).fetchAndShowIn(container);
    }
}

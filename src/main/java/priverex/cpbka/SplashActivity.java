/*
 * Runs the splash screen: on create it records the first launch time, starts three fetches (style
 * resources, bottom button config, ad switch) and lets the ad switch reply decide the next step.
 * With ads off it jumps to MainActivity after 3 seconds; with ads on, routeByAdFlag alternates
 * between the CSJ and Tencent splash ads using the stored splash_ad_flag, and the ad callbacks
 * call jumpToMain when the ad ends. The adClicked, paused and adClosed flags let a clicked Tencent
 * ad hold the jump until the user returns.
 */
package priverex.cpbka;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import priverex.cpbka.core.adv.csj.CsjAdListener;
import priverex.cpbka.core.adv.csj.SplashAdManager;
import priverex.cpbka.core.adv.tencent.TencentSplashAdManager;
import priverex.cpbka.core.api.ConfigFetcher;
import priverex.cpbka.core.base.BaseApplication;
import priverex.cpbka.core.bean.BottomButtonBean;
import priverex.cpbka.core.util.AppUtils;
import priverex.cpbka.core.util.PrefsUtils;

public class SplashActivity extends RxAppCompatActivity {
    private int screenWidth;
    private int screenHeight;
    RelativeLayout adContainer;
    // 要打开的首页
    BottomButtonBean bottomButton;
    /**
     * Value of splash_ad_flag read by routeByAdFlag; CsjSplashCallback stores adFlag + 1 when its
     * ad shows.
     */
    int adFlag;
    /**
     * These three flags are set by the Tencent callback and onPause; onResume jumps only when all
     * three are true.
     */
    boolean adClicked = false;
    boolean paused = false;
    boolean adClosed = false;

    CsjAdListener csjListener = new CsjSplashCallback(this);
    private TencentSplashAdManager.TencentSplashListener tencentListener = new TencentSplashCallback(this);

    /**
     * Posts jumpToMain to the main looper after delay milliseconds, e.g. 3000 for the ads-off case
     * and 2000 when no Tencent ad is shown.
     */
    void scheduleJump(long delay) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::jumpToMain, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        adContainer = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_splash, null);
        setContentView(adContainer);

        hideSystemUi();

        // The first launch time is written only on a run where the key is still absent.
        if (!PrefsUtils.contains(this, "firstapp")) {
            PrefsUtils.put(this, "firstapp", System.currentTimeMillis());
        }

        screenWidth = BaseApplication.getScreenWidth();
        screenHeight = BaseApplication.getScreenHeight();

        loadHsgResources();//加载样式资源配置
        loadButtonConfig();//加载底部Button配置
        // The ad switch reply, not onCreate, decides what happens next, so nothing leaves this
        // screen until that request succeeds or fails.
        loadAdSwitch();

    }

    final void routeByAdFlag() {
        // A stored 1 shows the Tencent splash and 0 the CSJ splash; any other value matches no
        // case and starts nothing from here.
        adFlag = PrefsUtils.getInt(this, "splash_ad_flag");
        switch (adFlag) {
            case 1:
                showTencentSplash();
                break;
            case 0:
                showCsjSplash();
                break;
        }
    }

    private void showCsjSplash() {
        // When this guard holds, the CSJ ad is skipped and the Tencent splash is tried instead.
        if (
                TextUtils.isEmpty("") ||
                        TextUtils.isEmpty("")
        ) {
            showTencentSplash();
            return;
        }

        // Loads a CSJ splash sized to the screen; SplashAdCallback shows it on load or falls back
        // to Tencent on error.
        SplashAdManager.getInstance(this)
                .load(screenWidth, screenHeight, 3000, new SplashAdCallback(this));

    }

    /**
     * Back is swallowed so the user cannot leave the splash before the jump.
     */
    @Override
    public void onBackPressed() {

    }

    final void showTencentSplash() {
        if (
                TextUtils.isEmpty("") ||
                        TextUtils.isEmpty("")
        ) {
            // Without the Tencent ad, the splash still moves on to the main screen after 2
            // seconds.
            scheduleJump(2000);
            return;
        }

        TencentSplashAdManager.getInstance(this).show(adContainer, tencentListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a clicked Tencent ad: the click set adClicked, leaving the app set paused
        // and the ad's close set adClosed, so the held jump happens here.
        if (adClicked && paused && adClosed) {
            jumpToMain();
            return;
        }

    }

    private void loadButtonConfig() {
        ConfigFetcher.fetchButtonConfig(new ButtonConfigCallback(this));
    }

    private void loadHsgResources() {
        AppUtils.log("loadHSGResources");
        ConfigFetcher.fetchHsgResources(new HsgResourceCallback(this));
    }


    final void jumpToMain() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, so back from there
            // does not return to the splash.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The bottom button is forwarded only when the config arrived and its index is not -1.
            if (bottomButton != null && bottomButton.getIndex() != -1) {
                intent.putExtra("main_btm", bottomButton);
            }
            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAdSwitch() {
        ConfigFetcher.fetchAdSwitch(new AdSwitchCallback(this));
    }

    /**
     * 隐藏底部
     */
    protected void hideSystemUi() {
        try {
            //获取当前显示窗口
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            //隐藏标题栏底部虚拟按钮
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//全屏按钮
                // From KitKat on, immersive sticky mode keeps the navigation and status bars
                // hidden, showing them only briefly after a swipe.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            // getSupportActionBar() can return null when the theme has no action bar; the catch
            // below swallows that and any other error so the splash still shows.
            getSupportActionBar().hide();
        } catch (Exception e) {
        }
    }
}

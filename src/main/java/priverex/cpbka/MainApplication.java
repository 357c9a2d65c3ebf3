/*
 * Application setup hooks: they initialize the CSJ and Tencent ad SDKs, install an OkHttp client
 * for OkHttpUtils with fixed headers and timeouts, and set up the default Realm database. Each
 * hook overrides a BaseApplication method.
 */
package priverex.cpbka;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTADManager;
import com.zhy.http.okhttp.OkHttpUtils;

import priverex.cpbka.core.base.BaseApplication;
import priverex.cpbka.core.db.RealmMigrationHandler;
import priverex.cpbka.core.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MainApplication extends BaseApplication {


    @Override
    protected void initSdkOne() {
        
    }

    @Override
    protected void initSdkTwo() {
        
    }

    @Override
    protected void initSdkThree() {
        
    }

    @Override
    protected void initCsjSdk() {
        if (TextUtils.isEmpty("")) {
            return;
        }

        AppUtils.log("穿山甲广告初始化 version:" + TTAdSdk.getAdManager().getSDKVersion());

        // Builds the CSJ config with the package name as app name, TextureView video playback and
        // multi-process support; the other options are passed to TTAdSdk.init as given.
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("")
                .appName(getPackageName())
                .useTextureView(true)
                //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .titleBarTheme(1)
                //落地页主题
                .allowShowNotify(true)
                //是否允许sdk展示通知栏提示,若设置为false则会导致通知栏不显示下载进度
                .allowShowPageWhenScreenLock(true)
                //锁屏时是否允许展示落地页
                .debug(false)
                //测试阶段打开，可以通过日志排查问题
                .directDownloadNetworkType(4, 3, 5, 1)
                //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程，true支持
                .build());
    }

    @Override
    protected void initTencentSdk() {
        AppUtils.log("腾讯广告初始化");
        GDTADManager.getInstance().initWith(this, "");
    }


    @Override
    protected void initHttpClient() {
        // Each request is rebuilt with its original method and body plus Accept, Content-Type and
        // User-Type headers; addHeader appends, so headers already on the request are kept next to
        // these.
        Interceptor interceptor = chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .method(original.method(), original.body());

            requestBuilder.addHeader("User-Type", "MOBILE");
            Request request = requestBuilder.build();

            return chain.proceed(request);
        };
        //自定义OkHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        // Installing the client here makes it the one OkHttpUtils requests use, with 5-second
        // connect and read timeouts.
        OkHttpUtils.initClient(client);
    }

    @Override
    protected void initRealm() {
        // Realm.init must run before the configuration is built; the builder then gets a file name
        // derived from the package name, the AppUtils.getVscode() value and a
        // RealmMigrationHandler before the result is passed to Realm.c.
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.a(getPackageName() + ".realm");
        config.a(AppUtils.getVscode());
        config.b();
        config.a(new RealmMigrationHandler());
        Realm.c(config.a());
    }
}

/*
 * Loads the style resource configuration at splash time: the reply is logged, parsed with fastjson
 * into a JSON object and handed with the Application to ConfigLoader.load.
 */
package priverex.cpbka;

import com.alibaba.fastjson.JSON;

import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;
import priverex.cpbka.core.util.ConfigLoader;

import okhttp3.Call;

class HsgResourceCallback extends BaseCallback {
    final SplashActivity activity;

    HsgResourceCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int id, Exception e) {
        // Failures are only logged after the base handling; no configuration is loaded on this
        // path.
        super.onFailure(id, e);
        AppUtils.log("loadHSGResources 获取花生狗样式资源配置失败:" + id + " " + (e == null ? "" : e.getMessage()));
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        AppUtils.log("loadHSGResources onComplete:" + response);
        // Parsing is not wrapped in a try, so a parse error propagates out of onSuccess.
        ConfigLoader.load(activity.getApplication(), JSON.parseObject(response));
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}

/*
 * Fetches the bottom-button choice for the main screen: a non-empty reply is parsed as JSON into a
 * BottomButtonBean held by SplashActivity, which jumpToMain later forwards to MainActivity.
 */
package priverex.cpbka;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import priverex.cpbka.core.bean.BottomButtonBean;
import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

class ButtonConfigCallback extends BaseCallback {
    final SplashActivity activity;

    ButtonConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int id, Exception e) {
        AppUtils.log("获取按钮配置失败:" + (e == null ? "" : e.getMessage()));
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (!TextUtils.isEmpty(response)) {
            AppUtils.log("onSuccess:" + response);

            // The field is read only when jumpToMain builds its intent, so a reply arriving after
            // the jump is never used.
            activity.bottomButton = JSON.parseObject(response, BottomButtonBean.class);

        } else {
            // An empty reply is logged as a failure with id -1 and leaves bottomButton unchanged.
            onFailure(-1, null);
        }
    }
}

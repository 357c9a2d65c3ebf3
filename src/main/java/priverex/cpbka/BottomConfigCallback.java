/*
 * Applies the server's bottom-button configuration to MainActivity. The "template" array is
 * compared, as text, with the activity's bottomJson. Only a change rebuilds bottomButtons, stores
 * the JSON under "btm_json" and shows the buttons. An empty body, or a template that yields no
 * buttons, resets both copies to "" instead. Parse failures go to onError, which only logs.
 */
package priverex.cpbka;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;

import priverex.cpbka.core.bean.BottomButtonBean;
import priverex.cpbka.core.util.AppUtils;
import priverex.cpbka.core.util.PrefsUtils;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BottomConfigCallback extends StringCallback {
    final MainActivity activity;

    BottomConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        // TextUtils.isEmpty treats null and "" alike. After this reset, any later template differs
        // from "" and is applied.
        if (TextUtils.isEmpty(response)) {
            this.activity.bottomJson = "";
            PrefsUtils.putString(this.activity, "btm_json", "");
            this.activity.showBottomButtons(true);
        } else {
            AppUtils.e("加载线上btm_icon配置");
            try {
                JSONArray templates = new JSONObject(response).getJSONArray("template");
                String templateJson = templates.toString();
                // A template that arrives twice rebuilds the buttons on the first call and only
                // logs on the second. A null bottomJson counts as changed.
                if (this.activity.bottomJson == null || !this.activity.bottomJson.equals(templateJson)) {
                    this.activity.bottomJson = templateJson;
                    this.activity.bottomButtons.clear();
                    this.activity.bottomButtons = this.activity.buildBottomButtons(JSON.parseArray(templateJson, BottomButtonBean.class));
                    // A template that produces no buttons is handled like an empty body.
                    if (this.activity.bottomButtons == null || this.activity.bottomButtons.size() == 0) {
                        AppUtils.e("删除本地缓存图片，使用默认按钮");
                        this.activity.bottomJson = "";
                        PrefsUtils.putString(this.activity, "btm_json", "");
                        this.activity.showBottomButtons(true);
                        return;
                    }
                    AppUtils.e("缓存图片并使用");
                    PrefsUtils.putString(this.activity, "btm_json", this.activity.bottomJson);
                    this.activity.showBottomButtons(true);
                    return;
                }
                AppUtils.e("不重复加载");
            } catch (JSONException e) {
                e.printStackTrace();
                // The onError override reads none of its arguments, so the null call is not used
                // there.
                onError(null, e, -2);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppUtils.e("无线上btm_icon配置，使用本地缓存图片");
    }
}

/*
 * Chooses between a fetched template and the local one for MyBaseFragment. A parsable response
 * whose versionCode passes the limit triggers loadData, and request errors or rejected templates
 * fall back to loadLocalTemplate.
 */
package priverex.cpbka.center;

import android.text.TextUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import priverex.cpbka.core.util.AppUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteTemplateCallback extends StringCallback {

    final MyBaseFragment fragment;

    RemoteTemplateCallback(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        // An empty or null body does nothing at all: it neither loads data nor falls back.
        if (!TextUtils.isEmpty(response)) {
            try {
                AppUtils.log("rid:" + AppUtils.getRid());
                // templateJson is set before the version check, so a rejected template still stays
                // on the fragment; versionCode 6000 loads data, while 7000 or a missing key goes
                // local.
                fragment.templateJson = new JSONObject(response);
                // the remote template is used only when it targets version code 6116 or lower
                if (fragment.templateJson.has("versionCode") && fragment.templateJson.getInt("versionCode") <= 6116) {
                    AppUtils.log("使用远程模板 = " + fragment.templateJson.getString("templateName"));
                    fragment.loadData();
                } else {
                    fragment.loadLocalTemplate();
                }
            } catch (JSONException e) {
                // Malformed JSON, or one without a template name, falls back to the local template.
                e.printStackTrace();
                fragment.loadLocalTemplate();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppUtils.log("远程模板加载失败");
        fragment.loadLocalTemplate();
    }

}

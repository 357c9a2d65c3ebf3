/*
 * Parses the reply as the fragment's localTemplate and redraws it through reloadTemplate. A failed
 * request, or a reply that is not JSON or lacks templateName, falls back to loadLocalTemplate.
 */
package priverex.cpbka.main;

import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

import org.json.JSONObject;

/**
 * Shows the remote template; when it cannot be had, the local one from the assets.
 */
class TemplateCallback extends BaseCallback {
    final TjBaseFragment fragment;

    TemplateCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, Exception exception) {
        // Only the fact of the failure is logged, not the code or the exception.
        AppUtils.log("远程模板加载失败");
        fragment.loadLocalTemplate();
    }

    @Override
    public void onSuccess(String response) {
        try {
            fragment.localTemplate = new JSONObject(response);
            AppUtils.log("使用远程模板 = " + fragment.localTemplate.getString("templateName"));
            fragment.reloadTemplate();
        } catch (Exception e) {
            onError(-1, e);
        }
    }
}

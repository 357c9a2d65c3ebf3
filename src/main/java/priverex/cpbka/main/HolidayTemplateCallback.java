/*
 * Parses the reply as the fragment's localTemplate and calls reloadTemplate. Any exception,
 * including a missing templateName, goes through onError to the normal loadTemplate path.
 */
package priverex.cpbka.main;

import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

import org.json.JSONObject;

/**
 * Shows the holiday template; when it cannot be had, the normal template is loaded.
 */
class HolidayTemplateCallback extends BaseCallback {
    final TjBaseFragment fragment;

    HolidayTemplateCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, Exception exception) {
        fragment.loadTemplate();
    }

    @Override
    public void onSuccess(String response) {
        try {
            fragment.localTemplate = new JSONObject(response);
            AppUtils.log("使用节日模板 = " + fragment.localTemplate.getString("templateName"));
            fragment.reloadTemplate();
        } catch (Exception e) {
            // The -1 is ignored, since onError always falls back the same way.
            onError(-1, e);
        }
    }
}

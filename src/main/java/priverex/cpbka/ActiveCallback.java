/*
 * Handles the reply to an activation request by ignoring the response body and recording an
 * activation entry for this device through ActivationService.
 */
package priverex.cpbka;

import priverex.cpbka.core.bean.ActiveBean;
import priverex.cpbka.core.db.ActivationService;
import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

class ActiveCallback extends BaseCallback {
    final MainActivity activity;
    final ActivationService activationService;

    ActiveCallback(MainActivity activity, ActivationService activationService) {
        this.activity = activity;
        this.activationService = activationService;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Fills the bean from device and app info: the cid, the IMEI read with the activity as
            // context, today's date as a yyyy-MM-dd string and the vscode value.
            ActiveBean active = new ActiveBean();
            active.setCid(AppUtils.getCid());
            active.setImei(AppUtils.getImei(activity));
            active.setDate(AppUtils.getDate("yyyy-MM-dd"));
            active.setVscode(AppUtils.getVscode());
            active.setToken("");
            activationService.activate(active);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Stores a server on/off switch for MainActivity through AppUtils.setSwitchState, defaulting to
 * off.
 */
package priverex.cpbka;

import android.text.TextUtils;

import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

class SwitchCallback extends BaseCallback {
    final MainActivity activity;

    SwitchCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int id, Exception e) {
        // Network failures and unrecognised replies both store 0, the opposite default to the
        // splash ad switch, which falls back to 1.
        AppUtils.setSwitchState(activity.getApplicationContext(), 0);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (!TextUtils.isEmpty(response)) {
            // Only exact "0" or "1" are stored as given; e.g. "true" or an empty reply reaches
            // onFailure.
            if (response.equals("0")) {
                AppUtils.setSwitchState(activity.getApplicationContext(), 0);
                return;
            } else if (response.equals("1")) {
                AppUtils.setSwitchState(activity.getApplicationContext(), 1);
                return;
            }
        }
        onFailure(-1, null);
    }
}

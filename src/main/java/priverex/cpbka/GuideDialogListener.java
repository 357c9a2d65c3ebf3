/*
 * Drives the guide dialog: showing it records guide event 0, and a click opens GuideActivity,
 * records guide event 1 and dismisses the dialog through GuideDismissAction.
 */
package priverex.cpbka;

import android.content.Intent;
import android.view.View;

import priverex.cpbka.core.GuideActivity;
import priverex.cpbka.core.dialog.GuideDismissAction;
import priverex.cpbka.core.stats.AdStatsStore;
import priverex.cpbka.core.view.dialog.DialogActionListener;

class GuideDialogListener implements DialogActionListener {
    final MainActivity activity;
    final GuideDismissAction guideAction;

    GuideDialogListener(MainActivity activity, GuideDismissAction guideAction) {
        this.activity = activity;
        this.guideAction = guideAction;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClick(View clickView) {
        // The application context only names the target class; the launch itself goes through
        // activity.startActivity.
        activity.startActivity(new Intent(activity.getApplicationContext(),
                GuideActivity.class));

        AdStatsStore.recordGuideEvent(activity.getApplicationContext(), 1);

        guideAction.dismiss();
    }

    @Override
    public void onShow() {
        AdStatsStore.recordGuideEvent(activity.getApplicationContext(), 0);
    }
}

/*
 * Handles the search dialog for one keyword: showing, clicking and closing each record an ad event
 * in AdStatsStore and send a report with the keyword through StatisticsUtils, and a click also
 * dismisses the dialog and opens SearchActivity with that keyword.
 */
package priverex.cpbka;

import android.content.Intent;
import android.view.View;

import priverex.cpbka.cmp.SearchActivity;
import priverex.cpbka.core.dialog.DismissAction;
import priverex.cpbka.core.stats.AdStatsStore;
import priverex.cpbka.core.stats.StatisticsUtils;
import priverex.cpbka.core.view.dialog.DialogActionListener;

class SearchDialogListener implements DialogActionListener {
    final MainActivity activity;
    final String keyword;
    final DismissAction closeListener;

    SearchDialogListener(MainActivity activity, String keyword, DismissAction closeListener) {
        this.activity = activity;
        this.keyword = keyword;
        this.closeListener = closeListener;
    }

    @Override
    public void onClose() {
        // The codes are paired per action: show uses event 1 and report 2, click 3 and 3, close 5
        // and 4; keep them paired when changing an action.
        AdStatsStore.recordAdEvent(activity.getApplicationContext(), 5);
        StatisticsUtils.report(4, keyword);
    }

    @Override
    public void onClick(View clickView) {
        // The dialog is dismissed before the stats and the launch, so it is gone when
        // SearchActivity appears.
        closeListener.dismiss();

        AdStatsStore.recordAdEvent(activity.getApplicationContext(), 3);
        StatisticsUtils.report(3, keyword);

        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), SearchActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    @Override
    public void onShow() {
        AdStatsStore.recordAdEvent(activity.getApplicationContext(), 1);
        StatisticsUtils.report(2, keyword);
    }
}

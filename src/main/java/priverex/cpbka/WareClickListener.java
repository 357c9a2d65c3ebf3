/*
 * Handles the actions of a WareDialog that shows one ware, recording ad events and statistics for
 * each action. Showing records ad event 0 and reports statistic 0 for the ware's sid. A click
 * reports statistic 1, dismisses the dialog and starts a screen chosen by the mode fixed at
 * construction. Closing records event 4 and passes the activity to PopupCloseHandler.
 */
package priverex.cpbka;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import priverex.cpbka.cmp.DetailActivity;
import priverex.cpbka.cmp.SearchActivity;
import priverex.cpbka.core.bean.WareBean;
import priverex.cpbka.core.popup.PopupCloseHandler;
import priverex.cpbka.core.stats.AdStatsStore;
import priverex.cpbka.core.stats.StatisticsUtils;
import priverex.cpbka.core.view.dialog.DialogActionListener;
import priverex.cpbka.core.widget.WareDialog;

class WareClickListener implements DialogActionListener {
    final MainActivity activity;
    final WareBean ware;
    final WareDialog dialog;
    final int mode;

    WareClickListener(MainActivity mainActivity, WareBean wareBean, WareDialog dialog, int mode) {
        this.activity = mainActivity;
        this.ware = wareBean;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        StatisticsUtils.report(1, this.ware.getSid());
        // The dismiss comes before the mode branch, so both kinds of click close the dialog before
        // the new screen starts.
        this.dialog.dismiss();
        Intent intent;
        // Mode 0 opens the ware's detail page, any other mode searches by its name
        if (this.mode == 0) {
            AdStatsStore.recordAdEvent(this.activity.getApplicationContext(), 2);
            intent = new Intent(this.activity, DetailActivity.class);
            // The whole ware is sent as a fastjson string, so the receiving screen has to parse
            // the same WareBean shape.
            intent.putExtra("data", JSON.toJSONString(this.ware));
        } else {
            AdStatsStore.recordAdEvent(this.activity.getApplicationContext(), 3);
            intent = new Intent(this.activity, SearchActivity.class);
            // Only the name is sent; the ware's other fields do not reach the search screen.
            intent.putExtra("keyword", this.ware.getSname());
        }
        this.activity.startActivity(intent);
    }

    @Override
    public void onClose() {
        AdStatsStore.recordAdEvent(this.activity.getApplicationContext(), 4);
        // Event 4 is recorded before the close handler runs, for every way the dialog reports a
        // close.
        PopupCloseHandler.onPopupClosed(this.activity);
    }

    @Override
    public void onShow() {
        AdStatsStore.recordAdEvent(this.activity.getApplicationContext(), 0);
        StatisticsUtils.report(0, this.ware.getSid());
    }
}

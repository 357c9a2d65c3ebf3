/*
 * Ties banner ad events on the main screen to the PageController: a click passes the clicked view
 * to selectIcon, and both a shown and a failed banner trigger refresh.
 */
package priverex.cpbka;

import android.view.View;

import priverex.cpbka.core.adv.csj.BannerAdListener;
import priverex.cpbka.core.dialog.PageController;

class MainBannerListener extends BannerAdListener {
    final MainActivity activity;
    final PageController pageController;

    MainBannerListener(MainActivity activity, PageController pageController) {
        this.activity = activity;
        this.pageController = pageController;
    }

    @Override
    protected void onBannerClick(View view) {
        super.onBannerClick(view);
        pageController.selectIcon(view);
    }

    @Override
    protected void onBannerShow() {
        super.onBannerShow();
        // Refresh runs whether the banner showed or failed, so the page is updated in either case.
        pageController.refresh();
    }

    @Override
    protected void onBannerFail() {
        super.onBannerFail();
        pageController.refresh();
    }
}

/*
 * Dialog listener that reads a choice from the clicked view's tag: choice 0 keeps the user in
 * MainActivity with a cleared selection and reset pages, any other choice finishes the activity.
 */
package priverex.cpbka;

import android.view.View;

import priverex.cpbka.core.dialog.PageController;
import priverex.cpbka.core.view.dialog.DialogActionListener;

class ExitDialogListener implements DialogActionListener {
    final MainActivity activity;
    final PageController pageController;

    ExitDialogListener(MainActivity activity, PageController pageController) {
        this.activity = activity;
        this.pageController = pageController;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onClick(View clickView) {
        // The tag must be a non-null Integer; anything else fails the cast or the unboxing.
        int type = (int) clickView.getTag();
        if (type == 0) {
            activity.clearSelection();
            pageController.reset();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onShow() {

    }
}

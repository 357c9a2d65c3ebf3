/*
 * Dialog listener whose click runs the supplied FinishAction and then closes MainActivity; closing
 * or showing the dialog does nothing.
 */
package priverex.cpbka;

import android.view.View;

import priverex.cpbka.core.dialog.FinishAction;
import priverex.cpbka.core.view.dialog.DialogActionListener;

class ExitButtonListener implements DialogActionListener {
    final MainActivity activity;
    final FinishAction finishAction;

    ExitButtonListener(MainActivity activity, FinishAction finishAction) {
        this.activity = activity;
        this.finishAction = finishAction;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClick(View clickView) {
        // The finish action runs first, while the activity is still alive.
        finishAction.finish();
        activity.finish();
    }

    @Override
    public void onShow() {

    }
}

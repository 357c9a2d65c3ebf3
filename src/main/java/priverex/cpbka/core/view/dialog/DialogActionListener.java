/*
 * onClick receives the clicked button, whose tag tells which action was chosen.
 */
package priverex.cpbka.core.view.dialog;

import android.view.View;

/**
 * What a dialog reports: it was shown, one of its tagged buttons was clicked, or it was closed.
 */
public interface DialogActionListener {
    void onShow();

    void onClick(View view);

    void onClose();
}

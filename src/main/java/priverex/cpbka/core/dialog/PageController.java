/*
 * Lets dialogs and ads steer the page without depending on its class.
 */
package priverex.cpbka.core.dialog;

import android.view.View;

/**
 * The main screen's page, as the exit dialog and the banner ad steer it.
 */
public interface PageController {
    void reset();

    void refresh();

    void selectIcon(View view);
}

/*
 * Passes CellView the HEADER flag alone, like ListHeaderView and XsmsHeaderView.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class TjHeaderView extends CellView {
    public TjHeaderView(Context context) {
        super(context, HEADER);
    }
}

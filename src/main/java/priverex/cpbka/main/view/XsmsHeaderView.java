/*
 * Passes CellView only the HEADER flag, the same mask as TjHeaderView.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class XsmsHeaderView extends CellView {
    public XsmsHeaderView(Context context) {
        super(context, HEADER);
    }
}

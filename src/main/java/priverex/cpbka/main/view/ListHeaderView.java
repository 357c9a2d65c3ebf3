/*
 * Passes CellView the HEADER flag alone, with no other flags OR-ed in.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class ListHeaderView extends CellView {
    public ListHeaderView(Context context) {
        super(context, HEADER);
    }
}

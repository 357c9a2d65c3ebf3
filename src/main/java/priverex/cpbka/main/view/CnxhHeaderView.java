/*
 * A header with one text view set from the title key alone.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class CnxhHeaderView extends CellView {
    public CnxhHeaderView(Context context) {
        super(context, HEADER);
    }
}

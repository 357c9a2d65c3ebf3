/*
 * HEADER alone gives one title, filled from the cell's title key with no fallback keys.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class CjbkHeaderView extends CellView {
    public CjbkHeaderView(Context context) {
        super(context, HEADER);
    }
}

/*
 * A header whose single text view shows only the cell's title key.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class CjfHeaderView extends CellView {
    public CjfHeaderView(Context context) {
        super(context, HEADER);
    }
}

/*
 * Passes CellView the IMAGE, TITLE and PRICE flags, OR-ed into one value.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class GoodsItemViewSecondStyle extends CellView {
    public GoodsItemViewSecondStyle(Context context) {
        super(context, IMAGE | TITLE | PRICE);
    }
}

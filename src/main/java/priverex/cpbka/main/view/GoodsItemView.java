/*
 * Image, then title, then price, stacked in one column.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class GoodsItemView extends CellView {
    public GoodsItemView(Context context) {
        super(context, IMAGE | TITLE | PRICE);
    }
}

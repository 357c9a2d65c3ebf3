/*
 * Passes CellView the IMAGE, TITLE and PRICE flags OR-ed together.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class RobGoodsItemView extends CellView {
    public RobGoodsItemView(Context context) {
        super(context, IMAGE | TITLE | PRICE);
    }
}

/*
 * Passes CellView IMAGE, TITLE and PRICE, the same mask as RobGoodsItemView.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class RobGoodsItem3View extends CellView {
    public RobGoodsItem3View(Context context) {
        super(context, IMAGE | TITLE | PRICE);
    }
}

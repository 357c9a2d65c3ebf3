/*
 * Same flags as RobGoodsItemView (IMAGE, TITLE, PRICE) plus ROW, OR-ed for CellView.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class RobGoodsItem2View extends CellView {
    public RobGoodsItem2View(Context context) {
        super(context, ROW | IMAGE | TITLE | PRICE);
    }
}

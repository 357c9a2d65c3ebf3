/*
 * ROW puts the image on the left and a weighted column with the title and price on the right.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class GoodsItemViewHorizontalStyle extends CellView {
    public GoodsItemViewHorizontalStyle(Context context) {
        super(context, ROW | IMAGE | TITLE | PRICE);
    }
}

/*
 * The image comes first and the title sits below it, because CellView adds the views in flag
 * order.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class CenterBottomTextImageView extends CellView {
    public CenterBottomTextImageView(Context context) {
        super(context, IMAGE | TITLE);
    }
}

/*
 * Only an image, filled from the first non-empty picture key of the cell.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class BannerImageView extends CellView {
    public BannerImageView(Context context) {
        super(context, IMAGE);
    }
}

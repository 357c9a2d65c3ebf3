/*
 * Same flags as the other top-title view: the title sits above the image.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class CenterTopTextImageView extends CellView {
    public CenterTopTextImageView(Context context) {
        super(context, TITLE_TOP | IMAGE);
    }
}

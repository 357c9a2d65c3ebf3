/*
 * TITLE_TOP makes CellView add the title before the image, so the text sits above the picture.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class CenterTopOneTextImageView extends CellView {
    public CenterTopOneTextImageView(Context context) {
        super(context, TITLE_TOP | IMAGE);
    }
}

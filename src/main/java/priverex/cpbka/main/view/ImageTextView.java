/*
 * Passes CellView the ROW, IMAGE and TITLE flags OR-ed together.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class ImageTextView extends CellView {
    public ImageTextView(Context context) {
        super(context, ROW | IMAGE | TITLE);
    }
}

/*
 * An image above a title, which CellView builds from the IMAGE and TITLE flags.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class AdvContentView extends CellView {
    public AdvContentView(Context context) {
        super(context, IMAGE | TITLE);
    }
}

/*
 * Only a title, filled from the first non-empty of CellView's title keys.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class CjfBottomView extends CellView {
    public CjfBottomView(Context context) {
        super(context, TITLE);
    }
}

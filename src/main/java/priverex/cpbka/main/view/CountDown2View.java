/*
 * A horizontal row whose inner weighted column holds the title and the remaining time.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class CountDown2View extends CellView {
    public CountDown2View(Context context) {
        super(context, ROW | TITLE | TIME);
    }
}

/*
 * A title above a countdown of the time left until the cell's endTime.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class CountDownView extends CellView {
    public CountDownView(Context context) {
        super(context, TITLE | TIME);
    }
}

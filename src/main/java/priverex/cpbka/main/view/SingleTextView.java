/*
 * Passes CellView the TITLE flag alone, without IMAGE or PRICE.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class SingleTextView extends CellView {
    public SingleTextView(Context context) {
        super(context, TITLE);
    }
}

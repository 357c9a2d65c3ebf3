/*
 * Passes CellView only the IMAGE flag, the same as SingleBannerView.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class SingleImageView extends CellView {
    public SingleImageView(Context context) {
        super(context, IMAGE);
    }
}

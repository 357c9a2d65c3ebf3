/*
 * Passes CellView the IMAGE flag alone, as SingleImageView does.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class SingleBannerView extends CellView {
    public SingleBannerView(Context context) {
        super(context, IMAGE);
    }
}

/*
 * Passes CellView IMAGE and TITLE OR-ed, without the ROW flag ImageTextView adds.
 */
package priverex.cpbka.main.view;

import android.content.Context;

public class VideoListView extends CellView {
    public VideoListView(Context context) {
        super(context, IMAGE | TITLE);
    }
}

/*
 * A plain RadioButton subclass with only the inflation constructor, so it is built from layouts,
 * not from code alone.
 */
package priverex.cpbka.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * The bottom tab of the "my" page.
 */
public class BadgeButton extends RadioButton {

    public BadgeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Takes the clipboard service from the given activity and empties its primary clip. Call it once
 * the popup is gone.
 */
package priverex.cpbka.core.popup;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * After the search popup closes, the copied text it came from is cleared, so it does not pop up
 * again.
 */
public class PopupCloseHandler {

    public static void onPopupClosed(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.clearPrimaryClip();
    }
}

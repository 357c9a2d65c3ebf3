/*
 * Reads page addresses from string resources. buildUrl fills the user's pid and then utoken into a
 * format string, so that resource needs two format slots in this order.
 */
package priverex.cpbka.core.util;

import android.content.Context;

import priverex.cpbka.core.R;
import priverex.cpbka.core.bean.user.UserBean;

/**
 * The addresses of the app's own pages.
 */
public class LinkProvider {

    public static String getUserAgreementLink(Context context) {
        return context.getString(R.string.agreement_link);
    }

    public static String getPrivacyLink(Context context) {
        return context.getString(R.string.privacy_link);
    }

    /** The free-get page of this user. */
    public static String buildUrl(Context context, UserBean user) {
        // user must be non-null, since its fields are read directly.
        return context.getString(R.string.free_get_user_link, user.pid, user.utoken);
    }
}

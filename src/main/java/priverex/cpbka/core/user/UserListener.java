/*
 * The two outcomes of a user-info load: the loaded bean, or a failure with no details.
 */
package priverex.cpbka.core.user;

import priverex.cpbka.core.bean.user.UserBean;

/**
 * Hears whether the user info could be loaded.
 */
public interface UserListener {
    void onUserLoaded(UserBean user);

    void onUserLoadFailed();
}

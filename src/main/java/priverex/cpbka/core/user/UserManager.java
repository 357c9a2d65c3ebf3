/*
 * The user lives in a static field, so every instance shares the last value. onUserLoaded sets it,
 * and onUserLoadFailed sets it to null.
 */
package priverex.cpbka.core.user;

import priverex.cpbka.core.bean.user.UserBean;

/**
 * Keeps the loaded user for every screen of the app; a failed load or a logout clears it.
 */
public class UserManager implements UserListener {
    private static UserBean user;

    public UserBean getUser() {
        return user;
    }

    @Override
    public void onUserLoaded(UserBean loaded) {
        user = loaded;
    }

    @Override
    public void onUserLoadFailed() {
        user = null;
    }
}

/*
 * Handles the user-info request for MyFragment. Success parses the JSON into a UserBean, marks the
 * fragment logged in, refreshes its user view and passes the bean to userListener. Failure marks
 * it logged out, refreshes the view and reports the failure.
 */
package priverex.cpbka.center;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import priverex.cpbka.core.bean.user.UserBean;
import priverex.cpbka.core.http.callback.BaseCallback;

class MyFragmentUserCallback extends BaseCallback {

    final MyFragment fragment;

    MyFragmentUserCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, Exception e) {
        // Exceptions from the view refresh or the listener are caught and dropped.
        try {
            fragment.loggedIn = false;
            fragment.updateUserView();
            if (fragment.userListener != null) {
                fragment.userListener.onUserLoadFailed();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onUserInfo(String response) {
        // The lock is this callback, so only responses to the same instance are serialised; an
        // empty body or a null parse returns before loggedIn changes.
        synchronized (this) {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject == null) {
                return;
            }
            fragment.loggedIn = true;
            UserBean userBean = new UserBean();
            userBean.setPid(jsonObject.getString("pid"));
            userBean.setUtoken(jsonObject.getString("utoken"));
            userBean.setPhone(jsonObject.getString("phone"));
            userBean.setWechat(jsonObject.getString("wechat"));
            userBean.setZwechat(jsonObject.getString("zwechat"));
            userBean.setPoints(jsonObject.getLong("points"));

            fragment.updateUserView();
            if (fragment.userListener != null) {
                fragment.userListener.onUserLoaded(userBean);
            }
        }
    }

}

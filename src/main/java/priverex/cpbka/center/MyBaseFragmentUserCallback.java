/*
 * Handles the user-info request for MyBaseFragment. Success builds a UserBean from the JSON, marks
 * the fragment logged in and hands the bean to its userListener. Failure marks it logged out and
 * calls onUserLoadFailed. On both paths the fragment's data is reloaded only while it is resumed.
 */
package priverex.cpbka.center;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import priverex.cpbka.core.bean.user.UserBean;
import priverex.cpbka.core.http.callback.BaseCallback;

class MyBaseFragmentUserCallback extends BaseCallback {

    final MyBaseFragment fragment;

    MyBaseFragmentUserCallback(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, Exception e) {
        try {
            // Any Exception from the reload or the listener is caught and dropped, so it does not
            // reach the caller.
            fragment.loggedIn = false;
            if (fragment.resumed) {
                fragment.loadData();
            }
            if (fragment.userListener != null) {
                fragment.userListener.onUserLoadFailed();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onUserInfo(String response) {
        // The lock is this callback instance, so only overlapping responses to the same instance
        // are serialised; an empty body or a null parse returns before loggedIn changes.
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
            if (fragment.resumed) {
                fragment.loadData();
            }
            if (fragment.userListener != null) {
                fragment.userListener.onUserLoaded(userBean);
            }
        }
    }

}

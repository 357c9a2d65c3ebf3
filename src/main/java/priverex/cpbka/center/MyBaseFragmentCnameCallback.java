/*
 * Turns an HTTP response into a cname string for MyBaseFragment.updateCname, and passes the key
 * and tag it was created with through unchanged.
 */
package priverex.cpbka.center;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import priverex.cpbka.core.http.callback.BaseCallback;

class MyBaseFragmentCnameCallback extends BaseCallback {

    final MyBaseFragment fragment;
    final String key;
    final String tag;

    MyBaseFragmentCnameCallback(MyBaseFragment fragment, String key, String tag) {
        this.fragment = fragment;
        this.key = key;
        this.tag = tag;
    }

    @Override
    public void onError(int errorCode, Exception e) {
        // Failure reports the literal "none", while an empty body reports "" and a body without a
        // cname field reports fastjson's null.
        MyBaseFragment.updateCname(fragment, key, tag, "none");
    }

    @Override
    public void onSuccess(String response) {
        String cname = TextUtils.isEmpty(response) ? "" : JSON.parseObject(response).getString("cname");
        MyBaseFragment.updateCname(fragment, key, tag, cname);
    }

}

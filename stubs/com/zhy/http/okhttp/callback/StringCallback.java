// Stand-in for the okhttputils library (not served by any registry here): receives a response as text.
package com.zhy.http.okhttp.callback;

/**
 * Unlike okhttputils, it has no onBefore or onAfter hooks.
 */
public abstract class StringCallback {
    public abstract void onResponse(String response, int id);

    public abstract void onError(okhttp3.Call call, Exception e, int id);
}

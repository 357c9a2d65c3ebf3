/*
 * Adapts StringCallback into simpler hooks that do nothing by default.
 */
package priverex.cpbka.core.http.callback;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * A reply reaches onSuccess; a failure reaches onFailure and, through it, onError. The user-info
 * fetch hands its reply to onUserInfo instead.
 */
public abstract class BaseCallback extends StringCallback {

    @Override
    public void onResponse(String response, int id) {
        onSuccess(response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure(id, e);
    }

    public void onSuccess(String response) {
    }

    public void onFailure(int id, Exception e) {
        // Overriding onFailure replaces the route to onError, which by default is only a forward.
        onError(id, e);
    }

    public void onError(int id, Exception e) {
    }

    /**
     * Never called by this class itself; ConfigFetcher.loadUserInfo's wrapper calls it.
     */
    public void onUserInfo(String response) {
    }
}

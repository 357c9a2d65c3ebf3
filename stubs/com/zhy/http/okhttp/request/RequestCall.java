// Stand-in for the okhttputils library (not served by any registry here): runs one request and
// delivers its outcome on the main looper.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (request == null) {
            main.post(() -> callback.onError(null, new IOException("bad url"), id));
            return;
        }
        // Unlike okhttputils, this skips the onBefore and onAfter hooks and the canceled-call
        // check.
        OkHttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        IOException e = new IOException("request failed, response code is: " + r.code());
                        main.post(() -> callback.onError(call, e, id));
                        return;
                    }
                    String body = r.body().string();
                    main.post(() -> callback.onResponse(body, id));
                } catch (IOException e) {
                    main.post(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}

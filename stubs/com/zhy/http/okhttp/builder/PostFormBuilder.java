// Stand-in for the okhttputils library (not served by any registry here): builds a form-encoded POST.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) return new RequestCall(null, id);
        // Always form-encoded, because there is no addFile, so okhttputils' multipart upload is
        // absent.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) body.add(e.getKey(), e.getValue());
        return new RequestCall(new Request.Builder().url(parsed).post(body.build()).build(), id);
    }
}

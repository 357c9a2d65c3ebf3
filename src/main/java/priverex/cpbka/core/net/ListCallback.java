/*
 * Parses a JSON reply into a typed list and hands either the list or the failure to two abstract
 * hooks.
 */
package priverex.cpbka.core.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import okhttp3.Call;

/**
 * Reads the reply's "data" array as a list of the subclass's element type.
 */
public abstract class ListCallback<T> extends StringCallback {

    @Override
    public void onResponse(String response, int id) {
        List<T> list;
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // An empty reply, or one without "data", gives a null list, which still reaches
            // onSuccess.
            JSONArray data = response.isEmpty() ? null : JSON.parseObject(response).getJSONArray("data");
            list = data == null ? null : data.toJavaList(type);
        } catch (Exception e) {
            onError(e);
            // A parse failure stops here, so onSuccess is not called.
            return;
        }
        onSuccess(list);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onError(e);
    }

    public abstract void onError(Throwable e);

    public abstract void onSuccess(List<T> list);
}

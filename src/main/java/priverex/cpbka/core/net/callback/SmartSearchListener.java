/*
 * Turns a raw smart-search reply into one of three callbacks: a parse failure or an unknown type
 * goes to onError, type 0 with data goes to onSmartSearch, and type 1 goes to onSearchList. Both
 * hooks do nothing by default, so a subclass overrides only the ones it needs.
 */
package priverex.cpbka.core.net.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import priverex.cpbka.core.bean.SearchBean;
import priverex.cpbka.core.bean.SmartSearchBean;
import priverex.cpbka.core.http.callback.BaseCallback;

import java.util.List;

/**
 * Reads a smart-search reply: type 0 carries the linked product, type 1 a list of similar
 * products. Anything else, an unreadable reply or a failed request reaches onError.
 */
public abstract class SmartSearchListener extends BaseCallback {

    @Override
    public void onSuccess(String response) {
        JSONObject reply;
        try {
            reply = JSON.parseObject(response);
        } catch (Exception e) {
            onError(-1, e);
            return;
        }
        // A null parse result gives type -1, which falls through to onError.
        int type = reply == null ? -1 : reply.getIntValue("type");
        // Type 0 without data is handled like an unknown type.
        if (type == 0 && reply.get("data") != null) {
            onSmartSearch(reply.getObject("data", SmartSearchBean.class));
        } else if (type == 1) {
            onSearchList(JSON.parseArray(reply.getString("data"), SearchBean.class));
        } else {
            onError(-1, new Exception("未找到商品"));
        }
    }

    public void onSmartSearch(SmartSearchBean smartSearchBean) {
    }

    public void onSearchList(List<SearchBean> list) {
    }
}

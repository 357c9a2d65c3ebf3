/*
 * Relays the outcome of a smart search for one query back to MainActivity. A directly convertible
 * product from onSmartSearch is passed on with code 0. From onSearchList, only the first item is
 * passed on, with code 1. Errors hand the query back through onSearchError. Every override calls
 * the superclass first.
 */
package priverex.cpbka;

import priverex.cpbka.core.bean.SearchBean;
import priverex.cpbka.core.bean.SmartSearchBean;
import priverex.cpbka.core.bean.WareBean;
import priverex.cpbka.core.net.callback.SmartSearchListener;
import priverex.cpbka.core.util.AppUtils;

import java.util.List;

class SearchCallback extends SmartSearchListener {
    final MainActivity activity;
    final String query;

    SearchCallback(MainActivity mainActivity, String query) {
        this.activity = mainActivity;
        this.query = query;
    }

    @Override
    public void onError(int code, Exception e) {
        super.onError(code, e);
        this.activity.onSearchError(this.query);
    }

    @Override
    public void onSmartSearch(SmartSearchBean smartSearchBean) {
        super.onSmartSearch(smartSearchBean);
        AppUtils.e("[智能搜索]查询成功！本次搜索直接转链产品");
        WareBean ware = SmartSearchBean.parse(smartSearchBean);
        this.activity.onWareFound(0, ware);
    }

    @Override
    public void onSearchList(List<SearchBean> list) {
        super.onSearchList(list);
        AppUtils.e("[智能搜索]查询成功！该商品非联盟商品，系统使用它的标题来搜索同类产品");
        // A null or empty list triggers no callback at all, so the activity gets neither a ware
        // nor an error for this query.
        if (list != null && list.size() > 0) {
            WareBean ware = SearchBean.parse(list.get(0));
            this.activity.onWareFound(1, ware);
        }
    }
}

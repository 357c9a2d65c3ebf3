/*
 * Handles one goods page for a card. It parses the data list, resets rankBeans when pageIndex is
 * 1, appends the page, advances pageIndex, then hands the same page to appendItemsToCard. An empty
 * reply reports -2, meaning no more goods, and any exception reports -1.
 */
package priverex.cpbka.main;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import priverex.cpbka.core.bean.HdkRankBean;
import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends one goods page to the card. rankBeans holds every goods item shown in it, page 1
 * starting it anew, so a cell's position indexes it.
 */
class CardsCallback extends BaseCallback {
    final TjBaseFragment fragment;
    final Card card;

    CardsCallback(TjBaseFragment fragment, Card card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onError(int errorCode, Exception exception) {
        fragment.onLoadError("商品数据加载错误", errorCode, exception);
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!AppUtils.isEmptyData(response)) {
                List<HdkRankBean> page = JSON.parseArray(JSON.parseObject(response).getString("data"), HdkRankBean.class);
                // pageIndex is read before the increment below. For example, the first reply at
                // page 1 resets the list and leaves pageIndex at 2 for the next load.
                if (fragment.pageIndex == 1) {
                    fragment.rankBeans = new ArrayList<>();
                }
                fragment.rankBeans.addAll(page);
                fragment.pageIndex++;
                fragment.appendItemsToCard(page, card);
            } else {
                onError(-2, new Exception("没有更多商品"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, e);
        }
    }
}

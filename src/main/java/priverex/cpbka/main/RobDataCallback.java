/*
 * Last data step before the page is drawn. The rob list joins what earlier steps put into
 * extraData, resolveMakeupItems fills the template's cards from it, the cards go to
 * tangramEngine.b, and loadCardsPage(false) starts the goods paging.
 */
package priverex.cpbka.main;

import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adds the rob list to extraData, shows the template's cards with their makeup cells filled, and
 * loads the first goods page into the last card.
 */
class RobDataCallback extends BaseCallback {
    final TjBaseFragment fragment;

    RobDataCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, Exception exception) {
        fragment.onLoadError("抢购数据加载错误", errorCode, exception);
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!AppUtils.isEmptyData(response)) {
                // extraData must already exist from BannerCallback, or this put throws and reports
                // -1.
                fragment.extraData.put("rob", new JSONObject(response).getJSONArray("data"));
                JSONArray cards = fragment.localTemplate.getJSONArray("cards");
                // Runs before tangramEngine.b, so the cards passed on already carry their makeup
                // items.
                fragment.resolveMakeupItems(fragment.extraData, cards);
                fragment.tangramEngine.b(cards);
                fragment.loadCardsPage(false);
            } else {
                onError(-2, new Exception("抢购数据为空"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, e);
        }
    }
}

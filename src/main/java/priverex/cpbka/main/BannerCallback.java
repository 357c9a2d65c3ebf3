/*
 * First step of the page's data chain. A non-empty reply becomes fragment.banners and the first
 * entry of a fresh extraData, then loadVideoData continues the chain. Empty data reports -2 and
 * any exception reports -1, both through onLoadError.
 */
package priverex.cpbka.main;

import com.alibaba.fastjson.JSON;

import priverex.cpbka.core.bean.BannerBean;
import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.util.AppUtils;

import org.json.JSONObject;

/**
 * Starts a new extraData with the banners and goes on to loadVideoData, so any failure here
 * stops the chain.
 */
class BannerCallback extends BaseCallback {
    final TjBaseFragment fragment;

    BannerCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, Exception exception) {
        fragment.onLoadError("轮播图加载错误", errorCode, exception);
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!AppUtils.isEmptyData(response)) {
                JSONObject json = new JSONObject(response);
                fragment.banners = JSON.parseArray(json.getString("data"), BannerBean.class);
                // A fresh object each time, so a reload drops whatever an earlier pass put into
                // extraData.
                fragment.extraData = new JSONObject();
                fragment.extraData.put("banner", json.getJSONArray("data"));
                // Called inside the try, so an exception thrown synchronously by loadVideoData
                // also ends in onError with -1.
                fragment.loadVideoData();
            } else {
                onError(-2, new Exception("轮播图数据为空"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, e);
        }
    }
}

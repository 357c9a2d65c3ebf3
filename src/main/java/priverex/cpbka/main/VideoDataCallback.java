/*
 * Receives the video list response for TjBaseFragment. It keeps the list on the fragment both as a
 * raw JSON array and as typed goods beans, and adds it to extraData under "video". Every failure,
 * including an empty or unparsable response, goes through onError to the fragment's onLoadError.
 */
package priverex.cpbka.main;

import com.alibaba.fastjson.JSON;

import priverex.cpbka.core.http.callback.BaseCallback;
import priverex.cpbka.core.bean.tk.HdkGoodsListDataBean;
import priverex.cpbka.core.util.AppUtils;

import org.json.JSONObject;

/**
 * Handles the loadVideoData response. On success it stores the videos and goes on to
 * loadRobData, so any failure here stops that chain.
 */
class VideoDataCallback extends BaseCallback {
    final TjBaseFragment fragment;
    VideoDataCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError(int errorCode, Exception exception) {
        super.onError(errorCode, exception);
        fragment.onLoadError("视频数据加载错误", errorCode, exception);
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.log("loadVideoData() onSuccess:" + response);
        try {
            // An empty response counts as an error with code -2 and never reaches loadRobData.
            if (!AppUtils.isEmptyData(response)) {
                JSONObject json = new JSONObject(response);
                // Both fields come from the same "data" array: the raw one goes into extraData,
                // and the typed list serves lookups by cell index in onCellClick.
                fragment.videoArray = json.getJSONArray("data");
                fragment.goodsList = JSON.parseArray(json.getString("data"), HdkGoodsListDataBean.GoodsData.class);

                fragment.extraData.put("video", fragment.videoArray);

                fragment.loadRobData();
            } else {
                AppUtils.log("视频数据为空");
                onError(-2, new Exception("视频数据为空"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, e);
        }
    }
}

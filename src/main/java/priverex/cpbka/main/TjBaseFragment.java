/*
 * Base for fragments whose list is filled through tangramEngine from JSON templates.
 * onActivityCreated passes each cell view class with its simple name to builder.a, attaches the
 * built tangramEngine to the subclass's RecyclerView, and starts the holiday-template check.
 * Loading then runs as a chain of callbacks: each one writes results into the package-visible
 * fields (banners, rankBeans, goodsList, videoArray, extraData, localTemplate) and calls the next
 * step, such as reloadTemplate to loadBanners, or VideoDataCallback to loadRobData. Each load ends
 * in finishRefresh, which ends the refresh state and hides the shared progress bar. onCellClick
 * maps a tapped cell to a screen by its type string and its fields.
 */
package priverex.cpbka.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.w;

import priverex.cpbka.cmp.BannerListActivity;
import priverex.cpbka.cmp.DetailActivity;
import priverex.cpbka.cmp.DtkRankListActivity;
import priverex.cpbka.cmp.H5Activity;
import priverex.cpbka.cmp.VideoDetailActivity;
import priverex.cpbka.cmp.VideoListActivity;
import priverex.cpbka.core.listener.CellListener;
import priverex.cpbka.core.base.BaseLazyLoadFragment;
import priverex.cpbka.core.bean.BannerBean;
import priverex.cpbka.core.bean.HdkRankBean;
import priverex.cpbka.core.bean.WareBean;
import priverex.cpbka.core.bean.tk.HdkGoodsListDataBean;
import priverex.cpbka.core.stats.StatisticsUtils;
import priverex.cpbka.core.api.ConfigFetcher;
import priverex.cpbka.core.constant.ActivityType;
import priverex.cpbka.core.constant.CellType;
import priverex.cpbka.core.constant.ShopType;
import priverex.cpbka.core.cell.CellEventListener;
import priverex.cpbka.core.util.AppUtils;
import priverex.cpbka.core.util.NetworkUtils;
import priverex.cpbka.main.view.AdvContentView;
import priverex.cpbka.main.view.BannerImageView;
import priverex.cpbka.main.view.CenterBottomTextImageView;
import priverex.cpbka.main.view.CenterTopOneTextImageView;
import priverex.cpbka.main.view.CenterTopTextImageView;
import priverex.cpbka.main.view.CjbkHeaderView;
import priverex.cpbka.main.view.CjfBottomView;
import priverex.cpbka.main.view.CjfHeaderView;
import priverex.cpbka.main.view.CnxhHeaderView;
import priverex.cpbka.main.view.CountDown2View;
import priverex.cpbka.main.view.CountDownView;
import priverex.cpbka.main.view.GoodsItemView;
import priverex.cpbka.main.view.GoodsItemViewHorizontalStyle;
import priverex.cpbka.main.view.GoodsItemViewSecondStyle;
import priverex.cpbka.main.view.ImageTextView;
import priverex.cpbka.main.view.ListHeaderView;
import priverex.cpbka.main.view.RobGoodsItem2View;
import priverex.cpbka.main.view.RobGoodsItem3View;
import priverex.cpbka.main.view.RobGoodsItemView;
import priverex.cpbka.main.view.SingleBannerView;
import priverex.cpbka.main.view.SingleImageView;
import priverex.cpbka.main.view.SingleTextView;
import priverex.cpbka.main.view.TjHeaderView;
import priverex.cpbka.main.view.VideoListView;
import priverex.cpbka.main.view.XsmsHeaderView;

import d.j.a.a.j;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TjBaseFragment extends BaseLazyLoadFragment implements CellListener {

    /**
     * Filled by loadTemplate with templateKey and then AppUtils.getVersion(), so key tj and
     * version v request net_tj_v.json.
     */
    private String templateUrlFormat = "https://cdn.template-host.example/app/template/net_%s_%s.json";
    /**
     * Taken from getTemplateKey() in onActivityCreated. An empty key stops all setup, and the key
     * also names the local file local_<key>.json.
     */
    private String templateKey;
    private RecyclerView recyclerView;
    /**
     * Built in onActivityCreated; it stays null if setup stopped early, which onDestroy checks
     * for.
     */
    j tangramEngine;
    JSONObject localTemplate;
    /**
     * Set only by setupRefresh; it is null when refresh is disabled or when the RecyclerView's
     * parent is another layout.
     */
    SmartRefreshLayout refreshLayout;
    private ProgressBar progressBar;
    List<BannerBean> banners;
    /**
     * rankBeans and goodsList are indexed by the tapped cell's j in onCellClick, so their order
     * must match the order of the cells built from them.
     */
    List<HdkRankBean> rankBeans;
    List<HdkGoodsListDataBean.GoodsData> goodsList;
    JSONArray videoArray, holidayArray;
    /**
     * Receives the video array under the key "video" in VideoDataCallback.
     */
    JSONObject extraData;
    /**
     * Page number passed to loadGoodsPage. It starts at 1 and is reset to 1 by loadTemplate, and
     * by loadCardsPage when no cards exist.
     */
    int pageIndex = 1;

    /**
     * Opens DetailActivity for a rank item with request code 2019, then reports the item id
     * through StatisticsUtils.report(1, id). A null item opens nothing.
     */
    private void startDetail(HdkRankBean rankData) {
        if (rankData == null) return;
        Intent detail = new Intent(getContext(), DetailActivity.class);
        detail.putExtra("sid", rankData.getItemid());
        // fcode is formatted, parsed as a float and multiplied by 100, so a formatted "0.35"
        // becomes 35.0. A non-numeric result throws NumberFormatException.
        detail.putExtra("fcode", Float.parseFloat(AppUtils.formatNumber(rankData.getFcode())) * 100.0f);
        // Shop type "B" maps to ShopType.TM and any other value to ShopType.TB. A null shop type
        // throws here.
        detail.putExtra("shop_type", (rankData.getShoptype().equals("B") ? ShopType.TM : ShopType.TB).getValue());

        startActivityForResult(detail, 2019);
        StatisticsUtils.report(1, rankData.getItemid());
    }

    /**
     * Common failure path for the load callbacks. It logs the tag with the exception message
     * (empty when e is null), shows a toast, and ends refresh with a failed status.
     */
    void onLoadError(String tag, int errorCode, Exception e) {
        AppUtils.log(tag + ":" + (e == null ? "" : e.getMessage()));
        AppUtils.toast("网络加载失败");

        finishRefresh(false);
    }

    private void openMaterial(String id, String title) {
        Intent material = new Intent(getContext(), MaterialActivity.class);
        material.putExtra("mid", id);
        material.putExtra("title", title);
        startActivity(material);
    }

    /**
     * Supplied by subclasses. An empty key, or a null RecyclerView from getRecyclerView, makes
     * onActivityCreated skip all setup.
     */
    protected abstract String getTemplateKey();

    protected abstract RecyclerView getRecyclerView();

    /**
     * Off by default. Refresh also needs the RecyclerView to sit directly inside a
     * SmartRefreshLayout before setupRefresh binds anything.
     */
    protected boolean isRefreshEnabled() {
        return false;
    }

    // 是否加载远程配置文件。默认为加载
    protected boolean shouldLoadRemote() {
        return true;
    }

    /**
     * Turns rank beans into cells for the given card. Each bean is serialized with fastjson,
     * reparsed as an org.json object, and given the type card.a("itemType"). A JSONException ends
     * the loop early, and the cells built so far are still passed to tangramEngine.a and card.a.
     * Refresh then stops as successful.
     */
    void appendItemsToCard(List<HdkRankBean> data, @NonNull Card card) {
        JSONArray cells = new JSONArray();
        try {
            for (int i = 0; i < data.size(); i++) {
                JSONObject cell = new JSONObject(JSON.toJSONString(data.get(i)));
                cell.put("type", card.a("itemType"));
                cells.put(cell);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<BaseCell> baseCells = tangramEngine.a(cells);
        card.a(baseCells);
        card.m();

        stopRefresh();
    }

    // 将 load 为 "makeup:<key>" 的单元格填充为模板中 key 对应的数组
    void resolveMakeupItems(JSONObject template, JSONArray groupCells) throws JSONException {
        // The key is the text after the first colon, so "makeup:hot" reads the template array
        // "hot". A missing key or a missing itemType throws JSONException to the caller.
        for (int i = 0; i < groupCells.length(); i++) {
            JSONObject cell = groupCells.getJSONObject(i);
            // Cells with no load value, or with one that does not start with "makeup:", are left
            // unchanged.
            if (!cell.has("load") || !cell.getString("load").startsWith("makeup:")) continue;
            String rule = cell.getString("load");
            JSONArray cells;
            if (cell.getString("itemType").equals("RobGoodsItemView")) {
                // Only RobGoodsItemView cells pass their array through AppUtils.limit with 3;
                // every other item type takes the whole array.
                cells = AppUtils.limit(template.getJSONArray(rule.substring(rule.indexOf(":") + 1)), 3);
            } else {
                cells = template.getJSONArray(rule.substring(rule.indexOf(":") + 1));
            }
            for (int j = 0; j < cells.length(); j++) {
                JSONObject baseCell = cells.getJSONObject(j);
                // Each entry gets the owning cell's itemType as its type before the array is
                // stored as that cell's items.
                baseCell.put("type", cell.getString("itemType"));
            }

            AppUtils.log("cells:" + cells.toString());
            cell.put("items", cells);
        }
    }

    /**
     * Ends the refresh state according to status. It calls d when the state's t and w flags are
     * set, calls e when s and w are set, and does neither otherwise. The progress bar is hidden in
     * every case, even when there is no refresh layout.
     */
    private void finishRefresh(boolean status) {
        if (refreshLayout != null) {
            RefreshState refreshState = refreshLayout.getState();
            if (refreshState.t && refreshState.w) refreshLayout.d(status);
            else if (refreshState.s && refreshState.w) refreshLayout.e(status);
        }
        progressBar.setVisibility(View.GONE);
    }

    private void stopRefresh() {
        finishRefresh(true);
    }

    /**
     * Loads the next goods page into the last card. With no cards at all, it restarts from the
     * template at page 1 instead. Only a last card of type w gets a request; any other type
     * returns. A refresh (isLoadMore false) first calls card.n(), which load-more skips.
     * CardsCallback receives this fragment and the card to fill.
     */
    final void loadCardsPage(boolean isLoadMore) {
        List<Card> cards = tangramEngine.e().c();
        if (cards == null || cards.size() == 0) {
            pageIndex = 1;
            reloadTemplate();
            refreshLayout.b();
            return;// 没有数据。刷新模版数据。
        }
        Card card = cards.get(cards.size() - 1);
        if (!(card instanceof w)) {
            return;
        }
        if (!isLoadMore) {
            card.n();
        }

        ConfigFetcher.loadGoodsPage(1, pageIndex, new CardsCallback(this, card));
    }

    /**
     * Creates a hidden ProgressBar, centered and added to the activity's content view, so it
     * overlays the whole screen rather than only the list. finishRefresh hides it after each load.
     */
    private void initProgressBar() {
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        getActivity().addContentView(progressBar, layoutParams);
    }

    private void setupRefresh() {
        // refreshLayout is assigned only here, and both the refresh listener and the load-more
        // listener are bound to this fragment.
        if (isRefreshEnabled() && recyclerView.getParent() instanceof SmartRefreshLayout) {
            refreshLayout = (SmartRefreshLayout) recyclerView.getParent();
            refreshLayout.h(true);
            refreshLayout.a(new RefreshListener(this));
            refreshLayout.a(new LoadMoreListener(this));
        }
    }

    private void loadBanners() {
        AppUtils.log("loadBannerData()");

        // First step of reloadTemplate; BannerCallback continues the chain with this fragment.
        ConfigFetcher.loadBanners(new BannerCallback(this));
    }

    // 使用本地模板数据
    final void loadLocalTemplate() {
        // A detached fragment has no context, so loading is skipped.
        if (getContext() == null) {
            AppUtils.log("加载本地模板：getContext() is null");
            return;
        }
        // The file name is built from templateKey, e.g. key tj reads local_tj.json.
        byte[] buffer = AppUtils.readFile(getContext(), String.format("local_%s.json", templateKey));
        // An empty file leaves localTemplate unchanged and loads nothing.
        if (!TextUtils.isEmpty(new String(buffer))) {
            try {
                localTemplate = new JSONObject(new String(buffer));
                // getString throws if templateName is missing. Such a template is logged as a JSON
                // error, and reloadTemplate is not reached.
                AppUtils.log("使用本地模板 = " + localTemplate.getString("templateName"));

                reloadTemplate();
            } catch (JSONException e) {
                AppUtils.log("加载本地模板：json is null");
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts the load chain at banners. loadCardsPage also calls it when no cards exist.
     */
    final void reloadTemplate() {
        loadBanners();
    }

    final void loadRobData() {
        AppUtils.log("loadRobData()");

        // Reached from VideoDataCallback after the videos are stored.
        ConfigFetcher.loadRobList(1, new RobDataCallback(this));
    }

    final void loadVideoData() {
        AppUtils.log("loadVideoData()");

        // VideoDataCallback stores the response on this fragment and then calls loadRobData.
        ConfigFetcher.loadVideos(1, 2, new VideoDataCallback(this));
    }

    @Override
    public void onCellClick(View view, BaseCell cell, int position) {
        // Dispatch order: rob item types, goods styles, video list, plain goods item, then, for
        // other types, the fields materialId, activityType and btype. The first one that matches
        // decides; a cell matching none does nothing.
        String cellType = cell.f;
        if (cellType.equals(CellType.ROB_ITEM.getValue()) || cellType.equals(CellType.ROB2_ITEM.getValue()) || cellType.equals(CellType.ROB3_ITEM.getValue())) {
            Intent detail = new Intent(getContext(), DetailActivity.class);
            detail.putExtra("sid", cell.i("goodsId"));
            startActivity(detail);
        } else if (cellType.equals(CellType.GOODS_ITEM_STYLE.getValue()) ||
                cellType.equals(CellType.GOODS_ITEM_HOR_STYLE.getValue())) {
            // cell.j is used as an index into rankBeans, just as in the GOODS_ITEM and DETAIL
            // branches.
            HdkRankBean rankData = rankBeans.get(cell.j);
            startDetail(rankData);
        } else if (cellType.equals(CellType.VIDEO_LIST.getValue())) { //视频列表点击
            Intent video = new Intent(getContext(), VideoDetailActivity.class);
            HdkGoodsListDataBean.GoodsData goodsData = goodsList.get(cell.j);
            // The matching goodsList entry is passed to VideoDetailActivity as a JSON string.
            video.putExtra("data", JSON.toJSONString(goodsData));
            startActivity(video);
        } else if (cellType.equals(CellType.GOODS_ITEM.getValue())) {
            HdkRankBean rankData = rankBeans.get(cell.j);
            startDetail(rankData);
        } else {
            if (cell.a("materialId")) {
                String materialId = cell.i("materialId");
                String title = cell.i("materialName");
                openMaterial(materialId, title);
            }  else if (cell.a("activityType")) {
                int activityType = cell.d("activityType");
                Intent intent = null;
                // H5 and DETAIL start their own screen and return. The other known types set
                // intent, and an unknown type leaves it null, so nothing opens.
                if (activityType == ActivityType.H5.getValue()) { //H5界面
                    String url = cell.i("link");
                    String title = cell.i("title");
                    Intent h5 = new Intent(getContext(), H5Activity.class);
                    h5.putExtra("title", title);
                    h5.putExtra("link", url);
                    startActivity(h5);
                    return;
                } else if (activityType == ActivityType.BABY.getValue()) {
                    intent = new Intent(getContext(), BabyActivity.class);
                } else if (activityType == ActivityType.NINE.getValue()) {
                    intent = new Intent(getContext(), NineActivity.class);
                } else if (activityType == ActivityType.DETAIL.getValue()) {
                    int index = cell.j;
                    AppUtils.log("" + index);
                    HdkRankBean rankData = rankBeans.get(index);
                    startDetail(rankData);
                    return;
                } else if (activityType == ActivityType.MIAOSHA.getValue()) { // 秒杀
                    intent = new Intent(getContext(), MiaoshaActivity.class);
                } else if (activityType == ActivityType.VIDEOLIST.getValue()) { // 视频
                    intent = new Intent(getContext(), VideoListActivity.class);
                } else if (activityType == ActivityType.DTKRANKLIST.getValue()) { // dtk榜单
                    intent = new Intent(getContext(), DtkRankListActivity.class);
                }
                if (intent == null) return;
                startActivity(intent);
            } else if (cell.a("btype")) {
                int type = cell.d("btype");
                if (type == 0) {
                    AppUtils.openLink(getContext(), cell.i("links"));
                    return;
                } else if (type == 1) { //商品
                    String shops = cell.i("shops");
                    if (TextUtils.isEmpty(shops)) return;
                    // shops holds a JSON object that is parsed into WareBean and serialized again
                    // for DetailActivity. An empty value, or one that parses to null, returns
                    // without opening anything.
                    WareBean detail = JSON.parseObject(shops, WareBean.class);
                    if (detail == null) return;
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("data", JSON.toJSONString(detail));
                    startActivity(intent);
                } else if (type == 2) {
                    Intent activity = new Intent(getContext(), BannerListActivity.class);
                    // links must hold a decimal integer here; Integer.parseInt throws otherwise.
                    activity.putExtra("section", Integer.parseInt(cell.i("links")));
                    activity.putExtra("title", cell.i("bname"));
                    startActivity(activity);
                } else if (type == 3) {
                    String url = cell.i("links");
                    if (!TextUtils.isEmpty(url)) AppUtils.openLink(getContext(), url);
                } else if (type == 4) { // 打开拼多多
                    String goodsId = cell.i("links");
                    if (TextUtils.isEmpty(goodsId)) return;
                    // When NetworkUtils.isAvailable is true, the goods id goes to
                    // NetworkUtils.openGoods. Otherwise H5Activity opens with the id as its link.
                    if (NetworkUtils.isAvailable(getContext())) {
                        NetworkUtils.openGoods(getActivity(), goodsId);
                    } else {
                        Intent webView = new Intent(getContext(), H5Activity.class);
                        webView.putExtra("title", "拼多多");
                        webView.putExtra("link", goodsId);
                        startActivity(webView);
                    }
                }
            }
        }
    }

    /**
     * Called last in onActivityCreated, so it starts the loading for the page. The time is taken
     * before the request and passed to HolidayCheckCallback together with this fragment.
     */
    protected void checkHolidayTemplate() {
        AppUtils.log("***checkHolidayTemplate:");
        long currentTimeMillis = System.currentTimeMillis();
        AppUtils.log("***checkHolidayTemplate:检查节日模板");
        ConfigFetcher.loadHolidayTemplate(1, new HolidayCheckCallback(this, currentTimeMillis));
    }

    protected void loadHolidayTemplate() {
        AppUtils.log("***loadHolidayTemplate:开始加载节日模板");
        // Same request with argument 0 instead of 1, handled by HolidayTemplateCallback.
        ConfigFetcher.loadHolidayTemplate(0, new HolidayTemplateCallback(this));
    }

    /**
     * Resets paging first. It then reads the local file when shouldLoadRemote is false, or
     * otherwise fetches the versioned remote template into TemplateCallback.
     */
    protected void loadTemplate() {
        pageIndex = 1;
        if (!shouldLoadRemote()) {
            loadLocalTemplate();
        } else {
            ConfigFetcher.get(String.format(templateUrlFormat, templateKey, AppUtils.getVersion()), new TemplateCallback(this));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The key and the list are read once here, and both must exist for any of the setup below
        // to run.
        templateKey = getTemplateKey();
        recyclerView = getRecyclerView();

        if (TextUtils.isEmpty(templateKey) || recyclerView == null) return;

        // Refresh setup reads recyclerView's parent, so it runs only after the null check. The
        // progress bar is created before any load can reach finishRefresh.
        setupRefresh();

        initProgressBar();

        // Each view class is passed to builder.a under its simple class name. This is the same
        // string form that resolveMakeupItems writes as a cell type, e.g. RobGoodsItemView.
        d.j.a.a.g.b_2 builder = d.j.a.a.g.a(getContext());
        builder.a(SingleBannerView.class.getSimpleName(), SingleBannerView.class);
        builder.a(ImageTextView.class.getSimpleName(), ImageTextView.class);
        builder.a(BannerImageView.class.getSimpleName(), BannerImageView.class);
        builder.a(VideoListView.class.getSimpleName(), VideoListView.class);
        builder.a(TjHeaderView.class.getSimpleName(), TjHeaderView.class);
        builder.a(AdvContentView.class.getSimpleName(), AdvContentView.class);
        builder.a(GoodsItemView.class.getSimpleName(), GoodsItemView.class);
        builder.a(SingleTextView.class.getSimpleName(), SingleTextView.class);
        builder.a(SingleImageView.class.getSimpleName(), SingleImageView.class);
        builder.a(CenterTopTextImageView.class.getSimpleName(), CenterTopTextImageView.class);
        builder.a(CenterBottomTextImageView.class.getSimpleName(), CenterBottomTextImageView.class);
        builder.a(GoodsItemViewSecondStyle.class.getSimpleName(), GoodsItemViewSecondStyle.class);
        builder.a(CountDownView.class.getSimpleName(), CountDownView.class);
        builder.a(RobGoodsItemView.class.getSimpleName(), RobGoodsItemView.class);
        builder.a(ListHeaderView.class.getSimpleName(), ListHeaderView.class);
        // 猜你喜欢
        builder.a(CnxhHeaderView.class.getSimpleName(), CnxhHeaderView.class);
        builder.a(CenterTopOneTextImageView.class.getSimpleName(), CenterTopOneTextImageView.class);

        builder.a(CountDown2View.class.getSimpleName(), CountDown2View.class);
        builder.a(RobGoodsItem2View.class.getSimpleName(), RobGoodsItem2View.class);

        builder.a(CjbkHeaderView.class.getSimpleName(), CjbkHeaderView.class);
        builder.a(XsmsHeaderView.class.getSimpleName(), XsmsHeaderView.class);
        builder.a(RobGoodsItem3View.class.getSimpleName(), RobGoodsItem3View.class);
        builder.a(CjfHeaderView.class.getSimpleName(), CjfHeaderView.class);
        builder.a(CjfBottomView.class.getSimpleName(), CjfBottomView.class);

        builder.a(GoodsItemViewHorizontalStyle.class.getSimpleName(), GoodsItemViewHorizontalStyle.class);

        // The engine is built only after every class has been added. It is then given the
        // RecyclerView and a CellEventListener bound to this fragment.
        tangramEngine = builder.a();

        tangramEngine.a(recyclerView);
        tangramEngine.a(new CellEventListener(this));

        recyclerView.addOnScrollListener(scrollListener);

        checkHolidayTemplate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onActivityCreated returned early.
        if (tangramEngine != null) tangramEngine.c();
    }
}

/*
 * Tests the home tab (SubFragment) against canned backend replies. backend() gives four list
 * endpoints their JSON bodies before each test. home() starts MainActivity, takes its first
 * fragment and waits until that fragment has filled rankBeans; cards() then reads the Tangram
 * cards the fragment's engine shows. The tests check that the local template shows seven cards
 * filled from those lists, and that a remote or holiday template replaces it. They also check that
 * pull-to-refresh reloads, load-more appends pages, a failed request ends the refresh as failed,
 * and a click on each kind of cell starts the right screen with its extras.
 */
package priverex.cpbka.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import priverex.cpbka.AppTest;
import priverex.cpbka.MainActivity;

import java.util.List;

public class HomeTest extends AppTest {
    /**
     * Template path: the refresh test counts requests ending in it, and a reply on it makes the
     * page use a remote template instead of the local one.
     */
    private static final String TEMPLATE = "app/template/net_sy_6.1.16.json";

    /**
     * Runs before every test, so each test starts with two banners, two videos, four rob items and
     * two goods. Later assertions rely on these counts, such as two cells in cards 0, 2 and 6, and
     * on g1's fcode 0.5 and shoptype B.
     */
    @Before
    public void backend() {
        reply("banner/list", "{\"data\":[{\"bname\":\"b1\",\"btype\":3,\"links\":\"https://b1\"},{\"bname\":\"b2\"}]}");
        reply("video/list", "{\"data\":[{\"itemid\":\"v1\",\"itemtitle\":\"视频一\"},{\"itemid\":\"v2\"}]}");
        reply("rob/list", "{\"data\":[{\"goodsId\":\"r1\"},{\"goodsId\":\"r2\"},{\"goodsId\":\"r3\"},{\"goodsId\":\"r4\"}]}");
        reply("goods/list", "{\"data\":[{\"itemid\":\"g1\",\"fcode\":0.5,\"shoptype\":\"B\"},{\"itemid\":\"g2\",\"shoptype\":\"C\"}]}");
    }

    /**
     * Starts MainActivity with no intent and takes its first fragment as the home page. rankBeans
     * turning non-null marks the end of the load chain, so tests that need a second load set it
     * back to null first.
     */
    private SubFragment home() {
        MainActivity main = main(null);
        await(() -> true);
        SubFragment home = (SubFragment) main.getSupportFragmentManager().getFragments().get(0);
        await(() -> home.rankBeans != null);
        return home;
    }

    /**
     * Cards the engine shows right now, read through the adapter that e() returns.
     */
    private List<Card> cards(SubFragment home) {
        return home.tangramEngine.e().c();
    }

    @Test
    public void localTemplateShowsItsCardsFilledAndTheGoodsPage() {
        SubFragment home = home();
        List<Card> cards = cards(home);
        // Seven cards from the local template; the cell counts below come from the canned lists in
        // backend().
        assertEquals(7, cards.size());
        assertEquals(2, cards.get(0).getCells().size());
        assertEquals("SingleBannerView", cards.get(0).getCells().get(0).f);
        assertEquals(2, cards.get(2).getCells().size());
        assertEquals(3, cards.get(4).getCells().size());
        assertEquals("GoodsItemView", cards.get(6).getCells().get(1).f);
        assertEquals(2, cards.get(6).getCells().size());
        // One adapter item per cell: the recycler's item count must equal the number of cells
        // summed over all cards.
        assertEquals(cards.stream().mapToInt(c -> c.getCells().size()).sum(), home.mRecycler.getAdapter().getItemCount());
        // Both the holiday-window lookup and the template path must have been requested.
        assertTrue(requested("template/holiday?type=1") && requested(TEMPLATE));
    }

    @Test
    public void aPageWithoutTemplateKeyIsRemovedWithoutAnEngine() {
        MainActivity main = main(null);
        // An empty template key: the page is added and removed at once, and no engine may be built
        // for it at any point.
        SubFragment page = SubFragment.newInstance("");
        main.getSupportFragmentManager().beginTransaction().add(page, "empty").commitNow();
        main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertNull(page.tangramEngine);
    }

    @Test
    public void remoteOrHolidayTemplateReplacesTheLocalOne() {
        // A reply on the template path holds a one-card template, which replaces the seven-card
        // local one.
        reply(TEMPLATE, "{\"templateName\":\"remote\",\"cards\":[{\"type\":\"container-waterfall\",\"itemType\":\"GoodsItemView\"}]}");
        assertEquals(1, cards(home()).size());

        // A holiday window from 0 to a far-future end covers the current time, so the two-card
        // holiday template wins over the remote one.
        reply("template/holiday?type=1", "{\"data\":[{\"start\":0,\"end\":9999999999999}]}");
        reply("template/holiday?type=0", "{\"templateName\":\"holiday\",\"cards\":[{\"type\":\"x\"},{\"type\":\"container-waterfall\",\"itemType\":\"GoodsItemView\"}]}");
        assertEquals(2, cards(home()).size());

        // A window ending at 1 is already past, so the one-card remote template is used again.
        // Each home() call builds a fresh activity, so each count comes from a new load.
        reply("template/holiday?type=1", "{\"data\":[{\"start\":0,\"end\":1}]}");
        assertEquals(1, cards(home()).size());
    }

    @Test
    public void pullToRefreshReloadsAndLoadMoreAppendsTheNextPage() {
        SubFragment home = home();
        // Template requests made so far, to check that pull-to-refresh fetches the template
        // exactly once more.
        int templateLoads = (int) requests.stream().filter(r -> r.getPath().endsWith(TEMPLATE)).count();
        // Cleared so that the await below waits for the reload instead of passing at once on the
        // old list.
        home.rankBeans = null;
        assertTrue(home.mSmartRefresh.autoRefresh());
        await(() -> home.rankBeans != null && home.mSmartRefresh.getState() == RefreshState.None);
        assertEquals(templateLoads + 1, requests.stream().filter(r -> r.getPath().endsWith(TEMPLATE)).count());
        assertTrue(home.mSmartRefresh.isLastSuccess());

        // Page 2 holds one goods item, so rankBeans grows from 2 to 3 and the waterfall card at
        // index 6 gets a third cell.
        reply("goods/list?type=1&page=2", "{\"data\":[{\"itemid\":\"g3\"}]}");
        assertTrue(home.mSmartRefresh.autoLoadMore());
        await(() -> home.rankBeans.size() == 3);
        assertEquals(3, cards(home).get(6).getCells().size());
        assertEquals(RefreshState.None, home.mSmartRefresh.getState());

        // An empty page 3: load-more ends unsuccessful and the list stays at three items.
        reply("goods/list?type=1&page=3", "{\"data\":[]}");
        home.mSmartRefresh.autoLoadMore();
        await(() -> home.mSmartRefresh.getState() == RefreshState.None);
        assertFalse(home.mSmartRefresh.isLastSuccess());
        assertEquals(3, home.rankBeans.size());
    }

    @Test
    public void aFailedStepEndsTheChainAndTheRefreshAsFailed() {
        SubFragment home = home();
        // Dropping the video reply makes that request fail. The key is the full request path, with
        // the /api/ prefix.
        replies.remove("/api/video/list");
        home.rankBeans = null;
        home.mSmartRefresh.autoRefresh();
        await(() -> home.mSmartRefresh.getState() == RefreshState.None);
        assertFalse(home.mSmartRefresh.isLastSuccess());
        // The failure shows the network-failure toast, and rankBeans stays null because the chain
        // stops at the failed step.
        assertEquals("网络加载失败", ShadowToast.getTextOfLatestToast());
        assertNull(home.rankBeans);
    }

    @Test
    public void eachKindOfCellOpensItsScreenWithItsExtras() {
        // Holds a rob item and one item for each ImageTextView case. Single quotes are turned into
        // double quotes below, so the escaped quotes inside shops become a JSON string that itself
        // holds JSON.
        String[] items = {"{'type':'RobGoodsItemView','goodsId':'r9'}", "{'type':'ImageTextView','materialId':'m1','materialName':'女装'}",
                "{'type':'ImageTextView','activityType':1,'link':'https://h5','title':'活动'}", "{'type':'ImageTextView','activityType':2}",
                "{'type':'ImageTextView','activityType':3}", "{'type':'ImageTextView','activityType':5}", "{'type':'ImageTextView','activityType':6}",
                "{'type':'ImageTextView','activityType':7}", "{'type':'ImageTextView','btype':0,'links':'https://a'}",
                "{'type':'ImageTextView','btype':1,'shops':'{\\'sname\\':\\'鞋\\'}'}", "{'type':'ImageTextView','btype':2,'links':'12','bname':'专区'}",
                "{'type':'ImageTextView','btype':3,'links':'https://b'}", "{'type':'ImageTextView','btype':4,'links':'g7'}",
                "{'type':'ImageTextView','btype':4,'links':'g8'}"};
        // Four cards: the one SingleImageView, the fourteen items above, a video card filled from
        // the video list, and the goods waterfall. That gives 1 + 14 + 2 + 2 = 19 cells.
        reply(TEMPLATE, ("{'templateName':'clicks','cards':[{'type':'x','items':[{'type':'SingleImageView','activityType':4}]},"
                + "{'type':'x','items':[" + String.join(",", items) + "]},{'type':'x','load':'makeup:video','itemType':'VideoListView'},"
                + "{'type':'container-waterfall','itemType':'GoodsItemView'}]}").replace('\'', '"'));
        SubFragment home = home();
        // Lays out the recycler so each of the 19 cells is a child that can be clicked.
        layOut(home.mRecycler);
        // The SingleImageView with activityType 4 opens the same page as goods g1. g1's fcode 0.5
        // and shoptype B show up as fcode=50.0 and shop_type=1, while g2, with no fcode and
        // shoptype C, gives 0.0 and 0.
        String g1 = "DetailActivity sid=g1 fcode=50.0 shop_type=1";
        String[] expected = {g1, "DetailActivity sid=r9", "MaterialActivity mid=m1 title=女装", "H5Activity link=https://h5 title=活动",
                "BabyActivity", "NineActivity", "MiaoshaActivity", "VideoListActivity", "DtkRankListActivity", "VIEW https://a",
                "DetailActivity data={\"sname\":\"鞋\"}", "BannerListActivity title=专区 section=12", "VIEW https://b",
                "VIEW https://mobile.yangkeduo.com/goods.html?goods_id=g7", "H5Activity link=g8 title=拼多多",
                "VideoDetailActivity data={\"itemid\":\"v1\",\"itemtitle\":\"视频一\"}", "VideoDetailActivity data={\"itemid\":\"v2\"}",
                g1, "DetailActivity sid=g2 fcode=0.0 shop_type=0"};
        assertEquals(expected.length, home.mRecycler.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            // Child 14 is the second btype 4 item (g8). With no active network it opens the H5
            // screen with link g8, where g7, clicked just before while the network was up, opened
            // a VIEW intent on a goods page.
            if (i == 14) {
                shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            }
            home.mRecycler.getChildAt(i).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            // An intent with no component is shown as VIEW plus its data; otherwise the class name
            // is cut to the part after its last dot.
            String shown = opened.getComponent() == null ? "VIEW " + opened.getDataString()
                    : opened.getComponent().getClassName().replaceAll(".*\\.", "");
            // Extras are appended in this fixed key order, which is the order the expected strings
            // list them in.
            for (String key : new String[]{"sid", "mid", "fcode", "shop_type", "link", "title", "section", "data"}) {
                shown += opened.hasExtra(key) ? " " + key + "=" + opened.getExtras().get(key) : "";
            }
            assertEquals(expected[i], shown);
        }
    }
}

/*
 * Tests two groups of screens. messages() gives the goods-message endpoint a reply, builds
 * GoodsMessageActivity and lays out its list; the first test then checks how each row formats
 * title, prices, rebate and sales. The second test starts each target screen with the same extras
 * and checks that the screen shows them as text and uses the title extra as its window title. The
 * H5 screen is checked apart, since it loads its link extra into a WebView.
 */
package priverex.cpbka.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import priverex.cpbka.AppTest;
import priverex.cpbka.cmp.BannerListActivity;
import priverex.cpbka.cmp.DetailActivity;
import priverex.cpbka.cmp.DtkRankListActivity;
import priverex.cpbka.cmp.H5Activity;
import priverex.cpbka.cmp.SearchActivity;
import priverex.cpbka.cmp.VideoDetailActivity;
import priverex.cpbka.cmp.VideoListActivity;
import priverex.cpbka.core.GuideActivity;
import priverex.cpbka.main.BabyActivity;
import priverex.cpbka.main.MaterialActivity;
import priverex.cpbka.main.MiaoshaActivity;
import priverex.cpbka.main.NineActivity;

public class ScreensTest extends AppTest {

    /**
     * Registers the reply, builds the activity through setup(), waits until the list has an
     * adapter and lays the list out so its rows exist as children.
     */
    private GoodsMessageActivity messages(String reply) {
        reply("message/goods", reply);
        GoodsMessageActivity screen = Robolectric.buildActivity(GoodsMessageActivity.class).setup().get();
        await(() -> screen.list.getAdapter() != null);
        layOut(screen.list);
        return screen;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsMessagesShowOneRowEach() {
        // Two messages give two rows. For the first, fcode 返5.5元 keeps only its number (预估返￥5.5),
        // and zkFinalPrice 20 shows without a decimal part while 9.9 stays 9.9.
        GoodsMessageActivity screen = messages("{\"data\":[{\"title\":\"A\",\"zkFinalPrice\":20,\"fcode\":\"返5.5元\",\"actualPrice\":12.5,"
                + "\"volume\":100},{\"title\":\"B\",\"zkFinalPrice\":9.9,\"fcode\":\"1\",\"actualPrice\":8,\"volume\":3}]}");
        assertEquals(2, screen.list.getChildCount());
        View row = screen.list.getChildAt(0);
        assertEquals("A", text(row, R.id.tk_goods_item_title));
        assertEquals("券后价:￥12.5", text(row, R.id.tk_goods_item_price));
        Spanned price = (Spanned) ((TextView) row.findViewById(R.id.tk_goods_item_price)).getText();
        // Index 5 is just past the five characters 券后价:￥, so the size span starts at the number.
        assertEquals(5, price.getSpanStart(price.getSpans(0, price.length(), AbsoluteSizeSpan.class)[0]));
        assertEquals("预估返￥5.5", text(row, R.id.tk_goods_item_fcode));
        assertEquals("原价:20", text(row, R.id.tk_goods_item_sprice));
        // The original price must be struck through.
        assertTrue((((TextView) row.findViewById(R.id.tk_goods_item_sprice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("已售100件", text(row, R.id.tk_goods_item_sales));
        assertEquals("原价:9.9", text(screen.list.getChildAt(1), R.id.tk_goods_item_sprice));

        // An empty data array gives no rows.
        assertEquals(0, messages("{\"data\":[]}").list.getChildCount());
    }

    @Test
    public void targetScreensShowTheirExtras() {
        // Each screen gets the same three extras. It must show them one per line, sorted by key
        // (keyword, section, title, not the order they were put in), and take the title extra as
        // its window title.
        Class<?>[] screens = {SearchActivity.class, DetailActivity.class, BannerListActivity.class, DtkRankListActivity.class,
                VideoDetailActivity.class, VideoListActivity.class, GuideActivity.class, MaterialActivity.class, BabyActivity.class,
                NineActivity.class, MiaoshaActivity.class};
        for (Class<?> screen : screens) {
            Intent intent = new Intent(app, screen).putExtra("keyword", "鞋").putExtra("title", "标题").putExtra("section", 12);
            // The unchecked cast is needed because the array holds Class<?>.
            @SuppressWarnings("unchecked")
            Activity shown = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            TextView text = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("keyword: 鞋\nsection: 12\ntitle: 标题\n", text.getText().toString());
            assertEquals("标题", shown.getTitle());
        }
        // The H5 screen instead loads its link extra into its WebView and takes its title extra as
        // its window title.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, new Intent().putExtra("link", "https://h5/a").putExtra("title", "活动")).setup().get();
        assertEquals("https://h5/a", shadowOf((WebView) h5.findViewById(priverex.cpbka.cmp.R.id.h5_web_view)).getLastLoadedUrl());
        assertEquals("活动", h5.getTitle());
    }
}

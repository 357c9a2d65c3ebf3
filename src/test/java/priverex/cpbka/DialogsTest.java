/*
 * Tests the dialogs MainActivity shows on start: clipboard-driven search results, the policy
 * dialog and the guide popup. searchFor puts text on the clipboard and optionally a search/smart
 * reply, then waits for a dialog; click presses the view with an int tag in the latest dialog and
 * returns the activity it started. Counters are read from PrefsUtils under ad_event_N or
 * guide_event_N keys.
 */
package priverex.cpbka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import priverex.cpbka.cmp.DetailActivity;
import priverex.cpbka.cmp.H5Activity;
import priverex.cpbka.cmp.SearchActivity;
import priverex.cpbka.core.GuideActivity;
import priverex.cpbka.core.bean.WareBean;
import priverex.cpbka.core.util.PrefsUtils;

public class DialogsTest extends AppTest {

    /**
     * With reply null, search/smart gets a 404 from the dispatcher, which is how the keyword
     * dialog case is reached.
     */
    private MainActivity searchFor(String copied, String reply) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", copied));
        if (reply != null) {
            reply("search/smart", reply);
        }
        MainActivity main = main(null);
        await(() -> ShadowDialog.getLatestDialog() != null);
        return main;
    }

    private Intent click(MainActivity main, int tag) {
        // findViewWithTag compares with equals, so the int is boxed and matches a view whose tag
        // is that Integer.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag).performClick();
        // Pops the started activity, so each call sees only the intent of its own click, or null
        // if the click started none.
        return shadowOf(main).getNextStartedActivity();
    }

    private int events(String key) {
        return PrefsUtils.getInt(app, key);
    }

    private boolean stat(int code, String value) {
        // Matches only stats requests whose code and value query parameters equal the given ones,
        // e.g. code=0 and value=123 for the ware.
        return requests.stream().anyMatch(r -> r.getPath().startsWith("/api/stats?")
                && r.getRequestUrl().queryParameter("code").equals("" + code) && r.getRequestUrl().queryParameter("value").equals(value));
    }

    @Test
    public void linkedProductShowsTheWareDialogWhoseButtonOpensTheDetail() {
        // A type 0 reply with a single data object yields the ware dialog, and ad_event_0 is 1
        // once it shows.
        MainActivity main = searchFor("https://item/123", "{\"type\":0,\"data\":{\"itemId\":\"123\",\"title\":\"T恤\",\"price\":\"9.9\"}}");
        assertEquals(1, events("ad_event_0"));
        Dialog ware = ShadowDialog.getLatestDialog();
        Intent detail = click(main, 0);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T恤", JSON.parseObject(detail.getStringExtra("data"), WareBean.class).getSname());
        assertEquals(1, events("ad_event_2"));
        assertFalse(ware.isShowing());
        // The stats calls arrive asynchronously, hence await rather than a direct assertion.
        await(() -> stat(0, "123") && stat(1, "123"));
    }

    @Test
    public void similarProductOpensSearchAndClosingClearsTheCopiedText() {
        // A type 1 reply carries a list; the first entry's goodsName becomes the search keyword.
        MainActivity main = searchFor("红色T恤", "{\"type\":1,\"data\":[{\"goodsId\":\"9\",\"goodsName\":\"同款\"},{\"goodsId\":\"8\"}]}");
        Intent search = click(main, 0);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("同款", search.getStringExtra("keyword"));
        assertEquals(1, events("ad_event_3"));

        // Cancelling, not clicking, is what records ad_event_4 and empties the clipboard.
        ShadowDialog.getLatestDialog().cancel();
        await(() -> events("ad_event_4") == 1);
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void searchErrorShowsTheKeywordDialogWhoseButtonSearches() {
        // No reply means 404, and the error path records ad_event_1 and offers the copied text
        // itself as the keyword.
        MainActivity main = searchFor("蓝牙耳机", null);
        assertEquals(1, events("ad_event_1"));
        Dialog keyword = ShadowDialog.getLatestDialog();
        Intent search = click(main, 0);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("蓝牙耳机", search.getStringExtra("keyword"));
        assertFalse(keyword.isShowing());
        assertEquals(1, events("ad_event_3"));
        keyword.cancel();
        // Cancelling the keyword dialog records ad_event_5, and stats codes 2, 3 and 4 each carry
        // the keyword.
        await(() -> events("ad_event_5") == 1 && stat(2, "蓝牙耳机") && stat(3, "蓝牙耳机") && stat(4, "蓝牙耳机"));
    }

    @Test
    public void policyDialogOpensTheLinksAndAgreementEntersTheApp() {
        // Built directly instead of through main, so user_argument is unset and the policy dialog
        // appears.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Intent agreement = click(main, 0);
        assertEquals(H5Activity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(app.getString(priverex.cpbka.core.R.string.agreement_link), agreement.getStringExtra("link"));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        Intent privacy = click(main, 1);
        assertEquals(app.getString(priverex.cpbka.core.R.string.privacy_link), privacy.getStringExtra("link"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        // Until the user agrees, config/popup is not requested.
        assertFalse(requested("config/popup"));

        Dialog policy = ShadowDialog.getLatestDialog();
        // Tag 3 stores user_argument, dismisses the dialog and only then lets the popup config
        // load.
        click(main, 3);
        assertTrue(PrefsUtils.getBoolean(app, "user_argument"));
        assertFalse(policy.isShowing());
        await(() -> requested("config/popup"));
    }

    @Test
    public void guideDialogRecordsItsEventsAndOpensTheGuide() {
        // A config/popup reply of 1 shows the guide dialog; guide_event_0 counts its showing and
        // guide_event_1 the click.
        reply("config/popup", "1");
        MainActivity main = main(null);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, events("guide_event_0"));
        Dialog guide = ShadowDialog.getLatestDialog();
        Intent opened = click(main, 0);
        assertEquals(GuideActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, events("guide_event_1"));
        assertFalse(guide.isShowing());
    }
}

/*
 * Tests MainActivity's bottom tabs, remote tab config, home popup, switch and activation records,
 * exit dialog and ad callbacks, each against replies set on the local server. Several tests reach
 * package-level members of MainActivity (the rb tab buttons, bottomJson, iconLoaded,
 * bottomButtons, expressAd) and construct BottomConfigCallback, FeedAdCallback and
 * MainBannerListener directly to feed them inputs. visiblePage finds the fragment the fragment
 * manager currently shows.
 */
package priverex.cpbka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import priverex.cpbka.center.MyFragment;
import priverex.cpbka.core.bean.BottomButtonBean;
import priverex.cpbka.core.util.PrefsUtils;

import java.util.Arrays;
import java.util.List;

public class MainTest extends AppTest {
    /**
     * Raw bytes served as the /icon.png body for the tab icon requests.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);

    @Test
    public void tabsSwitchPagesAndMainBtmPicksTheStartTab() {
        MainActivity main = main(null);
        assertEquals("首页", main.rbSY.getText());
        assertTrue(main.rbSY.isChecked());
        main.rbWD.performClick();
        // Idles the main looper once so the fragment transaction of the click has run.
        await(() -> true);
        assertTrue(visiblePage(main) instanceof MyFragment);
        main.rbFL.performClick();
        await(() -> true);
        assertEquals("fl", visiblePage(main).getArguments().getString("template_key"));
        BottomButtonBean start = new BottomButtonBean();
        // A main_btm extra with index 2 must leave rbHQ checked instead of the default rbSY.
        start.index = 2;
        assertTrue(main(new Intent(app, MainActivity.class).putExtra("main_btm", start)).rbHQ.isChecked());
    }

    @Test
    public void onlineButtonsRelabelTheTabsAndLoadTheirIcons() throws Exception {
        replies.put("/icon.png", new MockResponse().setBody(new Buffer().write(PNG)));
        String icon = server.url("/icon.png").toString();
        StringBuilder template = new StringBuilder("{\"template\":[");
        // Builds five buttons, index 0 to 4, named T0 to T4, all with the same icon for checked
        // and unchecked states; T4 lands on rbWD.
        for (int i = 0; i < 5; i++) {
            template.append(i == 0 ? "" : ",").append("{\"index\":").append(i).append(",\"name\":\"T").append(i)
                    .append("\",\"iconUrl\":\"").append(icon).append("\",\"uncheckIconUrl\":\"").append(icon).append("\"}");
        }
        reply("config/bottom", template + "]}");
        MainActivity main = main(null);
        await(() -> "T4".contentEquals(main.rbWD.getText()));
        assertEquals(main.bottomJson, PrefsUtils.getString(app, "btm_json"));
        // Clearing the flags means the await below passes only on loads done after this line, with
        // slots 0 and 9 both set again.
        Arrays.fill(main.iconLoaded, false);
        await(() -> main.iconLoaded[0] && main.iconLoaded[9]);
        assertNotNull(main.rbSY.getCompoundDrawables()[1]);

        List<BottomButtonBean> shown = main.bottomButtons;
        // Feeding the identical template again leaves the same list instance, so an unchanged
        // config does not replace the buttons.
        new BottomConfigCallback(main).onResponse(template + "]}", 0);
        assertSame(shown, main.bottomButtons);

        // An empty body clears btm_json and restores the built-in label 首页; a template holding a
        // single button is rejected too, leaving btm_json empty.
        new BottomConfigCallback(main).onResponse("", 0);
        assertEquals("", PrefsUtils.getString(app, "btm_json"));
        assertEquals("首页", main.rbSY.getText());
        new BottomConfigCallback(main).onResponse("{\"template\":[{\"index\":0}]}", 0);
        assertEquals("", PrefsUtils.getString(app, "btm_json"));
    }

    @Test
    public void homePopupShowsOnlyForOne() {
        reply("config/popup", "0");
        main(null);
        // For 0 no dialog shows; waiting for the request first keeps the null check from passing
        // early.
        await(() -> requested("config/popup"));
        assertNull(ShadowDialog.getLatestDialog());
        reply("config/popup", "1");
        main(null);
        await(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void switchStoresZeroOneAndZeroOnFailure() {
        // Each pair is reply then stored value: 0 and 1 are kept, while a missing reply (404) or
        // any other value such as 7 stores 0.
        String[][] cases = {{"0", "0"}, {"1", "1"}, {null, "0"}, {"7", "0"}};
        for (String[] c : cases) {
            replies.clear();
            if (c[0] != null) {
                reply("config/switch", c[0]);
            }
            // 9 is not among the expected values, so the await below ends only when the app has
            // written its result.
            PrefsUtils.put(app, "switch_state", 9);
            main(null);
            await(() -> PrefsUtils.getInt(app, "switch_state") != 9);
            assertEquals(Integer.parseInt(c[1]), PrefsUtils.getInt(app, "switch_state"));
        }
    }

    @Test
    public void activationStoresOneRecord() {
        reply("user/active", "ok");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        main(null);
        SQLiteDatabase db = app.openOrCreateDatabase("activation.db", 0, null);
        // Waits for both the table and one row in it, since querying active before it exists would
        // throw.
        await(() -> db.rawQuery("SELECT name FROM sqlite_master WHERE name = 'active'", null).getCount() == 1
                && db.rawQuery("SELECT * FROM active", null).getCount() == 1);
        Cursor row = db.rawQuery("SELECT cid, imei, date, vscode FROM active", null);
        row.moveToFirst();
        assertEquals("official", row.getString(0));
        assertEquals("a1b2", row.getString(1));
        assertTrue(row.getString(2).matches("\\d{4}-\\d{2}-\\d{2}"));
        // The row holds cid official, the ANDROID_ID set above as imei, a yyyy-MM-dd date and
        // vscode 6116.
        assertEquals(6116, row.getInt(3));
    }

    @Test
    public void backShowsTheExitDialogWhoseTagZeroStaysAndExitButtonFinishes() {
        MainActivity main = main(null);
        main.rbBY.performClick();
        // Back from a tab other than rbSY opens the exit dialog; tag 0 returns to rbSY and keeps
        // the activity, tag 1 finishes it.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.getWindow().getDecorView().findViewWithTag(0).performClick();
        assertTrue(main.rbSY.isChecked());
        assertFalse(main.isFinishing());
        exit.getWindow().getDecorView().findViewWithTag(1).performClick();
        assertTrue(main.isFinishing());
        assertFalse(exit.isShowing());
    }

    @Test
    public void firstExpressAdIsKeptAndBannerEventsSteerThePage() {
        MainActivity main = main(null);
        TTNativeExpressAd first = ad();
        // Only the first ad of the first list is kept; a later null list does not clear it.
        new FeedAdCallback(main).onAdsLoaded(Arrays.asList(first, ad()));
        new FeedAdCallback(main).onAdsLoaded(null);
        assertSame(first, main.expressAd);

        MainBannerListener banner = new MainBannerListener(main, main);
        View tab = main.rbFL;
        // A banner click with a tab view checks that tab; fail and show events leave the checked
        // tab as it is.
        banner.onBannerClick(tab);
        assertTrue(main.rbFL.isChecked());
        main.group.clearCheck();
        main.rbHQ.setChecked(true);
        banner.onBannerFail();
        banner.onBannerShow();
        assertTrue(main.rbHQ.isChecked());
    }

    static Fragment visiblePage(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).findFirst().get();
    }

    private static TTNativeExpressAd ad() {
        // A dynamic proxy whose methods all return null gives distinct ad objects to compare by
        // identity.
        return (TTNativeExpressAd) java.lang.reflect.Proxy.newProxyInstance(TTNativeExpressAd.class.getClassLoader(),
                new Class<?>[]{TTNativeExpressAd.class}, (proxy, method, args) -> null);
    }
}

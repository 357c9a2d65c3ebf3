/*
 * Tests SplashActivity: its start-up requests to config/ad_switch, config/button and config/style,
 * what it stores from them, and when it opens MainActivity. launch builds the activity and waits
 * for all three requests. nextAfter advances the main looper to 100 ms before a deadline, asserts
 * nothing started yet, then advances the last 100 ms and returns the started intent, so both the
 * delay and its bound are checked.
 */
package priverex.cpbka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;

import io.realm.Realm;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import priverex.cpbka.core.bean.BottomButtonBean;
import priverex.cpbka.core.util.PrefsUtils;

import java.time.Duration;

public class SplashTest extends AppTest {

    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> requested("config/ad_switch") && requested("config/button") && requested("config/style"));
        return controller.get();
    }

    private Intent nextAfter(SplashActivity splash, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appSetUpAddsHeadersAndInitialisesRealmAndAds() {
        launch();
        // The first recorded request is used to check the headers added at app set-up.
        RecordedRequest request = requests.get(0);
        assertEquals("application/json", request.getHeader("Accept"));
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
        assertEquals("MOBILE", request.getHeader("User-Type"));
        assertEquals("priverex.cpbka.realm", Realm.getDefaultConfiguration().getRealmFileName());
        assertEquals(6116, Realm.getDefaultConfiguration().getSchemaVersion());
        assertTrue(GDTADManager.getInstance().isInitialized());
    }

    @Test
    public void switchZeroOpensMainAfterThreeSecondsWithTheChosenTab() {
        reply("config/ad_switch", "0");
        reply("config/button", "{\"index\":2}");
        SplashActivity splash = launch();
        // Switch and button are stored asynchronously; back is ignored while the splash waits.
        await(() -> splash.bottomButton != null && PrefsUtils.contains(app, "ad_switch"));
        assertEquals(0, PrefsUtils.getInt(app, "ad_switch"));
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        Intent main = nextAfter(splash, 3000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The button reply's index 2 is forwarded as the main_btm extra.
        assertEquals(2, ((BottomButtonBean) main.getSerializableExtra("main_btm")).getIndex());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void switchOneOtherOrFailureStoresOneAndOpensMainAfterTwoSeconds() {
        // Replies 1 and 2 and a 404 all store 1 and shorten the delay to 2000 ms; index -1 means
        // no main_btm extra is passed.
        for (String reply : new String[]{"1", "2", null}) {
            replies.clear();
            if (reply != null) {
                reply("config/ad_switch", reply);
            }
            reply("config/button", "{\"index\":-1}");
            // Starting from 0 makes the await below prove the value was rewritten to 1.
            PrefsUtils.put(app, "ad_switch", 0);
            SplashActivity splash = launch();
            await(() -> PrefsUtils.getInt(app, "ad_switch") == 1 && splash.bottomButton != null);
            Intent main = nextAfter(splash, 2000);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertFalse(main.hasExtra("main_btm"));
        }
    }

    @Test
    public void firstLaunchTimeIsStoredOnce() {
        launch();
        // firstapp lives in the config shared preferences; the second launch must not overwrite
        // the first time.
        long first = app.getSharedPreferences("config", 0).getLong("firstapp", 0);
        assertTrue(first > 0);
        launch();
        assertEquals(first, app.getSharedPreferences("config", 0).getLong("firstapp", 0));
    }

    @Test
    public void styleConfigEntriesCanBeReadBack() {
        // Each key of the style object is stored under its own name with its JSON type, string or
        // int.
        reply("config/style", "{\"theme_color\":\"#E5402B\",\"home_style\":2}");
        launch();
        await(() -> PrefsUtils.contains(app, "home_style"));
        assertEquals("#E5402B", PrefsUtils.getString(app, "theme_color"));
        assertEquals(2, PrefsUtils.getInt(app, "home_style"));
    }
}

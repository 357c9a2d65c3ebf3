/*
 * Tests MyFragment, the page behind the rb_wd tab: user info, message count, the remote template's
 * cname lookups, the menu rows and the click targets. myPage opens MainActivity, clicks that tab,
 * idles once and picks the MyFragment from the fragment manager. TEMPLATE is the path of the
 * remote template, whose versionCode decides whether its cnames are used.
 */
package priverex.cpbka.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;

import priverex.cpbka.AppTest;
import priverex.cpbka.MainActivity;
import priverex.cpbka.core.bean.user.UserBean;
import priverex.cpbka.core.user.UserManager;

public class MyPageTest extends AppTest {
    private static final String TEMPLATE = "app/template/net_my_data_6.1.16.json";

    private MyFragment myPage() {
        MainActivity main = main(null);
        main.findViewById(priverex.cpbka.R.id.rb_wd).performClick();
        await(() -> true);
        return (MyFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get();
    }

    @Test
    public void userInfoShowsTheLoggedInUserAndKeepsIt() {
        // A user/info reply logs the user in and UserManager keeps it; once replies are cleared, a
        // pause and resume reloads, the 404 drops the user and the login prompt returns.
        reply("user/info", "{\"pid\":\"p1\",\"utoken\":\"t1\",\"phone\":\"138\",\"points\":5}");
        MyFragment page = myPage();
        await(() -> new UserManager().getUser() != null);
        assertEquals("已登录", page.userView.getText());
        assertEquals("t1", new UserManager().getUser().utoken);

        replies.clear();
        page.onPause();
        page.onResume();
        await(() -> new UserManager().getUser() == null);
        assertFalse(page.loggedIn);
        assertEquals("未登录，点击登录", page.userView.getText());
    }

    @Test
    public void messageCountShowsAndMarksTheMessageRow() {
        reply("message/list", "{\"data\":[{\"title\":\"a\"},{\"title\":\"b\"}]}");
        MyFragment page = myPage();
        // Two messages make the row read 消息 2 and select the MESSAGE item; an empty list reads 消息
        // 0 and deselects it.
        await(() -> "消息 2".contentEquals(page.messageView.getText()));
        assertTrue(MyMenuItem.MESSAGE.isSelected());
        reply("message/list", "{\"data\":[]}");
        page.refreshLayout.autoRefresh();
        await(() -> "消息 0".contentEquals(page.messageView.getText()));
        assertFalse(MyMenuItem.MESSAGE.isSelected());
    }

    @Test
    public void remoteTemplateUpToThisVersionNamesTheCnameLookups() {
        // With versionCode 6116 each cname key is looked up through config/cname?key=...; k1 gets
        // its cname and k2, with no reply, maps to none.
        reply(TEMPLATE, "{\"versionCode\":6116,\"templateName\":\"r\",\"cnames\":[{\"key\":\"k1\",\"tag\":\"t\"},{\"key\":\"k2\",\"tag\":\"t\"}]}");
        reply("config/cname?key=k1", "{\"cname\":\"名字\"}");
        MyFragment page = myPage();
        await(() -> page.cnames.size() == 2);
        assertEquals("名字", page.cnames.get("k1"));
        assertEquals("none", page.cnames.get("k2"));

        // A template with versionCode 6117 is ignored in favour of a single free_get entry mapped
        // to none; a failed template load also gives one free_get entry.
        reply(TEMPLATE, "{\"versionCode\":6117,\"templateName\":\"r\",\"cnames\":[{\"key\":\"k1\"}]}");
        MyFragment newer = myPage();
        await(() -> newer.cnames.size() == 1);
        assertEquals("none", newer.cnames.get("free_get"));

        replies.clear();
        MyFragment failed = myPage();
        await(() -> failed.cnames.size() == 1);
        assertTrue(failed.cnames.containsKey("free_get"));
    }

    @Test
    public void menuRowsShowAndRefreshReloadsOnlyWhileResumed() {
        MyFragment page = myPage();
        await(() -> page.mRecycler.getAdapter() != null);
        // After layOut all eight menu rows exist as children, in MyMenuItem order.
        layOut(page.mRecycler);
        assertEquals(8, page.mRecycler.getChildCount());
        for (int i = 0; i < 8; i++) {
            TextView name = page.mRecycler.getChildAt(i).findViewById(R.id.my_serv_name);
            assertEquals(MyMenuItem.values()[i].getTitle(), name.getText());
        }
        long loads = requests.stream().filter(r -> r.getPath().endsWith("message/list")).count();
        // Loading more while resumed fetches message/list once more; after onPause, a refresh
        // sends no further request.
        page.refreshLayout.autoLoadMore();
        await(() -> requests.stream().filter(r -> r.getPath().endsWith("message/list")).count() == loads + 1);
        page.onPause();
        page.refreshLayout.e(true);
        page.refreshLayout.autoRefresh();
        await(() -> true);
        assertEquals(loads + 1, requests.stream().filter(r -> r.getPath().endsWith("message/list")).count());
    }

    @Test
    public void eachClickTargetOpensItsScreen() {
        MyFragment page = myPage();
        String[] expected = {"cmp.LoginActivity", "other.GoodsMessageActivity", "center.FreeGetActivity", "cmp.H5Activity agreement",
                "cmp.H5Activity privacy", "core.GuideActivity", "cmp.VideoListActivity"};
        int[] ids = {R.id.my_user, R.id.my_msg, R.id.my_free_get, R.id.my_agreement, R.id.my_privacy, R.id.my_guide, R.id.my_video};
        for (int i = 0; i < ids.length; i++) {
            page.getView().findViewById(ids[i]).performClick();
            android.content.Intent opened = shadowOf(app).getNextStartedActivity();
            String link = opened.getStringExtra("link");
            // substring(15) strips the 15-character priverex.cpbka. prefix, so names compare as
            // cmp.LoginActivity and so on; H5 links are told apart by whether they contain
            // agreement.
            assertEquals(expected[i], opened.getComponent().getClassName().substring(15)
                    + (link == null ? "" : link.contains("agreement") ? " agreement" : " privacy"));
            // One second of looper time between clicks; afterwards no extra activity may have been
            // started.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

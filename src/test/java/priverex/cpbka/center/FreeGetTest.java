/*
 * Tests FreeGetActivity's web page and LoginActivity. Each test starts with no user, since noUser
 * calls onUserLoadFailed; open launches the page, and bridge calls by reflection a no-argument
 * method of the JavaScript interface registered as active. The page address is DEFAULT alone
 * without a user and gains pid and utoken query parameters with one, e.g. DEFAULT?pid=p1&utoken=t.
 */
package priverex.cpbka.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import priverex.cpbka.AppTest;
import priverex.cpbka.cmp.LoginActivity;
import priverex.cpbka.core.bean.user.UserBean;
import priverex.cpbka.core.user.UserManager;

public class FreeGetTest extends AppTest {
    /**
     * Address the page loads when no user is kept.
     */
    private static final String DEFAULT = "https://h5.freeget.example/mfc";

    @Before
    public void noUser() {
        new UserManager().onUserLoadFailed();
    }

    private FreeGetActivity open() {
        return Robolectric.buildActivity(FreeGetActivity.class, new Intent(app, FreeGetActivity.class)).setup().get();
    }

    private Object bridge(FreeGetActivity page, String method) throws Exception {
        Object active = shadowOf(page.mWebView).getJavascriptInterface("active");
        java.lang.reflect.Method call = active.getClass().getMethod(method);
        // setAccessible lets the call go through even when the interface class itself is not
        // public.
        call.setAccessible(true);
        return call.invoke(active);
    }

    private static UserBean user(String pid) {
        UserBean user = new UserBean();
        user.pid = pid;
        user.utoken = "t";
        return user;
    }

    @Test
    public void pageLoadsTheDefaultOrTheKeptUsersAddress() throws Exception {
        FreeGetActivity page = open();
        assertEquals(DEFAULT, shadowOf(page.mWebView).getLastLoadedUrl());
        // isLogined answers with an int, 0 here and 1 once a user is loaded.
        assertEquals(0, bridge(page, "isLogined"));
        new UserManager().onUserLoaded(user("p1"));
        FreeGetActivity userPage = open();
        assertEquals(DEFAULT + "?pid=p1&utoken=t", shadowOf(userPage.mWebView).getLastLoadedUrl());
        assertEquals(1, bridge(userPage, "isLogined"));
        // Clearing the user again brings back the bare address on the next open.
        new UserManager().onUserLoadFailed();
        assertEquals(DEFAULT, shadowOf(open().mWebView).getLastLoadedUrl());
    }

    @Test
    public void loginFromThePageReloadsItForTheReturnedUser() throws Exception {
        FreeGetActivity page = open();
        bridge(page, "login");
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Login is started for result with request code 3001; a result without a bean extra leaves
        // the page as loaded.
        assertEquals(3001, login.requestCode);
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertEquals(DEFAULT, shadowOf(page.mWebView).getLastLoadedUrl());
        // A bean extra holding the user as JSON reloads the page with that user's pid and utoken.
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("bean", JSON.toJSONString(user("p2"))));
        assertEquals(DEFAULT + "?pid=p2&utoken=t", shadowOf(page.mWebView).getLastLoadedUrl());
    }

    @Test
    public void loginReturnsTheUserOrStaysWithAMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LinearLayout form = (LinearLayout) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("138");
        ((EditText) form.getChildAt(1)).setText("pw");
        // Children 0 and 1 are the phone and password fields and child 2 the submit view; with no
        // user/login reply the 404 gives a toast and the activity stays.
        form.getChildAt(2).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(login.isFinishing());

        reply("user/login", "{\"pid\":\"p3\",\"utoken\":\"t3\"}");
        form.getChildAt(2).performClick();
        // Success finishes with RESULT_OK and the user as JSON under bean, keeps it in
        // UserManager, and posts phone=138 in the form body.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("p3", JSON.parseObject(shadowOf(login).getResultIntent().getStringExtra("bean"), UserBean.class).pid);
        assertEquals("t3", new UserManager().getUser().utoken);
        assertTrue(requests.get(requests.size() - 1).getBody().readUtf8().contains("phone=138"));
    }

    @Test
    public void refreshAndBackActOnTheEntryPage() {
        FreeGetActivity page = open();
        ShadowWebView web = shadowOf(page.mWebView);
        // On the entry address autoRefresh reloads once; after navigating away, with c() called in
        // between, a second autoRefresh adds no reload.
        page.mSmartRefresh.autoRefresh();
        assertEquals(1, web.getReloadInvocations());
        page.mWebView.loadUrl("https://h5.freeget.example/item/1");
        page.mSmartRefresh.c();
        page.mSmartRefresh.autoRefresh();
        assertEquals(1, web.getReloadInvocations());
        // Back off the entry address runs returnUn() in the page instead of closing; on the entry
        // address it finishes.
        page.onBackPressed();
        assertEquals("javascript:returnUn()", web.getLastEvaluatedJavascript());
        assertFalse(page.isFinishing());
        page.mWebView.loadUrl(DEFAULT);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}

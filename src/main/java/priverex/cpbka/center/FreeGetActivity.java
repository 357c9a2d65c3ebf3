/*
 * Hosts a web page in a WebView wrapped in a SmartRefreshLayout, and gives the page a small
 * JavaScript bridge for login. initData reads the user from UserManager and, when one exists,
 * builds the address with LinkProvider. initViews then loads whatever url holds. A login started
 * from the page comes back through onActivityResult with request code 3001; that replaces the
 * user, rebuilds url and loads it. Reload, refresh and back all compare the WebView's current
 * address with url, so that field decides whether the page is reloaded or the activity finishes.
 */
package priverex.cpbka.center;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

import priverex.cpbka.cmp.LoginActivity;
import priverex.cpbka.core.base.BaseH5Activity;
import priverex.cpbka.core.bean.user.UserBean;
import priverex.cpbka.core.user.UserManager;
import priverex.cpbka.core.util.AppUtils;
import priverex.cpbka.core.util.LinkProvider;

public class FreeGetActivity extends BaseH5Activity implements d_2 {
    /**
     * Rebuilt from the user of each instance. Without a user this default is loaded.
     */
    private String url = "https://h5.freeget.example/mfc";
    @BindView(2131427680)
    SmartRefreshLayout mSmartRefresh;
    @BindView(2131427681)
    WebView mWebView;
    /**
     * Set by the progress handler and cleared before each reload, so the step at 100 percent runs
     * once per load.
     */
    private boolean pageLoaded = false;
    /**
     * Null means not logged in. The bridge reports this to the page as 0.
     */
    private UserBean user;
    private UserManager userHelper;

    // Exposed to the page under the name "active"
    private class JsBridge {
        @JavascriptInterface
        public void login() {
            // The request code must match the 3001 checked in onActivityResult, or the login
            // result is ignored.
            FreeGetActivity.this.startActivityForResult(new Intent(FreeGetActivity.this.getApplicationContext(), LoginActivity.class), 3001);
        }

        @JavascriptInterface
        public int isLogined() {
            if (FreeGetActivity.this.user != null) {
                return 1;
            }
            AppUtils.i("isLogin:false");
            return 0;
        }
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        this.mWebView.addJavascriptInterface(new JsBridge(), "active");
    }

    @Override
    protected void onLoadError(int errorCode) {
    }

    @Override
    protected void onHttpError(int statusCode) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_get;
    }

    @Override
    protected void onProgressChanged(int progress) {
        // Progress can reach 100 more than once. The flag limits the step to the first time after
        // each reset.
        if (progress >= 100 && !this.pageLoaded) {
            this.pageLoaded = true;
            if (this.mSmartRefresh != null) {
                this.mSmartRefresh.c();
            }
        }
    }

    @Override
    protected WebView getWebView() {
        return this.mWebView;
    }

    @Override
    protected void onScrolled(int scrollY) {
    }

    @Override
    protected void initData() {
        super.initData();
        this.userHelper = new UserManager();
        this.user = this.userHelper.getUser();
        if (this.user != null) {
            // Only a logged-in user changes url; otherwise the default stays.
            url = LinkProvider.buildUrl(this, this.user);
        }
        AppUtils.e("免费抽:" + url);
    }

    @Override
    protected boolean shouldOverrideUrl(String pageUrl) {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.mSmartRefresh.a(this);
        this.mWebView.loadUrl(url);
    }

    @Override
    protected void onPageStarted(String pageUrl) {
    }

    @Override
    protected void onPageFinished(String pageUrl) {
    }

    @Override
    protected void onReload() {
        if (this.mWebView != null) {
            this.pageLoaded = false;
            // On any page other than url, pageLoaded is still cleared but nothing is reloaded.
            if (this.mWebView.getUrl().equals(url)) {
                this.mWebView.reload();
            }
        }
        if (this.mSmartRefresh != null) {
            this.mSmartRefresh.b(2000);
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A missing intent, an empty "bean" extra or a null parse result leaves the user and the
        // page unchanged.
        if (requestCode == 3001) {
            if (intent != null) {
                String stringExtra = intent.getStringExtra("bean");
                if (!TextUtils.isEmpty(stringExtra)) {
                    UserBean userBean = JSON.parseObject(stringExtra, UserBean.class);
                    if (userBean != null) {
                        this.user = userBean;
                        url = LinkProvider.buildUrl(getApplicationContext(), this.user);
                        if (this.mWebView != null) {
                            this.mWebView.loadUrl(url);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the same steps as onReload: clear the flag, reload only when on url, then pass 2000 to
     * the layout.
     */
    @Override
    public void b(@NonNull j refreshLayout) {
        if (this.mWebView != null) {
            this.pageLoaded = false;
            if (this.mWebView.getUrl().equals(url)) {
                this.mWebView.reload();
            }
        }
        if (this.mSmartRefresh != null) {
            this.mSmartRefresh.b(2000);
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.e("url=" + url);
        AppUtils.e("getUrl=" + this.mWebView.getUrl());
        // Back closes the activity only on the url page. Anywhere else it calls callJs with
        // "returnUn", leaving navigation to the page.
        if (this.mWebView.getUrl().equals(url)) {
            AppUtils.e("#############");
            finish();
        } else {
            callJs("returnUn");
        }
    }
}

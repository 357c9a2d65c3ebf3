/*
 * Base screen for a single WebView page. onCreate sets the layout, binds views, hides the action
 * bar when hasTitleBar is false, then runs initData, initWebView and initViews in that order.
 * initWebView enables JavaScript and DOM storage. It forwards client, progress and scroll events
 * to overridable hooks that do nothing by default. The options menu, added only with a title bar,
 * reloads the page through onReload.
 */
package priverex.cpbka.core.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * A screen around one WebView: the page's loading, errors, progress and scrolling reach the hooks
 * below. With a title bar, its menu reloads the page.
 */
public abstract class BaseH5Activity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come before initWebView, which calls getWebView.
        ButterKnife.bind(this);
        if (!hasTitleBar() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initData();
        // Runs after initData, so data set up there is ready when the WebView is configured, and
        // before initViews.
        initWebView();
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract WebView getWebView();

    protected void initData() {
    }

    protected void initViews() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        WebView webView = getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the WebView from loading the url. The default hook returns
                // false, so links load in place.
                return shouldOverrideUrl(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                BaseH5Activity.this.onPageStarted(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                BaseH5Activity.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of subresources such as images are ignored, and only the main page
                // reports to onLoadError.
                if (request.isForMainFrame()) {
                    onLoadError(error.getErrorCode());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                // Only a main-page error status, for example 404, reaches onHttpError.
                if (request.isForMainFrame()) {
                    onHttpError(response.getStatusCode());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                BaseH5Activity.this.onProgressChanged(newProgress);
            }
        });
        // Only the new vertical offset is passed on. The horizontal offset and the old values are
        // dropped.
        webView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrolled(y));
    }

    protected void onPageStarted(String url) {
    }

    protected void onPageFinished(String url) {
    }

    protected void onProgressChanged(int progress) {
    }

    protected void onLoadError(int errorCode) {
    }

    protected void onHttpError(int statusCode) {
    }

    protected boolean shouldOverrideUrl(String url) {
        return false;
    }

    protected void onScrolled(int scrollY) {
    }

    protected void onReload() {
        getWebView().reload();
    }

    protected boolean hasTitleBar() {
        return true;
    }

    /** Runs the page's JavaScript function of that name. */
    protected void callJs(String name) {
        // The call passes no arguments, so a name of "foo" runs foo(). The result callback is
        // null, so any return value is dropped.
        getWebView().evaluateJavascript("javascript:" + name + "()", null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (hasTitleBar()) {
            // The item gets no id, so selections are not told apart by id.
            menu.add("刷新");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, whatever it is, triggers a reload and is reported as handled.
        onReload();
        return true;
    }
}

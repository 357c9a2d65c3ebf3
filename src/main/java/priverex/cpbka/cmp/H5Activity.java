/*
 * Hosts a web page: the base class takes its layout and WebView from the two getters, and
 * initViews sets the title and loads the link from the extras.
 */
package priverex.cpbka.cmp;

import android.webkit.WebView;

import priverex.cpbka.core.base.BaseH5Activity;

/**
 * Shows the page at the "link" extra under the "title" extra.
 */
public class H5Activity extends BaseH5Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected WebView getWebView() {
        return findViewById(R.id.h5_web_view);
    }

    @Override
    protected void initViews() {
        setTitle(getIntent().getStringExtra("title"));
        getWebView().loadUrl(getIntent().getStringExtra("link"));
    }
}

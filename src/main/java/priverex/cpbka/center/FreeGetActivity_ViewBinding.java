/*
 * Binds the refresh layout and WebView fields of FreeGetActivity from a root view, looking each
 * one up by id and type, and clears them again on unbind. findRequiredViewAsType throws when a
 * view is missing or has the wrong type. unbind nulls the fields and its own target, so calling it
 * a second time throws IllegalStateException.
 */
package priverex.cpbka.center;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeGetActivity_ViewBinding implements Unbinder {
    private FreeGetActivity target;

    @UiThread
    public FreeGetActivity_ViewBinding(FreeGetActivity freeGetActivity, View view) {
        this.target = freeGetActivity;
        freeGetActivity.mSmartRefresh = Utils.findRequiredViewAsType(view, R.id.free_smart_layout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        freeGetActivity.mWebView = Utils.findRequiredViewAsType(view, R.id.free_web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeGetActivity freeGetActivity = this.target;
        if (freeGetActivity != null) {
            this.target = null;
            freeGetActivity.mSmartRefresh = null;
            freeGetActivity.mWebView = null;
            return;
        }
        // Reached only when target is already null, which means an earlier unbind has run.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

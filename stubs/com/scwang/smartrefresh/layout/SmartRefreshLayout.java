// Stand-in for the SmartRefreshLayout library (not served by any registry here): a plain FrameLayout
// that tracks refresh / load-more state and calls the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshLayout extends FrameLayout implements j {
    private RefreshState state = RefreshState.None;
    private d_2 refreshListener;
    private b_2 loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean lastSuccess = true;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshState getState() {
        return state;
    }

    public void a(d_2 l) {
        refreshListener = l;
    }

    public void a(b_2 l) {
        loadMoreListener = l;
    }

    public void h(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Runs the refresh listener at once on the calling thread, without the library's header
     * animation or delay.
     */
    public boolean autoRefresh() {
        if (state != RefreshState.None) return false;
        state = RefreshState.Refreshing;
        if (refreshListener != null) refreshListener.b(this);
        return true;
    }

    /**
     * Likewise calls the load-more listener at once, with no footer animation.
     */
    public boolean autoLoadMore() {
        if (!loadMoreEnabled || state != RefreshState.None) return false;
        state = RefreshState.Loading;
        if (loadMoreListener != null) loadMoreListener.a(this);
        return true;
    }

    public void c() {
        d(true);
    }

    public void d(boolean success) {
        lastSuccess = success;
        if (state == RefreshState.Refreshing) state = RefreshState.None;
    }

    public void b(int delayedMs) {
        new Handler(Looper.getMainLooper()).postDelayed(this::c, delayedMs);
    }

    public void b() {
        e(true);
    }

    public void e(boolean success) {
        lastSuccess = success;
        if (state == RefreshState.Loading) state = RefreshState.None;
    }

    public boolean isLastSuccess() {
        return lastSuccess;
    }
}

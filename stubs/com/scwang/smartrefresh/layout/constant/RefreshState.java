// Stand-in for the SmartRefreshLayout library (not served by any registry here): layout states.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false, false, false),
    Refreshing(false, true, true),
    Loading(true, false, true);

    public final boolean s, t, w;

    RefreshState(boolean s, boolean t, boolean w) {
        this.s = s;
        this.t = t;
        this.w = w;
    }
}

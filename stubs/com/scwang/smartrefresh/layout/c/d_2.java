// Stand-in for the SmartRefreshLayout library (not served by any registry here): pull-to-refresh listener.
package com.scwang.smartrefresh.layout.c;

public interface d_2 {
    void b(com.scwang.smartrefresh.layout.a.j refreshLayout);
}

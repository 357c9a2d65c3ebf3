// Stand-in for the SmartRefreshLayout library (not served by any registry here): load-more listener.
package com.scwang.smartrefresh.layout.c;

public interface b_2 {
    void a(com.scwang.smartrefresh.layout.a.j refreshLayout);
}

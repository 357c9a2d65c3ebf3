// Stand-in for the SmartRefreshLayout library (not served by any registry here): the refresh-layout type.
package com.scwang.smartrefresh.layout.a;

public interface j {
}

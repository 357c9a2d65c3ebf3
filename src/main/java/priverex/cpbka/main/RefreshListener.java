/*
 * Forwards its b callback to fragment.loadTemplate, the same entry point the holiday callbacks
 * fall back to.
 */
package priverex.cpbka.main;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

/**
 * Pull to refresh loads the template again from page 1.
 */
class RefreshListener implements d_2 {
    final TjBaseFragment fragment;

    RefreshListener(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(j refreshLayout) {
        fragment.loadTemplate();
    }
}

/*
 * Forwards its a callback to fragment.loadCardsPage(true); the first goods page is loaded by
 * RobDataCallback with false instead.
 */
package priverex.cpbka.main;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * Load more appends the next goods page to the last card.
 */
class LoadMoreListener implements b_2 {
    final TjBaseFragment fragment;

    LoadMoreListener(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        fragment.loadCardsPage(true);
    }
}

package priverex.cpbka.main;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * Load more appends the next goods page to the last card.
 */
class RefreshStateListener implements b_2 {
    final TjBaseFragment fragment;

    RefreshStateListener(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        fragment.loadCardsPage(true);
    }
}

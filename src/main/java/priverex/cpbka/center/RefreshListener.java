/*
 * Reloads MyBaseFragment data when its b callback fires, and skips the reload while the resumed
 * flag is false.
 */
package priverex.cpbka.center;

class RefreshListener implements com.scwang.smartrefresh.layout.c.d_2 {

    final MyBaseFragment fragment;

    RefreshListener(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        if (fragment.resumed) {
            fragment.loadData();
        }
    }

}

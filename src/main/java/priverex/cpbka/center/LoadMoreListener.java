/*
 * Reloads MyBaseFragment data when its a callback fires, and skips the reload while the fragment's
 * resumed flag is false.
 */
package priverex.cpbka.center;

class LoadMoreListener implements com.scwang.smartrefresh.layout.c.b_2 {

    final MyBaseFragment fragment;

    LoadMoreListener(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.j refreshLayout) {
        if (fragment.resumed) {
            fragment.loadData();
        }
    }

}

/*
 * Configures MyBaseFragment for one screen. It supplies the layout, the data key "my_data" and the
 * bound list and back-to-top views, turns pull refresh on and auto load off, and hands the list to
 * setupRecycler after the base recycler setup.
 */
package priverex.cpbka.center;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class MyTangramFragment extends MyBaseFragment {

    /**
     * MyTangramFragment_ViewBinding assigns these fields; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.my_move_top)
    FrameLayout moveTop;

    @BindView(R.id.my_rv_list)
    RecyclerView mRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_my_tg;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected String getDataKey() {
        return "my_data";
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }

    @Override
    protected boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initHeader();
        initRecycler();
        initListeners();
    }

    @Override
    protected void initRecycler() {
        super.initRecycler();
        setupRecycler(mRecycler);
    }

}

/*
 * A TjBaseFragment whose template key comes from the arguments set in newInstance. It binds its
 * refresh layout, list and back-to-top view from sub_list and turns refreshing on. Create it only
 * through newInstance, because getTemplateKey reads the arguments without a null check.
 */
package priverex.cpbka.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A home tab's template page; its template key comes in the arguments.
 */
public class SubFragment extends TjBaseFragment {

    @BindView(R.id.sub_list_refresh)
    SmartRefreshLayout mSmartRefresh;

    @BindView(R.id.sub_list_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.sub_list_move_top)
    FrameLayout moveTop;

    public static SubFragment newInstance(String templateKey) {
        SubFragment fragment = new SubFragment();
        Bundle arguments = new Bundle();
        // getTemplateKey reads back this same key name, so the two must stay in step.
        arguments.putString("template_key", templateKey);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sub_list;
    }

    @Override
    protected String getTemplateKey() {
        return getArguments().getString("template_key");
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }
}

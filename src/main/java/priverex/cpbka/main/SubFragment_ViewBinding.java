/*
 * Binds three views of SubFragment's layout to its fields by id when constructed, and clears them
 * again on unbind. Utils.findRequiredViewAsType throws if a view is absent or is of another type.
 */
package priverex.cpbka.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound and set to null by unbind, which is how a repeated unbind is detected.
     */
    private SubFragment subFragment;

    @UiThread
    public SubFragment_ViewBinding(SubFragment subFragment, View source) {
        this.subFragment = subFragment;

        subFragment.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.sub_list_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        subFragment.mRecycler = Utils.findRequiredViewAsType(source, R.id.sub_list_recycler, "field 'mRecycler'", RecyclerView.class);
        subFragment.moveTop = Utils.findRequiredViewAsType(source, R.id.sub_list_move_top, "field 'moveTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubFragment subFragment = this.subFragment;
        if (subFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a second unbind throws instead of running
        // again.
        this.subFragment = null;
        subFragment.mSmartRefresh = null;
        subFragment.mRecycler = null;
        subFragment.moveTop = null;
    }
}

/*
 * Assigns MyTangramFragment's list and back-to-top views by id from the source view and clears
 * them again on unbind.
 */
package priverex.cpbka.center;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyTangramFragment_ViewBinding implements Unbinder {
    private MyTangramFragment target;

    @UiThread
    public MyTangramFragment_ViewBinding(MyTangramFragment target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes the lookup throw with the field named in
        // the message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.my_rv_list, "field 'mRecycler'", RecyclerView.class);
        target.moveTop = Utils.findRequiredViewAsType(source, R.id.my_move_top, "field 'moveTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTangramFragment target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.moveTop = null;
    }
}

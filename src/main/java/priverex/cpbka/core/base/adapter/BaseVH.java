/*
 * Holds one row's view and looks up its child views by id, cast to the type the caller chooses.
 */
package priverex.cpbka.core.base.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseAdapter, with typed lookups of its views.
 */
public class BaseVH extends RecyclerView.ViewHolder {

    public BaseVH(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // result is used.
        return (V) itemView.findViewById(id);
    }

    public BaseVH setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        // Returns this so setText calls can be chained. The id must name a TextView.
        return this;
    }
}

/*
 * Generic RecyclerView adapter over a list of items, with one layout for every row.
 * onCreateViewHolder records the context and screen width from the parent. onBindViewHolder passes
 * each item to convert, which subclasses override to fill the row. The list is kept as given, not
 * copied, so changes to it show after a notify call.
 */
package priverex.cpbka.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown in a row inflated from one layout and filled by convert. itemWidth
 * is a tenth of the screen width.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseVH> {
    private final int layoutId;
    private final List<T> data;
    protected Context context;
    protected int screenWidth;
    protected int itemWidth;

    public BaseAdapter(int layoutId, @Nullable List<T> data) {
        this.layoutId = layoutId;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context, screenWidth and itemWidth are set only once a row has been created. Before
        // that, context is null and both widths are 0.
        context = parent.getContext();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Integer division: a 1080-pixel screen gives 108.
        itemWidth = screenWidth / 10;
        return new BaseVH(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected void convert(BaseVH helper, T item) {
    }

    public Context getContext() {
        return context;
    }

    /** Loads url into view, rounding its corners by the largest of radii. */
    protected void loadImage(ImageView view, String url, float[] radii) {
        // Starts at 1, so the radius is never below 1 and an empty array gives 1. For {4, 8.5} the
        // largest is 8.5, cut to 8 pixels by the int cast, and that one radius rounds all four
        // corners.
        float radius = 1;
        for (float r : radii) {
            radius = Math.max(radius, r);
        }
        // Needs context, so this works only after onCreateViewHolder has run.
        Glide.with(context).load(url).transform(new RoundedCorners((int) radius)).into(view);
    }
}

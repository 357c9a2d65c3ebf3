/*
 * Base for template cell views. Each subclass passes a bit mask of flags that decides which
 * children exist and where, and postBindView fills only the children that were created. Each text
 * comes from the first of several cell keys that has a value, so one view fits differently named
 * data; parts that were not created stay null and are skipped.
 */
package priverex.cpbka.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.Locale;

/**
 * Shared base of the cell views: builds the parts named by the flags and fills them from the cell.
 */
public class CellView extends LinearLayout implements ITangramViewLifeCycle {
    /**
     * Each flag is a separate bit and they combine with |; for example, ROW | IMAGE | TITLE is 19.
     */
    static final int IMAGE = 1, TITLE = 2, PRICE = 4, TIME = 8, ROW = 16, HEADER = 32, TITLE_TOP = 64;
    private final boolean header;
    private ImageView image;
    private TextView title, price, time;

    CellView(Context context, int parts) {
        super(context);
        header = (parts & HEADER) != 0;
        setOrientation((parts & ROW) != 0 ? HORIZONTAL : VERTICAL);
        // Children go here by default. With ROW, box becomes an inner vertical column, so title,
        // price and time stack to the right of the image.
        LinearLayout box = this;
        if ((parts & TITLE_TOP) != 0) title = text(this);
        if ((parts & IMAGE) != 0) {
            image = new ImageView(context);
            image.setAdjustViewBounds(true);
            addView(image);
        }
        if ((parts & ROW) != 0) {
            box = new LinearLayout(context);
            box.setOrientation(VERTICAL);
            // Width 0 with weight 1 lets the column take all the width the image leaves.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The null check keeps TITLE_TOP from adding a second title, and HEADER alone also gets a
        // title.
        if (title == null && (parts & (TITLE | HEADER)) != 0) title = text(box);
        if ((parts & PRICE) != 0) price = text(box);
        if ((parts & TIME) != 0) time = text(box);
    }

    private TextView text(LinearLayout box) {
        TextView view = new TextView(getContext());
        box.addView(view);
        return view;
    }

    /**
     * Returns the value of the first key for which cell.i gives a non-empty result; for example,
     * if itempic is empty and pic is set, pic's value is used.
     */
    private static String first(BaseCell cell, String... keys) {
        for (String key : keys) {
            if (!TextUtils.isEmpty(cell.i(key))) return cell.i(key);
        }
        return "";
    }

    @Override
    public void postBindView(BaseCell cell) {
        if (image != null) {
            String url = first(cell, "itempic", "pic", "img");
            // Cleared first, so a reused view does not keep showing the last cell's picture while
            // loading or when the new URL is empty.
            image.setImageDrawable(null);
            if (!TextUtils.isEmpty(url)) Glide.with(getContext()).load(url).into(image);
        }
        if (title != null) {
            title.setText(header ? cell.i("title")
                    : first(cell, "itemtitle", "title", "bname", "materialName", "name"));
        }
        if (price != null) price.setText("￥" + first(cell, "itemendprice", "price"));
        if (time != null) {
            // Seconds left until endTime, never below 0. A missing endTime reads as 0 and so shows
            // 00:00:00.
            long s = Math.max(0, cell.extras.optLong("endTime") - System.currentTimeMillis()) / 1000;
            // For example, 3725 seconds shows as 01:02:05; past 99 hours the hour field simply
            // grows wider.
            time.setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        }
    }
}

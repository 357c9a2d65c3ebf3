/*
 * Binds MyMenuItem entries into list rows. Each row shows the item's icon sized to the screen
 * width and its title, and it shows a rounded dot in the theme colour only when the item is
 * selected.
 */
package priverex.cpbka.center;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import priverex.cpbka.core.base.adapter.BaseAdapter;
import priverex.cpbka.core.base.adapter.BaseVH;

import java.util.List;

public class MyServAdapter extends BaseAdapter<MyMenuItem> {

    public MyServAdapter(int layoutId, @Nullable List<MyMenuItem> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseVH helper, final MyMenuItem item) {
        super.convert(helper, item);
        ImageView img = helper.getView(R.id.my_serv_icon);
        img.setImageResource(item.getIconRes());
        // The icon width is 70% of the adapter's screenWidth, so 1080 px gives 756 px; the margins
        // are in pixels, 10 above and 15 below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (0.7D * screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 10, 0, 15);
        img.setLayoutParams(params);
        helper.setText(R.id.my_serv_name, item.getTitle());
        if (item.isSelected()) {
            TextView dot = helper.getView(R.id.my_serv_dot);
            dot.setVisibility(View.VISIBLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(context.getResources().getColor(R.color.custom_theme));//内部填充颜色
            drawable.setCornerRadius(100);
            dot.setBackground(drawable);
            helper.getView(R.id.my_serv_dot).setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the dot has to be hidden explicitly, or a row once bound to a
            // selected item would keep showing it.
            helper.getView(R.id.my_serv_dot).setVisibility(View.GONE);
        }
    }


}

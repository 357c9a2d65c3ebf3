/*
 * Binds each goods message record into one list row. The row is a rounded, bordered card holding a
 * square image, a title, the discounted price, the rebate amount, the struck-through original
 * price and the sales count. Price and rebate text are built as spannable strings so that the
 * figures after the prefix can be enlarged.
 */
package priverex.cpbka.other.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import priverex.cpbka.core.base.adapter.BaseAdapter;
import priverex.cpbka.core.base.adapter.BaseVH;
import priverex.cpbka.core.bean.GoodsMessageBean;
import priverex.cpbka.core.util.AppUtils;
import priverex.cpbka.core.util.PriceFormatter;
import priverex.cpbka.other.R;

import java.util.List;

public class GoodsMessageAdapter extends BaseAdapter<GoodsMessageBean> {
    public GoodsMessageAdapter(int layoutResId, @Nullable List<GoodsMessageBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseVH helper, GoodsMessageBean item) {
        super.convert(helper, item);

        LinearLayout contentLayout = helper.getView(R.id.msg_goods_content_layout);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(20.0f);
        // The border is 2 px wide and uses the light gray color resource.
        gd.setStroke(2, getContext().getResources().getColor(R.color.lightgray));
        contentLayout.setBackground(gd);


        // The image is a square whose side is two and a half item widths; for example, an
        // itemWidth of 100 gives 250 px.
        int height = itemWidth * 5 / 2;
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(height, height);
        imgLayoutParams.setMargins(20,20,20,20);
        imgLayoutParams.gravity = Gravity.CENTER;

        ImageView imageView = helper.getView(R.id.tk_goods_item_img);
        imageView.setLayoutParams(imgLayoutParams);
        loadImage(imageView, item.getPictUrl(), new float[]{20, 20, 0, 0});
        ((TextView) helper.getView(R.id.tk_goods_item_title)).setText(item.getTitle());

        final float oprice = item.getZkFinalPrice();
        // Float.parseFloat throws NumberFormatException if the returned string is empty or not a
        // number.
        float fcode = Float.parseFloat(AppUtils.toNumericString(item.getFcode()));
        float realPrice = item.getActualPrice();

        SpannableString ssprice = new SpannableString("券后价:￥" + PriceFormatter.format(realPrice));
        // "券后价:￥" is five characters long, so the 18 dp span from index 5 to the end enlarges only
        // the formatted price digits.
        ssprice.setSpan(new AbsoluteSizeSpan(18, true), 5, ssprice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView price = helper.getView(R.id.tk_goods_item_price);
        price.setText(ssprice);

        String yfl = getContext().getResources().getString(R.string.fanli_hint, "￥");
        SpannableString ss = new SpannableString(yfl + fcode);
        // The 18 dp size applies from index 4 of the resource hint to the end of the appended
        // rebate value.
        ss.setSpan(new AbsoluteSizeSpan(18, true), 4, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView fanli = helper.getView(R.id.tk_goods_item_fcode);
        fanli.setText(ss);

        TextView oldPrice = helper.getView(R.id.tk_goods_item_sprice);
        oldPrice.setText("原价:" + PriceFormatter.format(oprice));
        //中横线
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView sales = helper.getView(R.id.tk_goods_item_sales);
        sales.setText("已售" + item.getVolume() + "件");
    }
}

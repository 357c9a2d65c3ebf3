/*
 * Uses ActionDialog's title and message for the name and for the price and coupon. It then inserts
 * an image view at index 1, after the close mark and before the title, and lets Glide load the
 * picture into it.
 */
package priverex.cpbka.core.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import priverex.cpbka.core.bean.WareBean;
import priverex.cpbka.core.view.dialog.ActionDialog;

/**
 * Shows one ware: its picture, name, price and coupon.
 */
public class WareDialog extends ActionDialog {

    public WareDialog(Context context, WareBean ware) {
        super(context, ware.getSname(), "￥" + ware.price + "  券:" + ware.coupon);
        ImageView picture = new ImageView(context);
        content.addView(picture, 1);
        Glide.with(context).load(ware.pic).into(picture);
    }
}

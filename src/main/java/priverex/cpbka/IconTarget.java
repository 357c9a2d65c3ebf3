/*
 * Glide target for one checked tab icon: when the drawable is ready it fills slot index of the
 * static icon cache, marks that slot loaded and asks MainActivity to redraw the icons.
 */
package priverex.cpbka;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import priverex.cpbka.core.util.AppUtils;

class IconTarget extends SimpleTarget<Drawable> {
    final MainActivity activity;
    final int index;

    IconTarget(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource,
                                @Nullable Transition<? super Drawable> transition) {
        AppUtils.log("加载iconUrl " + index + "完成 index=" + index);
        // iconDrawables is static, so the drawable outlives this activity instance, while
        // iconLoaded belongs to it; index must be valid for both arrays.
        MainActivity.iconDrawables[index] = resource;
        activity.iconLoaded[index] = true;
        activity.refreshIcons();
    }
}

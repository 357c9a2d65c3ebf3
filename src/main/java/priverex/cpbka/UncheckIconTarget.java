/*
 * Glide target for an unchecked tab icon that stores the drawable in the shared icon cache and
 * refreshes MainActivity's icons.
 */
package priverex.cpbka;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import priverex.cpbka.core.util.AppUtils;

class UncheckIconTarget extends SimpleTarget<Drawable> {
    final MainActivity activity;
    final int index;

    UncheckIconTarget(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource,
                                @Nullable Transition<? super Drawable> transition) {
        AppUtils.log("加载uncheckIconUrl 完成 index=" + (index + 5));
        // Unchecked icons sit 5 slots after checked ones: index 2 goes to slot 7, so both arrays
        // need at least index + 6 entries, and the two sets stay apart while checked indexes are
        // below 5.
        MainActivity.iconDrawables[index + 5] = resource;
        activity.iconLoaded[index + 5] = true;
        activity.refreshIcons();
    }
}

package priverex.cpbka;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import priverex.cpbka.core.util.AppUtils;

/**
 * Receives one unchecked tab icon. index counts from 0 and is shifted by 5 when stored, so index 0
 * fills slot 5.
 */
class IconLoadTarget extends SimpleTarget<Drawable> {
    final MainActivity activity;
    final int index;

    IconLoadTarget(MainActivity mainActivity, int index) {
        this.activity = mainActivity;
        this.index = index;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> glideTransition) {
        AppUtils.e("加载uncheckIconUrl 完成 index=" + (this.index + 5));
        // Unchecked icons are kept from slot 5 on
        MainActivity.iconDrawables[this.index + 5] = drawable;
        this.activity.iconLoaded[this.index + 5] = true;
        // The flag is set before refreshIcons runs, so any check it makes already counts this slot
        // as loaded.
        this.activity.refreshIcons();
    }
}

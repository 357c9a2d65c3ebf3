/*
 * Loads banner images into ImageViews with Glide, treating each banner entry as a drawable
 * resource id and drawing it centre-cropped through GlideRoundTransform built with 20.
 */
package priverex.cpbka.center;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import priverex.cpbka.core.glide.GlideRoundTransform;

class BannerImageLoader extends ImageLoader {

    final MyFragment fragment;

    BannerImageLoader(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be an Integer resource id; any other type throws ClassCastException here.
        int resId = (int) path;
        // Memory and disk caching are both off, so each display decodes the resource again instead
        // of reusing a cached bitmap.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .centerCrop()
                .transform(new GlideRoundTransform(context, 20));
        Glide.with(context).asDrawable().load(resId).apply(options).into(imageView);
    }

}

package priverex.cpbka.center;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import priverex.cpbka.core.glide.GlideRoundTransform;

/**
 * Loads banner images with the options below and a GlideRoundTransform of 20.
 */
class BannerImageLoader extends ImageLoader {

    final MyFragment fragment;

    BannerImageLoader(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a non-null Integer. Any other type throws ClassCastException, and null
        // throws NullPointerException.
        int _path = (int) path;
        com.bumptech.glide.d.f options = new com.bumptech.glide.d.f()
                .a(true)
                .a(com.bumptech.glide.load.b.s.b)
                .a(-1, -2)
                .c()
                .a(new GlideRoundTransform(context, 20));
        com.bumptech.glide.e_2.b(context).a().a(_path).a(options).a(imageView);
    }

}

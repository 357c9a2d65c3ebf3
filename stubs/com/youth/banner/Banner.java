// Stand-in for the Banner library (not served by any registry here): shows its images side by side
// in a horizontal LinearLayout.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.youth.banner.loader.ImageLoader;
import java.util.ArrayList;
import java.util.List;

public class Banner extends LinearLayout {
    private ImageLoader loader;
    private List<?> images = new ArrayList<>();

    public Banner(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /**
     * Adds every image at once, each taking an equal share of the width; the library's paging,
     * autoplay and indicator are absent.
     */
    public Banner start() {
        removeAllViews();
        for (Object image : images) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            loader.displayImage(getContext(), image, view);
        }
        return this;
    }
}

/*
 * Feeds ad content events into a MyFragment: loaded content replaces the ad container's children
 * and the list scrolls to the fragment's stored position, while clearing empties the container.
 */
package priverex.cpbka.center;

import android.view.View;

import priverex.cpbka.core.ad.BaseAdListener;

class AdvContentListener extends BaseAdListener {

    final MyFragment fragment;

    AdvContentListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContentLoaded(View contentView) {
        // Each view is null-checked, so nothing happens for views that are not bound.
        if (fragment.mAdvContent != null) {
            fragment.mAdvContent.removeAllViews();
            fragment.mAdvContent.addView(contentView);
        }
        if (fragment.recyclerView != null) {
            fragment.recyclerView.smoothScrollToPosition(fragment.position);
        }
    }

    @Override
    public void onContentCleared() {
        super.onContentCleared();
        if (fragment.mAdvContent != null) {
            fragment.mAdvContent.removeAllViews();
        }
    }

}

/*
 * Click handler that MyFragment_ViewBinding sets on the my_video view; its click starts
 * VideoListActivity through the else branch of MyFragment.onClick.
 */
package priverex.cpbka.center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to MyFragment.onClick. The debouncing base ignores rapid repeat clicks.
 */
class MyFragmentVideoClickDelegate extends DebouncingOnClickListener {

    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentVideoClickDelegate(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged, so onClick can branch on its id.
        fragment.onClick(view);
    }

}

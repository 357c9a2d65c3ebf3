/*
 * Base page fragment. onCreateView inflates getLayoutId, binds it with ButterKnife and calls
 * initViews, and onDestroyView unbinds. Subclasses attach scrollListener to their RecyclerView and
 * return a move-top view. That view stays hidden at the top of the list and appears once the list
 * can scroll up.
 */
package priverex.cpbka.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * A page of the main screen: its layout is bound with ButterKnife, and its move-top view shows
 * once its list is scrolled down and scrolls the list back up.
 */
public abstract class BaseLazyLoadFragment extends RxFragment {
    private Unbinder unbinder;

    protected final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            View moveTop = getMoveTopView();
            if (moveTop != null) {
                // canScrollVertically(-1) is true when content lies above, so the view shows only
                // away from the top.
                moveTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
                // The click listener is set again on every scroll and points at the list that
                // scrolled. scrollToPosition jumps without animation.
                moveTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
            }
        }
    };

    protected abstract int getLayoutId();

    protected View getMoveTopView() {
        return null;
    }

    protected void initViews() {
        if (getMoveTopView() != null) {
            // Starts hidden, since no scroll has happened yet.
            getMoveTopView().setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which always runs before this.
        unbinder.unbind();
    }
}

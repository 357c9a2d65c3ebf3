/*
 * Finds MyFragment's four header views in the source view and stores them in its fields. It then
 * gives each of the seven clickable views its own debouncing delegate that calls onClick. The
 * clickable views are kept in one array so that unbind can remove every listener. Construction
 * runs the parent binding first; unbind clears this level before calling the parent's.
 */
package priverex.cpbka.center;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.youth.banner.Banner;

/**
 * Binds MyFragment's header views on top of MyTangramFragment's, and routes the seven click
 * targets to onClick. unbind clears them and may run only once.
 */
public class MyFragment_ViewBinding extends MyTangramFragment_ViewBinding {
    private MyFragment target;
    /**
     * Index order matters: 0-6 line up with the delegates set in the constructor.
     */
    private View[] clickViews;

    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        // The parent binding runs first, so its fields exist before the header is bound.
        super(target, source);
        this.target = target;

        // ButterKnife's findRequired* throws when the id is missing, naming the field or method in
        // the given text.
        target.userView = Utils.findRequiredViewAsType(source, R.id.my_user, "field 'userView' and method 'onClick'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.my_msg, "field 'messageView' and method 'onClick'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'banner'", Banner.class);
        target.mAdvContent = Utils.findRequiredViewAsType(source, R.id.my_adv_content, "field 'mAdvContent'", FrameLayout.class);
        // userView and messageView are reused as click targets rather than looked up again.
        clickViews = new View[]{target.userView, target.messageView,
                Utils.findRequiredView(source, R.id.my_free_get, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.my_agreement, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.my_privacy, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.my_guide, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.my_video, "method 'onClick'")};
        clickViews[0].setOnClickListener(new MyFragmentUserClickDelegate(this, target));
        clickViews[1].setOnClickListener(new MyFragmentMessageClickDelegate(this, target));
        clickViews[2].setOnClickListener(new MyFragmentFreeGetClickDelegate(this, target));
        clickViews[3].setOnClickListener(new MyFragmentAgreementClickDelegate(this, target));
        clickViews[4].setOnClickListener(new MyFragmentPrivacyClickDelegate(this, target));
        clickViews[5].setOnClickListener(new MyFragmentGuideClickDelegate(this, target));
        clickViews[6].setOnClickListener(new MyFragmentVideoClickDelegate(this, target));
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind throws, because target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userView = null;
        target.messageView = null;
        target.banner = null;
        target.mAdvContent = null;
        // Listeners are removed so the views no longer hold delegates that reference the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        // The parent is unbound last, after this level's fields are cleared.
        super.unbind();
    }
}

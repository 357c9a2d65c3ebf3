/*
 * Runs the app's main screen. A RadioGroup of five tabs drives showPage, which creates each tab's
 * page on first use and then swaps pages with hide/show in one fragment transaction. Tab labels
 * and icons come from the saved bottom-button JSON when it holds five named buttons, and from the
 * defaults otherwise. A tab gets its icon only once both of its states are loaded. onCreate binds
 * the views and sets the check listener before checking the start tab. Remote fetches, ads and the
 * clipboard search begin in enterApp, which onCreate calls only when the stored "user_argument"
 * flag is true.
 */
package priverex.cpbka;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import priverex.cpbka.center.MyFragment;
import priverex.cpbka.core.api.ConfigFetcher;
import priverex.cpbka.core.base.BaseApplication;
import priverex.cpbka.core.bean.BottomButtonBean;
import priverex.cpbka.core.bean.WareBean;
import priverex.cpbka.core.db.ActivationService;
import priverex.cpbka.core.dialog.PageController;
import priverex.cpbka.core.util.AppUtils;
import priverex.cpbka.core.util.PrefsUtils;
import priverex.cpbka.core.view.BadgeButton;
import priverex.cpbka.core.view.dialog.ActionDialog;
import priverex.cpbka.core.widget.WareDialog;
import priverex.cpbka.main.SubFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main screen: five bottom tabs, each hosting a page, plus the dialogs and ads of the app. Icon
 * slots 0-4 hold the checked tab icons and 5-9 the unchecked ones.
 */
public class MainActivity extends RxAppCompatActivity implements PageController {
    /**
     * Keys for the first four tabs only; tab 4 is always a MyFragment, so showPage never reads
     * index 4 of this array.
     */
    private static final String[] TEMPLATE_KEYS = {"sy", "fl", "hq", "by"};
    /**
     * Fallback labels in tab order 0-4, used when there are no valid online buttons.
     */
    private static final String[] DEFAULT_NAMES = {"首页", "分类", "好券", "必买", "我的"};
    /**
     * Slot i holds tab i's checked icon and slot i + 5 its unchecked one; tab 1, for example, uses
     * slots 1 and 6.
     */
    private static final int[] DEFAULT_ICONS = {R.mipmap.ic_tab_sy, R.mipmap.ic_tab_fl, R.mipmap.ic_tab_shop,
            R.mipmap.ic_tab_by, R.mipmap.ic_tab_wd, R.mipmap.ic_tab_sy_uncheck, R.mipmap.ic_tab_fl,
            R.mipmap.ic_tab_shop_uncheck, R.mipmap.ic_tab_by, R.mipmap.ic_tab_wd_uncheck};

    /**
     * Static, so drawables carry over between activity instances, while iconLoaded belongs to each
     * instance; a slot is drawn only once its flag is true.
     */
    static Drawable[] iconDrawables = new Drawable[10];
    boolean[] iconLoaded = new boolean[10];
    RadioGroup group;
    RadioButton rbSY;
    RadioButton rbFL;
    RadioButton rbHQ;
    RadioButton rbBY;
    BadgeButton rbWD;
    /**
     * Raw JSON read from prefs; when it is empty the default tabs are drawn even if bottomButtons
     * is not.
     */
    String bottomJson;
    /**
     * Always either empty or exactly five named buttons, as buildBottomButtons returns, so
     * showBottomButtons can read indices 0-4 whenever it is non-empty.
     */
    List<BottomButtonBean> bottomButtons = new ArrayList<>();
    /**
     * Shown inside the exit dialog when set; otherwise the dialog has no ad.
     */
    TTNativeExpressAd expressAd;
    /**
     * A fragment is created on the first visit and kept, so revisiting a tab shows the same
     * fragment with its state.
     */
    private final Fragment[] pages = new Fragment[5];
    private Fragment currentPage;
    /**
     * Last clipboard text sent to smart search; copying the same text again is not searched twice.
     */
    private String lastQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        bottomJson = PrefsUtils.getString(this, "btm_json");
        // A missing or empty stored value leaves bottomButtons as the empty list, which makes
        // showBottomButtons draw the defaults.
        if (!TextUtils.isEmpty(bottomJson)) {
            bottomButtons = buildBottomButtons(JSON.parseArray(bottomJson, BottomButtonBean.class));
        }
        showBottomButtons(false);
        // Registered before the start tab is checked, so that check already shows the first page.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> showPage(checkedId));
        BottomButtonBean startButton = (BottomButtonBean) getIntent().getSerializableExtra("main_btm");
        // The intent's button chooses the start tab by its index; without that extra, tab 0 is
        // checked.
        tabs()[startButton == null ? 0 : startButton.getIndex()].setChecked(true);
        // Requested on every create, whether or not the policy has been agreed.
        ConfigFetcher.fetchBottomConfig(new BottomConfigCallback(this));
        if (PrefsUtils.getBoolean(this, "user_argument")) {
            enterApp();
        } else {
            ActionDialog policy = new ActionDialog(this, "用户协议和隐私政策", "请阅读并同意用户协议和隐私政策后使用");
            PolicyDialogListener listener = new PolicyDialogListener(this, policy);
            policy.addButton("用户协议", 0, listener).addButton("隐私政策", 1, listener)
                    .addButton("不同意并退出", 2, listener).addButton("同意", 3, listener);
            // Not cancelable, so the dialog closes only through one of its four buttons, indices 0
            // to 3.
            policy.setCancelable(false);
            policy.show();
        }
    }

    /** What starts once the user has agreed to the policy. */
    void enterApp() {
        // Everything here waits for agreement: onCreate calls this method only when the stored
        // flag is true.
        ConfigFetcher.fetchHomePopup(new HomePopupCallback(this));
        ConfigFetcher.fetchSwitch(new SwitchCallback(this));
        ConfigFetcher.activate(AppUtils.getCid(), AppUtils.getImei(this), new ActiveCallback(this, new ActivationService(this)));
        new FeedAdCallback(this).load(this, "", BaseApplication.getScreenWidth());
        new MainBannerListener(this, this).load(this, "", BaseApplication.getScreenWidth());
        // On a normal launch onResume then calls searchClipboard again; the lastQuery check stops
        // a second request for the same text.
        searchClipboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before agreement the clipboard is not read on resume.
        if (PrefsUtils.getBoolean(this, "user_argument")) {
            searchClipboard();
        }
    }

    /** Copied text that was not searched yet is looked up by the smart search. */
    private void searchClipboard() {
        ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
        // No clip, or a clip with no items, counts as no text and returns early.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (TextUtils.isEmpty(text) || text.toString().equals(lastQuery)) {
            return;
        }
        // Saved before the request, so the same text is not searched again even if this search
        // fails.
        lastQuery = text.toString();
        ConfigFetcher.smartSearch(lastQuery, new SearchCallback(this, lastQuery));
    }

    private RadioButton[] tabs() {
        // The order matches DEFAULT_NAMES, the ids in showPage and the icon slots; a new array is
        // built on each call.
        return new RadioButton[]{rbSY, rbFL, rbHQ, rbBY, rbWD};
    }

    private void showPage(int checkedId) {
        // Maps the checked id to its tab index; -1, which follows clearCheck, leaves the current
        // page in place.
        int index = Arrays.asList(R.id.rb_sy, R.id.rb_fl, R.id.rb_hq, R.id.rb_by, R.id.rb_wd).indexOf(checkedId);
        if (index < 0) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentPage != null) {
            // Hiding rather than removing keeps each page's views and state.
            transaction.hide(currentPage);
        }
        if (pages[index] == null) {
            pages[index] = index == 4 ? new MyFragment() : SubFragment.newInstance(TEMPLATE_KEYS[index]);
            transaction.add(R.id.main_container, pages[index]);
        }
        currentPage = pages[index];
        // commitAllowingStateLoss lets this commit run after the state is saved, at the cost of
        // losing the change if the activity is restored.
        transaction.show(currentPage).commitAllowingStateLoss();
    }

    /** The five buttons of a template; none when it does not have five named buttons. */
    List<BottomButtonBean> buildBottomButtons(List<BottomButtonBean> template) {
        List<BottomButtonBean> buttons = new ArrayList<>();
        // Example: a template of four buttons, or of five where one name is empty, yields an empty
        // list and so the default tabs.
        if (template == null || template.size() != 5) {
            return buttons;
        }
        for (BottomButtonBean button : template) {
            if (TextUtils.isEmpty(button.name)) {
                return new ArrayList<>();
            }
            buttons.add(button);
        }
        return buttons;
    }

    /**
     * Labels the tabs and loads their icons: the online buttons' icons through Glide, or, with no
     * online config, the default ones. reset forgets the icons loaded before.
     */
    void showBottomButtons(boolean reset) {
        if (reset) {
            // Only the flags are cleared; the old drawables stay in iconDrawables until they are
            // replaced.
            Arrays.fill(iconLoaded, false);
        }
        RadioButton[] tabs = tabs();
        for (int i = 0; i < 5; i++) {
            // The same test for every i: the online branch needs both bottomJson and the button
            // list to be non-empty.
            if (TextUtils.isEmpty(bottomJson) || bottomButtons.isEmpty()) {
                tabs[i].setText(DEFAULT_NAMES[i]);
                for (int slot : new int[]{i, i + 5}) {
                    // Default icons load synchronously and are marked ready, so the refreshIcons
                    // call below applies them at once.
                    iconDrawables[slot] = getResources().getDrawable(DEFAULT_ICONS[slot]);
                    iconLoaded[slot] = true;
                }
            } else {
                BottomButtonBean button = bottomButtons.get(i);
                tabs[i].setText(button.name);
                // Each target gets tab index i; refreshIcons draws the tab only when the flags for
                // slots i and i + 5 are both set.
                Glide.with(this).load(button.iconUrl).into(new MainIconTarget(this, i));
                Glide.with(this).load(button.uncheckIconUrl).into(new UncheckIconTarget(this, i));
            }
        }
        refreshIcons();
    }

    /** Gives each tab whose two icons are loaded its checked / unchecked pair. */
    void refreshIcons() {
        RadioButton[] tabs = tabs();
        for (int i = 0; i < 5; i++) {
            // A tab with only one state loaded keeps its current drawable.
            if (iconLoaded[i] && iconLoaded[i + 5]) {
                StateListDrawable icon = new StateListDrawable();
                // The checked state must be added first, because an empty state set matches every
                // state; added first, that set would hide the checked icon.
                icon.addState(new int[]{android.R.attr.state_checked}, iconDrawables[i]);
                icon.addState(new int[]{}, iconDrawables[i + 5]);
                tabs[i].setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
        }
    }

    /** The home popup points new users to the guide. */
    void showHomePopup() {
        ActionDialog guide = new ActionDialog(this, "新手指引", "三步学会领券省钱");
        guide.addButton("去看看", 0, new GuideDialogListener(this, guide)).show();
    }

    void onWareFound(int mode, WareBean ware) {
        WareDialog dialog = new WareDialog(this, ware);
        // Mode 0 gives the first button label and any other mode the second; the listener also
        // receives the mode.
        dialog.addButton(mode == 0 ? "立即领券" : "搜索同款", 0, new WareClickListener(this, ware, dialog, mode)).show();
    }

    void onSearchError(String query) {
        // The failed query becomes the dialog's message and is passed to the search button's
        // listener.
        ActionDialog dialog = new ActionDialog(this, "搜索商品", query);
        dialog.addButton("搜索", 0, new SearchDialogListener(this, query, dialog)).show();
    }

    void clearSelection() {
        // The check listener then receives -1, which showPage ignores, so the current page stays
        // shown.
        group.clearCheck();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen by itself; leaving
        // goes through this dialog.
        ActionDialog dialog = new ActionDialog(this, "退出", "确定要退出吗?");
        if (expressAd != null) {
            // The loaded express ad's view is placed in the dialog body.
            dialog.content.addView(expressAd.getExpressAdView());
        }
        dialog.addButton("再逛逛", 0, new ExitDialogListener(this, this))
                .addButton("退出", 1, new ExitButtonListener(this, dialog)).show();
    }

    @Override
    public void reset() {
        // Checking the first tab fires the check listener, which shows page 0.
        rbSY.setChecked(true);
    }

    @Override
    public void refresh() {
        // Hides and shows the current page again; with no tab checked the id is -1 and nothing
        // happens.
        showPage(group.getCheckedRadioButtonId());
    }

    @Override
    public void selectIcon(View view) {
        // The view's id must be one of the five tab ids; checking it shows that tab's page through
        // the listener.
        group.check(view.getId());
    }
}

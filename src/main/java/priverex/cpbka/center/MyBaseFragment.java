/*
 * Feeds the list of the "my" page. initViews requests the remote template, and loadLocalTemplate
 * reads the local one. loadData then asks for messages and one cname per template entry and sets
 * the menu adapter. Subclasses supply the data key, the RecyclerView and the auto-load and
 * pull-refresh switches, and may override the load* methods to route replies to their own
 * callbacks. The answers land in messageCount and cnames, and updateMessageView pushes the message
 * state into the list.
 */
package priverex.cpbka.center;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import priverex.cpbka.core.api.ConfigFetcher;
import priverex.cpbka.core.base.BaseLazyLoadFragment;
import priverex.cpbka.core.user.UserListener;
import priverex.cpbka.core.user.UserManager;
import priverex.cpbka.core.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "my" page's list. Its template (remote, or local from the assets) names the cname lookups;
 * loadData asks for the messages and those lookups and shows the menu rows. The user info is
 * asked for on every resume.
 */
public abstract class MyBaseFragment extends BaseLazyLoadFragment {
    /**
     * Filled with getDataKey() first and AppUtils.getVersion() second, giving one template per key
     * and app version.
     */
    private static final String TEMPLATE_URL = "https://cdn.template-host.example/app/template/net_%s_%s.json";

    /**
     * True from onResume until onPause.
     */
    boolean resumed;
    boolean loggedIn;
    UserListener userListener = new UserManager();
    int messageCount;
    JSONObject templateJson;
    /**
     * Keyed by the template entry's key; a later answer for the same key replaces the earlier one.
     */
    final Map<String, String> cnames = new HashMap<>();
    SmartRefreshLayout refreshLayout;

    /**
     * Static and given the fragment, so callbacks can store into it; the tag is only logged.
     */
    static void updateCname(MyBaseFragment fragment, String key, String tag, String cname) {
        AppUtils.log("cname " + key + "/" + tag + ":" + cname);
        fragment.cnames.put(key, cname);
    }

    protected abstract String getDataKey();

    protected abstract RecyclerView getRecyclerView();

    protected abstract boolean isAutoLoadEnabled();

    protected abstract boolean isPullRefreshEnabled();

    @Override
    protected void initViews() {
        super.initViews();
        ConfigFetcher.get(String.format(TEMPLATE_URL, getDataKey(), AppUtils.getVersion()), new RemoteTemplateCallback(this));
    }

    protected void initHeader() {
    }

    protected void initRecycler() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    protected void setupRecycler(RecyclerView recycler) {
        recycler.addOnScrollListener(scrollListener);
    }

    protected void initListeners() {
        // Pull handling is set up only when enabled and the list's direct parent is a
        // SmartRefreshLayout; otherwise refreshLayout stays null.
        if (isPullRefreshEnabled() && getRecyclerView().getParent() instanceof SmartRefreshLayout) {
            refreshLayout = (SmartRefreshLayout) getRecyclerView().getParent();
            refreshLayout.h(true);
            refreshLayout.a(new LoadMoreListener(this));
            refreshLayout.a(new RefreshListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Every resume asks for the user info; with auto-load on, the messages, lookups and
        // adapter are reloaded too.
        loadUserInfo();
        if (isAutoLoadEnabled()) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    protected void loadUserInfo() {
        ConfigFetcher.loadUserInfo(new MyBaseFragmentUserCallback(this));
    }

    protected void loadMessages() {
        ConfigFetcher.loadMessages(new MyBaseFragmentMessageCallback(this));
    }

    protected void loadCname(String key, String tag) {
        ConfigFetcher.loadCname(key, new MyBaseFragmentCnameCallback(this, key, tag));
    }

    final void loadLocalTemplate() {
        String local = new String(AppUtils.readFile(getContext(), "local_" + getDataKey() + ".json"));
        try {
            // An empty file clears templateJson; malformed JSON throws before the assignment, so
            // the previous template stays.
            templateJson = TextUtils.isEmpty(local) ? null : new JSONObject(local);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list loads even without a template, in which case no cname lookups are made.
        loadData();
    }

    void loadData() {
        loadMessages();
        JSONArray lookups = templateJson == null ? null : templateJson.optJSONArray("cnames");
        // Example: cnames [{"key":"a","tag":"b"}] gives one loadCname("a", "b"); a missing array
        // skips the loop entirely.
        for (int i = 0; lookups != null && i < lookups.length(); i++) {
            loadCname(lookups.optJSONObject(i).optString("key"), lookups.optJSONObject(i).optString("tag"));
        }
        // A new adapter is set on every load, built from MyMenuItem's items.
        getRecyclerView().setAdapter(new MyServAdapter(R.layout.item_my_serv, MyMenuItem.getItems()));
    }

    /** The message row gets its dot while there are messages; a running pull ends. */
    void updateMessageView() {
        // Example: a count of 3 marks the message item; 0 clears the mark.
        MyMenuItem.MESSAGE.setSelected(messageCount > 0);
        // The adapter may not exist yet, because loadData calls loadMessages before setAdapter.
        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null) {
            getRecyclerView().getAdapter().notifyDataSetChanged();
        }
        if (refreshLayout != null) {
            refreshLayout.d(true);
            refreshLayout.e(true);
        }
    }
}

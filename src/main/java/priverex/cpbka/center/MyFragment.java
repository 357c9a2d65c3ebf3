/*
 * Fills the "my" page header. initHeader starts a banner of two local images, loads an ad into the
 * ad box and draws the login and message texts from the base fields. The three load* overrides
 * send replies to callbacks built for MyFragment instead of the base ones. updateMessageView adds
 * the count label after the base refresh. onClick, bound to seven views, starts one screen per
 * view.
 */
package priverex.cpbka.center;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.youth.banner.Banner;

import priverex.cpbka.cmp.H5Activity;
import priverex.cpbka.cmp.LoginActivity;
import priverex.cpbka.cmp.VideoListActivity;
import priverex.cpbka.core.GuideActivity;
import priverex.cpbka.core.api.ConfigFetcher;
import priverex.cpbka.core.base.BaseApplication;
import priverex.cpbka.core.util.LinkProvider;
import priverex.cpbka.other.GoodsMessageActivity;

import java.util.Arrays;

/**
 * The "my" page: the template list with a header of the user, the messages, a banner, an ad box
 * and the entries to the app's other screens. Its header takes the user info and the messages.
 */
public class MyFragment extends MyTangramFragment {

    @BindView(R.id.my_user)
    TextView userView;

    @BindView(R.id.my_msg)
    TextView messageView;

    @BindView(R.id.my_banner)
    Banner banner;

    @BindView(R.id.my_adv_content)
    FrameLayout mAdvContent;

    RecyclerView recyclerView;
    int position;

    @Override
    protected void initHeader() {
        // Keeps the base list's RecyclerView under this field as well.
        recyclerView = mRecycler;
        // Both images are local drawable resources, loaded through BannerImageLoader.
        banner.setImageLoader(new BannerImageLoader(this))
                .setImages(Arrays.asList(R.mipmap.ic_freechou_banner, R.mipmap.ic_ninefun_banner)).start();
        // The ad is sized to the screen width.
        new AdvContentListener(this).load(getContext(), "", BaseApplication.getScreenWidth());
        // Draws loggedIn and messageCount as they stand when the header is set up.
        updateUserView();
        updateMessageView();
    }

    @Override
    protected void loadUserInfo() {
        ConfigFetcher.loadUserInfo(new MyFragmentUserCallback(this));
    }

    @Override
    protected void loadMessages() {
        ConfigFetcher.loadMessages(new MyFragmentMessageCallback(this));
    }

    @Override
    protected void loadCname(String key, String tag) {
        ConfigFetcher.loadCname(key, new MyFragmentCnameCallback(this, key, tag));
    }

    void updateUserView() {
        // The text depends only on loggedIn.
        userView.setText(loggedIn ? "已登录" : "未登录，点击登录");
    }

    @Override
    void updateMessageView() {
        // The base runs first, so the dot and the list refresh happen; then the label shows the
        // count, for example 3 after three messages.
        super.updateMessageView();
        messageView.setText("消息 " + messageCount);
    }

    @OnClick({R.id.my_user, R.id.my_msg, R.id.my_free_get, R.id.my_agreement, R.id.my_privacy, R.id.my_guide, R.id.my_video})
    void onClick(View view) {
        int id = view.getId();
        // The intent starts aimed at H5Activity; the agreement and privacy branches keep that
        // target and add link and title, and the other branches retarget it with setClass.
        Intent intent = new Intent(getContext(), H5Activity.class);
        if (id == R.id.my_user) {
            intent.setClass(getContext(), LoginActivity.class);
        } else if (id == R.id.my_msg) {
            intent.setClass(getContext(), GoodsMessageActivity.class);
        } else if (id == R.id.my_free_get) {
            intent.setClass(getContext(), FreeGetActivity.class);
        } else if (id == R.id.my_agreement) {
            intent.putExtra("link", LinkProvider.getUserAgreementLink(getContext())).putExtra("title", "用户协议");
        } else if (id == R.id.my_privacy) {
            intent.putExtra("link", LinkProvider.getPrivacyLink(getContext())).putExtra("title", "隐私政策");
        } else if (id == R.id.my_guide) {
            intent.setClass(getContext(), GuideActivity.class);
        } else {
            // Any other id, which among the bound views means my_video, opens the video list.
            intent.setClass(getContext(), VideoListActivity.class);
        }
        startActivity(intent);
    }
}

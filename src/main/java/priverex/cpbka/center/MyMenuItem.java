/*
 * Defines fixed menu entries, each with an id, title and icon resource, plus a mutable selected
 * flag.
 */
package priverex.cpbka.center;

import java.util.Arrays;
import java.util.List;

public enum MyMenuItem {

    BROWSE_HISTORY(0, "浏览记录", R.mipmap.ic_szuji),
    COLLECT(1, "收藏", R.mipmap.ic_scollect),
    MESSAGE(2, "消息", R.mipmap.ic_smessage),
    PRIVACY_POLICY(3, "隐私政策", R.mipmap.ic_sargument),
    ABOUT_US(4, "关于我们", R.mipmap.ic_sabout),
    NEW_HAND_SCHOOL(5, "新手学堂", R.mipmap.ic_vschool),
    SHARE(6, "软件分享", R.mipmap.ic_vshare),
    SETTINGS(7, "设置", R.mipmap.ic_ssetting);

    private int id;
    private String title;
    private int iconRes;
    /**
     * Enum constants are singletons, so this flag is shared by every list holding the item and
     * stays set until it is changed again.
     */
    private boolean selected = false;

    MyMenuItem(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
    }

    public static List<MyMenuItem> getItems() {
        // values() builds a new array on each call, and the list wrapping it is fixed-size: add or
        // remove throws UnsupportedOperationException.
        return Arrays.asList(MyMenuItem.values());
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

}

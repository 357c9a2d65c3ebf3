/*
 * Serializable, so it can be written to a stream. index stays -1 until it is set.
 */
package priverex.cpbka.core.bean;

import java.io.Serializable;

/**
 * One bottom button: its tab index, its label, and the icons shown when it is checked and
 * unchecked.
 */
public class BottomButtonBean implements Serializable {
    public int index = -1;
    public String name;
    public String iconUrl;
    public String uncheckIconUrl;

    public int getIndex() {
        return index;
    }
}

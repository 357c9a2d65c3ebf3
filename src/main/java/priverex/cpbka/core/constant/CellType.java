/*
 * Each constant carries the string name of a cell view, which getValue returns exactly as written,
 * including case.
 */
package priverex.cpbka.core.constant;

public enum CellType {
    ROB_ITEM("RobGoodsItemView"),
    ROB2_ITEM("RobGoodsItem2View"),
    ROB3_ITEM("RobGoodsItem3View"),
    GOODS_ITEM_STYLE("GoodsItemViewSecondStyle"),
    GOODS_ITEM_HOR_STYLE("GoodsItemViewHorizontalStyle"),
    VIDEO_LIST("VideoListView"),
    GOODS_ITEM("GoodsItemView");

    private final String value;

    CellType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

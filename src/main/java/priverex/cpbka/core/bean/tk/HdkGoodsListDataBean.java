/*
 * The outer class only scopes the nested GoodsData, which holds a videoid beside the item's own
 * fields.
 */
package priverex.cpbka.core.bean.tk;

/**
 * Goods list data; each GoodsData is one goods item with its video.
 */
public class HdkGoodsListDataBean {

    public static class GoodsData {
        public String itemid;
        public String itemtitle;
        public String itempic;
        public String itemendprice;
        public String videoid;
    }
}

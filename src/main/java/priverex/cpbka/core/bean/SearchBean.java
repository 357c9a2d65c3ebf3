/*
 * Search result data that can be turned into a WareBean.
 */
package priverex.cpbka.core.bean;

/**
 * A similar product found by the searched title.
 */
public class SearchBean {
    public String goodsId;
    public String goodsName;
    public String pictUrl;
    public String zkPrice;
    public String couponInfo;

    /**
     * Copies the five fields one to one into a new WareBean, for example goodsId to sid and
     * zkPrice to price.
     */
    public static WareBean parse(SearchBean bean) {
        WareBean ware = new WareBean();
        ware.sid = bean.goodsId;
        ware.sname = bean.goodsName;
        ware.pic = bean.pictUrl;
        ware.price = bean.zkPrice;
        ware.coupon = bean.couponInfo;
        return ware;
    }
}

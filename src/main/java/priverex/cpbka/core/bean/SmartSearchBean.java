/*
 * Link search result data that can be turned into a WareBean.
 */
package priverex.cpbka.core.bean;

/**
 * The product a searched link points at directly.
 */
public class SmartSearchBean {
    public String itemId;
    public String title;
    public String pic;
    public String price;
    public String couponAmount;

    /**
     * Copies the five fields one to one into a new WareBean, for example itemId to sid and
     * couponAmount to coupon.
     */
    public static WareBean parse(SmartSearchBean bean) {
        WareBean ware = new WareBean();
        ware.sid = bean.itemId;
        ware.sname = bean.title;
        ware.pic = bean.pic;
        ware.price = bean.price;
        ware.coupon = bean.couponAmount;
        return ware;
    }
}

/*
 * Plain data with public fields, all strings except fcode, which is a double. Getters exist only
 * for itemid, fcode and shoptype.
 */
package priverex.cpbka.core.bean;

/**
 * One goods item of a ranked goods page.
 */
public class HdkRankBean {
    public String itemid;
    public String itemtitle;
    public String itempic;
    public String itemprice;
    public String itemendprice;
    public String couponmoney;
    public String itemsale;
    public double fcode;
    public String shoptype;

    public String getItemid() {
        return itemid;
    }

    public double getFcode() {
        return fcode;
    }

    public String getShoptype() {
        return shoptype;
    }
}

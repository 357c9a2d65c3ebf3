/*
 * The common product shape that both search beans convert to. Only sid and sname have getters.
 */
package priverex.cpbka.core.bean;

/**
 * A product as the dialogs and the detail screen show it.
 */
public class WareBean {
    public String sid;
    public String sname;
    public String pic;
    public String price;
    public String coupon;

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }
}

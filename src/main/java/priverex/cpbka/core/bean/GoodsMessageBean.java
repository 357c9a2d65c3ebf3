/*
 * Plain data with public fields and read-only getters. Prices are floats, volume is an int and
 * fcode is a string, and no value is derived from another.
 */
package priverex.cpbka.core.bean;

/**
 * One goods message: the product's picture, title, prices, rebate and sales.
 */
public class GoodsMessageBean {
    public String pictUrl;
    public String title;
    public float zkFinalPrice;
    public String fcode;
    public float actualPrice;
    public int volume;

    public String getPictUrl() {
        return pictUrl;
    }

    public String getTitle() {
        return title;
    }

    public float getZkFinalPrice() {
        return zkFinalPrice;
    }

    public String getFcode() {
        return fcode;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public int getVolume() {
        return volume;
    }
}

/*
 * Plain data with public fields and no methods.
 */
package priverex.cpbka.core.bean;

/**
 * One banner of the home page; btype and links say what a click opens.
 */
public class BannerBean {
    public String bname;
    public String pic;
    public int btype;
    public String links;
}

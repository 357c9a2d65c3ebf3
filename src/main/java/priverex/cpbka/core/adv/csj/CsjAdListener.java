/*
 * Default handlers for a splash ad's load, click, show, skip and dismiss events; each one only
 * logs, so callers override the events they act on.
 */
package priverex.cpbka.core.adv.csj;

import priverex.cpbka.core.util.AppUtils;

/**
 * Events of one shown CSJ splash ad.
 */
public class CsjAdListener {

    public void onAdLoad() {
        AppUtils.log("穿山甲开屏 load");
    }

    public void onAdClick() {
        AppUtils.log("穿山甲开屏 click");
    }

    public void onAdShow() {
        AppUtils.log("穿山甲开屏 show");
    }

    public void onAdSkip() {
        AppUtils.log("穿山甲开屏 skip");
    }

    public void onAdDismiss() {
        AppUtils.log("穿山甲开屏 dismiss");
    }
}

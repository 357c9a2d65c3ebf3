/*
 * Builds a new DecimalFormat per call that drops trailing zeros: 12.0 gives 12 and 3.456 gives
 * 3.46.
 */
package priverex.cpbka.core.util;

import java.text.DecimalFormat;

/**
 * Prices with at most two decimals and no trailing zeros, e.g. 12.50 gives "12.5".
 */
public class PriceFormatter {

    public static String format(float price) {
        return new DecimalFormat("0.##").format(price);
    }
}

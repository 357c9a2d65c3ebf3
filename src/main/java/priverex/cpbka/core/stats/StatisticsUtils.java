/*
 * Passes an event code and its value straight to ConfigFetcher.sendStatistics; nothing is kept or
 * checked here.
 */
package priverex.cpbka.core.stats;

import priverex.cpbka.core.api.ConfigFetcher;

/**
 * Sends one statistic, an event code with the product id or keyword it concerns, to the backend.
 */
public class StatisticsUtils {

    public static void report(int code, String value) {
        ConfigFetcher.sendStatistics(code, value);
    }
}

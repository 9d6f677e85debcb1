/*
 * Stand-in for the Banner 1.x library (com.youth.banner), which no registry here serves:
 * the indicator position constant the app passes to Banner.setIndicatorGravity.
 */
package com.youth.banner;

public class BannerConfig {
    /** Indicator dots centred at the bottom. */
    public static final int CENTER = 6;
}

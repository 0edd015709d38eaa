/*
 * Shared style values for screens: colours packed as ARGB ints and plain integer heights and font
 * sizes, all public static and non-final, so any caller can reassign them at runtime.
 */
package com.hh.rnhealthhub.common;

import android.graphics.Color;

/**
 * This Class contain all colors and other style for separate screens in app
 */
public class OldCleanStyleSheet {
    /**
     * Colours are built once at class load; argb takes alpha first, so 255 gives a fully opaque
     * colour.
     */
    public static int BRAND_COLOR =  Color.argb(255, 246, 66, 139);
    public static int SECONDARY_COLOR = Color.argb(255, 153, 51, 153);
    public static int NOTIFICATION_BG_COLOR = Color.argb(255, 82, 82, 82);
    public static int NOTIFICATION_BORDER_COLOR = Color.argb(255, 102, 102, 102);
    /**
     * parseColor reads the eight-digit form as #AARRGGBB, so the leading ff also makes these
     * opaque.
     */
    public static int BACKGROUND_COLOR = Color.parseColor("#ffefefef");
    public static int DEFAULT_PRESSED_BACKGROUND_COLOR = Color.parseColor("#ffdfdfdf");
    public static int TOPBAR_FG_COLOR = Color.parseColor("#ff000000");
    public static int PRIMARY_HEADER_FG_COLOR = Color.parseColor("#ff999999");
    public static int SECONDARY_COLOR_FG_COLOR = Color.parseColor("#ff333333");
    public static int TERTIARY_COLOR_FG_COLOR = Color.parseColor("#ff555555");
    public static int SEP_COLOR_1 = Color.parseColor("#ffC2C2C2");
    public static int SEP_COLOR_2 = Color.WHITE;

    public static int TOPBAR_HEIGHT = 60;
    public static int PRIMARY_HEADER_HEIGHT = 45;
    public static int SECONDARY_COLOR_HEIGHT = 40;
    public static int APP_PROGRESS_BAR_SIZE = 50;

    public static int TOPBAR_FONT_SIZE = 26;
    public static int PRIMARY_HEADER_FONT_SIZE = 19;
    public static int SECONDARY_COLOR_FONT_SIZE = 14;


}

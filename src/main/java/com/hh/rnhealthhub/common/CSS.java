/*
 * Holds app-wide colors, font sizes, frame heights and animation durations as public static ints
 * that any class may read or reassign at runtime. Color.argb packs each color from alpha, red,
 * green and blue bytes. Every color is fully opaque except TEST_BACKGROUND_COLOR.
 */
package com.hh.rnhealthhub.common;

import android.graphics.Color;

public class CSS {

	public static int BACKGROUND_COLOR = Color.argb(0xFF, 0xED, 0xEE, 0xF3);
	/**
	 * Has the same channel values as SEP_COLOR_GRAY, so the two currently render identically.
	 */
	public static int BACKGROUND_PRESSED_COLOR = Color.argb(0xFF, 0xE7, 0xE7, 0xE8);
	/**
	 * Alpha 0x55 is 85 of 255, about one third opacity, so whatever is behind it shows through.
	 */
	public static int TEST_BACKGROUND_COLOR = Color.argb(0x55, 0xFA, 0x00, 0x00);

	// Brand Colors
	public static int BRAND_COLOR_RED = Color.argb(0xFF, 0xDD, 0x76, 0x61);
	public static int BRAND_COLOR_RED_LIGHT = Color.argb(0xFF, 0xF5, 0xDB, 0xCF);
	public static int BRAND_COLOR_GREEN = Color.argb(0xFF, 0x9F, 0xAD, 0x80);
	public static int BRAND_COLOR_GREEN_LIGHT = Color.argb(0xFF, 0xB7, 0xC6, 0x93);
	public static int BRAND_COLOR_GREEN_DARK = Color.argb(0xFF, 0x79, 0x88, 0x5E);
	public static int BRAND_COLOR_GREEN_LIGHTEST = Color.argb(0xFF, 0xEB, 0xF0, 0xE0);
	public static int BRAND_COLOR_BLUE = Color.argb(0xFF, 0x5E, 0x83, 0xB9);

	// Foreground Colors
	public static int FG_COLOR_GRAY_LIGHTEST = Color.argb(0xFF, 0xC8, 0xC8, 0xC8);
	public static int FG_COLOR_GRAY_LIGHTER = Color.argb(0xFF, 0xB5, 0xB5, 0xB5);
	public static int FG_COLOR_GRAY_LIGHT = Color.argb(0xFF, 0x83, 0x83, 0x83);
	public static int FG_COLOR_GRAY = Color.argb(0xFF, 0x69, 0x69, 0x69);
	public static int FG_COLOR_DARK_GRAY = Color.argb(0xFF, 0x42, 0x42, 0x42);

	// Separator Colors
	public static int SEP_COLOR_GRAY = Color.argb(0xFF, 0xE7, 0xE7, 0xE8);
	public static int SEP_COLOR_GRAY_LIGHT = Color.argb(0xFF, 0xF1, 0xF1, 0xF2);

	// Status Colors
	public static int ERROR_FG_COLOR = Color.argb(0xFF, 0xBA, 0x0A, 0x0D);

	// Frame Heights
	public static int VIEW_HEIGHT = -999;
	public static int HEADER_HEIGHT = -999;

	// Sizes
	public static int FONT_SIZE_BIG_HEADER = 44;
	/**
	 * Sizes step down from FONT_SIZE_BIG_HEADER at 44 to FONT_SIZE5 at 12; their unit depends on
	 * how callers apply them.
	 */
	public static int FONT_SIZE1 = 28;
	public static int FONT_SIZE2 = 21;
	public static int FONT_SIZE3 = 17;
	public static int FONT_SIZE4 = 15;
	public static int FONT_SIZE5 = 12;

	// Animation Duration
	public static int ANIMATION_DURATION_SHORT = 200;
	public static int ANIMATION_DURATION_MEDIUM = 300;
	public static int ANIMATION_DURATION_LONG = 500;
	public static int ANIMATION_DURATION_EXTRA_LONG = 1000;
}

/*
 * Lists image filter modes, each tied to a string resource for its label.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import com.hh.rnhealthhub.R;

import java.util.Arrays;
import java.util.List;

public enum FilterType {

    Original(R.string.original),
    Invert(R.string.invert),
    GrayScale(R.string.gray_scale),
    BW(R.string.black_and_white),
    Gamma(R.string.gamma),
    Sepia(R.string.sepia),
    Contrast(R.string.contrast),
    Hue(R.string.hue),
    Brightness(R.string.brightness),
    Sharpness(R.string.sharpness),
    Exposure(R.string.exposure),
    Transform(R.string.transform),
    Flip(R.string.flip);

    int stringId;

    FilterType(int id) {
        this.stringId = id;
    }

    /**
     * Returns a fixed-size list of eight of the thirteen modes, with Original last; Hue,
     * Sharpness, Exposure, Transform and Flip are left out.
     */
    public static List<FilterType> getList() {
        return Arrays.asList(Invert, GrayScale, BW, Gamma, Sepia, Contrast, Brightness, Original);
    }

    public int getStringId() {
        return stringId;
    }

    /**
     * Yields the constant's name, not its label; getStringId gives the resource for text shown to
     * users.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}

/*
 * Lists the image filters and edit modes, each tied to a string resource for its label. getList
 * returns a fixed-size list of eight of them in display order, with Original last; Hue, Sharpness,
 * Exposure, Transform and Flip are not in it. toString returns the constant name, not the label.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter;

import com.hh.rnhealthhub.R;

import java.util.Arrays;
import java.util.List;

public enum FilterType{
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

    int stringResId;

    FilterType(int stringResId){
        this.stringResId = stringResId;
    }

    public static List<FilterType> getList(){
        return Arrays.asList(Invert,
                GrayScale,
                BW,
                Gamma,
                Sepia,
                Contrast,
                Brightness,
                Original
        );
    }

    public int getStringId(){
        return stringResId;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}

/*
 * Holds the edits saved for one image (brightness, rotation angle and scale, colour filter), which
 * DocsItemViewHolder reapplies after loading a thumbnail. The float fields use Integer.MIN_VALUE
 * to mean "not set", and a null filterType means no filter, so readers must compare against that
 * value before applying anything.
 */
package com.hh.rnhealthhub.features.self_digitization.photo_filter;

import com.hh.rnhealthhub.features.self_digitization.DigitizationUtils;

public class FilterAppliedModel {

    /**
     * The Integer.MIN_VALUE sentinel is widened to float; readers compare against the same
     * constant, so the check still matches.
     */
    private float brightnessProgress = Integer.MIN_VALUE;

    private float rotationAngle = Integer.MIN_VALUE;

    private float rotationScale = Integer.MIN_VALUE;

    private DigitizationUtils.ImageFilter filterType = null;

    public float getBrightnessProgress() {
        return brightnessProgress;
    }

    public DigitizationUtils.ImageFilter getFilterType() {
        return filterType;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public float getRotationScale() {
        return rotationScale;
    }

    /**
     * Clears angle and scale together; the holder applies a rotation only when both are set.
     */
    public void resetRotationAngle(){
        rotationAngle = Integer.MIN_VALUE;
        rotationScale = Integer.MIN_VALUE;
    }

    public void setBrightnessProgress(float brightnessProgress) {
        this.brightnessProgress = brightnessProgress;
    }

    public void setFilterType(DigitizationUtils.ImageFilter filterType) {
        this.filterType = filterType;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setRotationScale(float rotationScale) {
        this.rotationScale = rotationScale;
    }
}

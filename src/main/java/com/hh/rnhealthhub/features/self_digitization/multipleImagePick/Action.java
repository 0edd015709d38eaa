/*
 * String constants naming the single-pick and multiple-pick actions for image picking.
 */
package com.hh.rnhealthhub.features.self_digitization.multipleImagePick;

/**
 * Action type Constants definition
 *
 */
public class Action {
    public final static String ACTION_MULTIPLE_PICK = "multipleImagePick.ACTION_MULTIPLE_PICK";
    public final static String ACTION_PICK = "multipleImagePick.ACTION_PICK";
}

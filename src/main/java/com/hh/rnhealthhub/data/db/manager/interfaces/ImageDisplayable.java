package com.hh.rnhealthhub.data.db.manager.interfaces;

/**
 * Implemented by items that can be shown as an image taken from a file path.
 */
public interface ImageDisplayable {
    /**
     * This method will return the image
     * @return image path
     */
    String getDisplayableImagePath();
}

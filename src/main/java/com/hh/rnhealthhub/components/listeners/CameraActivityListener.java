package com.hh.rnhealthhub.components.listeners;

/**
 * Interface for camera lib to pass the path of the captured image.
 *
 */
public interface CameraActivityListener {
    /**
     * The captured picture is available.
     *
     * @param picturePath The path to the image on the device.
     */
    void pictureTaken(String picturePath);
}

package com.hh.rnhealthhub.components.listeners;

/**
 * A listener interested in handling a decision making an animation do its thing or not.
 */
public interface PopupListener {

    /**
     * Gets a decision if a pop-up screen should be hidden or not.
     *
     * @return true if the screen should be hidden, false otherwise.
     */
    boolean shouldHidePopup();
}

package com.hh.rnhealthhub.components.listeners;

/**
 * Contains methods that are called when the user selects the next
 * or previous button indicating transition to the next
 * or previous view.
 */
public interface ButtonPanelListener {

    /**
     * Called when the user indicates movement to the next view.
     */
    void setNextClicked();

    /**
     * Called when the user indicates movement to the previous view.
     */
    void setPrevClicked();
}

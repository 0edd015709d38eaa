package com.hh.rnhealthhub.components.listeners;

/**
 * Defines methods required to implemented by
 * class interested to handle click events from
 * a number panel.
 */
public interface NumberPanelListener {
    /**
     * Called when a number is touched on the number panel.
     *
     * @param number The number pressed on the number panel.
     */
    void numberTyped(int number);

    /**
     * Called when the user indicates movement to the next view.
     */
    void setNextClicked();

    /**
     * Called when the user indicates movement to the previous view.
     */
    void setPrevClicked();
}

package com.hh.rnhealthhub.components.listeners;

import android.view.View;

/**
 * Listener to handle actions perform from an 'ActionArea'.
 *
 */
public interface ActionButtonListener {

    /**
     * Trigger from the complete action button on an action area.
     * @param topView The view that the click occurred on.
     * @param actionName The name of the button the click came from.
     */
    void buttonClicked(View topView, String actionName);
}

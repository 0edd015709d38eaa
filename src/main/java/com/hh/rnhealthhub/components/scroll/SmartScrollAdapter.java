package com.hh.rnhealthhub.components.scroll;

import android.view.View;

/**
 * Interface used by smart scroll to populate data and create viewable components.
 */
public interface SmartScrollAdapter {

    /**
     * Allows users of the adapter to provide the controller with a view.
     *
     * @param item The item to build the view for.
     * @return A new view which will be displayed inside the generic component.
     */
    View getView(Object item);
}

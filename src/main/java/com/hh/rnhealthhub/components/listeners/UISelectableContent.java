package com.hh.rnhealthhub.components.listeners;

import java.util.List;

/**
 * Allows calling components to put the viewable component in selectable mode which can
 * be used to track entities selected by a user.
 */
public interface UISelectableContent {

    /**
     * Call to allow a component to change the viewable state to selectable or
     * non_selectable.
     *
     * @param allowSelection Changes the state to selectable when true to non_selectable when false.
     */
    void setSelectableState(boolean allowSelection);


    /**
     * Allows the selectable state to be changed based on the currently changed
     * value. This allows operation to occur where the view does not know
     * what the last value was being set.
     */
    void updateSelectableState(boolean changeState);

    /**
     * Provides a list of entities marked as selected.
     *
     * @return the list of selected entities.
     */
    List getSelectedEntities();

    /**
     * Provides a callback used to notify a collaborator that the selectable state has been changed.
     *
     * @param selectionListener A listener interested in intercepting any events that occur.
     */
    void setSelectionListener(UISelectionListener selectionListener);
}

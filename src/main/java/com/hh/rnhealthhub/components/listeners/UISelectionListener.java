package com.hh.rnhealthhub.components.listeners;

/**
 * A listener used to notify a collaborator that a selection has been done.
 */
public interface UISelectionListener {

    /**
     * Allows interested parties to know that the selection has changed and the
     * number of items currently selected.
     *
     * @param numberOfSelectedItems The number of items selected.
     */
    void selectionStateChanged(int numberOfSelectedItems);
}

package com.hh.rnhealthhub.components.listeners;

import android.view.View;

/**
 * Notifies listeners that a view is being deleted.
 */
public interface UIRequestDeleteListener {

    /**
     * Collaborators request a delete and include themselves as the caller.
     *
     * @param deletingView The collaborator that needs to be deleted from the hierarchy.
     */
    void requestDelete(View deletingView);
}

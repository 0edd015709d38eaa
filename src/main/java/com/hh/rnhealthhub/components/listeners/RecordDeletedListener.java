package com.hh.rnhealthhub.components.listeners;

import android.view.View;

/**
 * As you have UI components that are representing data on the device, it is likely that in some instances
 * the user may delete a record from the device. These different record types will be wrapped in their respective
 * wrappers, but have a similar interface for the purpose of reattaching to delete replacing themselves with empty views.
 * When a user deletes a record from the data an on-demand wrapper of that record may exist in its respective view. This interface
 * defines what external hooks must exist such in order to allow interested collaborations to be notified in the event that a
 * wrapped record must be replaced with an empty view.
 */
public interface RecordDeletedListener {

    /**
     * @param entity Instance of the record being deleted from the device.
     * @param view   The instance of the record to be replaced with an empty view.
     */
    void recordDeleted(Object entity, View view);
}

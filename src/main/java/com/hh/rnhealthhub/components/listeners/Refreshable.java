package com.hh.rnhealthhub.components.listeners;

/**
 * Allows implementing class to support refresh calls.
 */
public interface Refreshable {

    /**
     * Calls to allow refreshing of implementing component.
     */
    void refresh();
}

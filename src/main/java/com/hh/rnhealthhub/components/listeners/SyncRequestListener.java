package com.hh.rnhealthhub.components.listeners;

/**
 * A listener used to notify an application when a requested sync has been performed.
 */
public interface SyncRequestListener {

    /**
     * Performed successfully.
     * Will also be called for sync requests with all up to date records.
     * i.e. locally managed fields would not have changed.
     */
    void syncPerformedSuccessfully();

    /**
     * An error occured.
     *
     * @param message A message describing the error.
     */
    void errorWhileSync(String message);

    /**
     * Device was registered successfully.
     */
    void deviceRegisteredSuccessfully();

    /**
     * Device was unregistered successfully.
     */
    void deviceUnregisteredSuccessfully();
}

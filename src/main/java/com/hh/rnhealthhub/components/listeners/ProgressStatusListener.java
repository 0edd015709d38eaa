package com.hh.rnhealthhub.components.listeners;

/**
 * Generic listener interface that can be used to notify
 * consumers of the progress of processes.
 */
public interface ProgressStatusListener {

    /**
     * This can be used to communicate an amount of work that has been done with invoked method.
     *
     * @param completed Amount of work completed.
     * @param total     Total amount of the work.
     * @param message   A message that can be reported based on the caller.
     */
    void updateProgress(long completed, long total, String message);

    /**
     * processing completed.
     *
     * @param message a non-empty message if caller wishes to. Needs to be handled based on the
     *                code initiating the process.
     */
    void processCompleted(String message);


    /**
     * Indicates to consumers of the listener that the processing failed for some reason.
     *
     * @param reason A non-empty reason for the failure if necessary. This needs to be handled
     *               based on the code initiating the process.
     */
    void processFailed(String reason);
}

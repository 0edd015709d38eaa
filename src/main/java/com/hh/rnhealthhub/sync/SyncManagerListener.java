/*
 * Callback that SyncManager invokes through finishSync when a sync round ends.
 */
package com.hh.rnhealthhub.sync;

public interface SyncManagerListener {
    public void processFinished();
}

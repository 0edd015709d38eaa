/*
 * Callback that receives a record name when a save button is clicked.
 */
package com.hh.rnhealthhub.features.sharedrecords;

public interface SaveClickListener {
    public void saveBtnClicked(String recordName);
}

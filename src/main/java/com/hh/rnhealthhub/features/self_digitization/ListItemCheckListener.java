/*
 * Callback reporting the position of a list item that was checked.
 */
package com.hh.rnhealthhub.features.self_digitization;

public interface ListItemCheckListener {
    void onListItemCheck(int pos);
}

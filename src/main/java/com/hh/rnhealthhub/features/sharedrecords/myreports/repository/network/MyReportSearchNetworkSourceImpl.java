/*
 * Empty injectable implementation of the search network source; it holds no state and makes no
 * calls.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network;

import javax.inject.Inject;

public class MyReportSearchNetworkSourceImpl implements MyReportSearchNetworkSource {

    @Inject
    public MyReportSearchNetworkSourceImpl() {
    }
}

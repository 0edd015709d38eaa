/*
 * Empty injectable implementation of the report detail network source; it holds no state and makes
 * no calls.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network;

import javax.inject.Inject;

public class ReportDetailNetworkSourceImpl implements ReportDetailNetworkSource {

    @Inject
    public ReportDetailNetworkSourceImpl() {
    }
}

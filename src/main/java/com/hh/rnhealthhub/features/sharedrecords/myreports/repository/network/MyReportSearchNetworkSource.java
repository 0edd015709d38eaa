package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network;

/**
 * Network side of the My Reports search. Search runs on the local database only, so it asks the
 * server nothing.
 */
public interface MyReportSearchNetworkSource {
}

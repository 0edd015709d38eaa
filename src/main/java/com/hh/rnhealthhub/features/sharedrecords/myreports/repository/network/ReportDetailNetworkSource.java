package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.network;

/**
 * Network side of the report detail screen. Its one server call, the unshare, goes through RecordWS,
 * so nothing is declared here.
 */
public interface ReportDetailNetworkSource {
}

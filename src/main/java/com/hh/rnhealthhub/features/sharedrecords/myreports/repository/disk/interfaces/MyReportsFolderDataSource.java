package com.hh.rnhealthhub.features.sharedrecords.myreports.repository.disk.interfaces;

/**
 * My-report folder source that RoomDatabaseManager implements. Every method RoomDatabaseManager
 * marks as an override is declared by one of its other data-source interfaces, so this type adds
 * no member of its own.
 */
public interface MyReportsFolderDataSource {
}

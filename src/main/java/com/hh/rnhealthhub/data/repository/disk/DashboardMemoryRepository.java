/*
 * Marker interface with no members, implemented by DashboardMemoryRepositoryImpl.
 */
package com.hh.rnhealthhub.data.repository.disk;

public interface DashboardMemoryRepository {
}

/*
 * Empty implementation of DashboardMemoryRepository that adds no state or behaviour.
 */
package com.hh.rnhealthhub.data.repository.disk;

public class DashboardMemoryRepositoryImpl implements DashboardMemoryRepository {
}

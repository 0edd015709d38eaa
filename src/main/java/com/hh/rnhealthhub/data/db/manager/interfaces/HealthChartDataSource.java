/*
 * Contract for saving, listing, deleting and fetching the latest HealthChartModel values for a
 * health parameter id.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.features.sharedrecords.HealthChartModel;

import java.util.List;

public interface HealthChartDataSource {

    void saveHealthChartValues(HealthChartModel model);
    /**
     * Takes a boxed Integer, while the other methods take int.
     */
    List<HealthChartModel> getHealthChartValues(Integer parameterId);
    void deleteHealthChartValues(int parameterId);
    HealthChartModel getLatestLastUpdateParameter(int parameterId);
}

/*
 * Contract for stored health parameter values, with saving, lookup, deletion, restore from an
 * encrypted body and tracking of read and unread values.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;

import java.util.Date;
import java.util.List;

public interface HealthParametersDataSource {
    List<HealthParameterValueBo> getAllHealthParameterValues();

    /**
     * This overload builds the value from its raw fields, and the next one saves a
     * HealthParameterValueBo the caller has already built.
     */
    void saveHealthParameter(Date measuredAt, int healthParameterId, double value, int unitId);

    void saveHealthParameter(HealthParameterValueBo bo);

    HealthParameterValueBo getEntryByReferenceId(int referenceId);

    void delete(HealthParameterValueBo existingItem);

    void deleteAllHealthParameters();

    void restoreVitalParameters(String encryptedBody);

    List<Integer> getReadHealthParameterReferenceIds();

    List<HealthParameterValueBo> getHealthValues(int parameterId);

    HealthParameterValueBo getLatestParameter(int parameterId);

    /**
     * Returns unread reference ids in the form that updateViewStatusIds accepts, so the two can be
     * chained to mark those values as viewed.
     */
    List<Integer> getUnreadRefIds(int referenceId);

    void updateViewStatusIds(List<Integer> unreadIds);

    /**
     * Takes an int array of ids and returns one combined unread count.
     */
    int getHealthParametersGroupUnreadCount(int[] intList);
}

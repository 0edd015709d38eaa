/*
 * Room data-access object for the HEALTH_PARAMETER_VALUES table, whose queries select rows by
 * parameter id, reference id, view-status id and ADDED_AT time. Writes replace rows on conflict.
 * Reads return either the newest row or rows ordered newest first. The reference-id queries filter
 * by a caller-supplied view status, and the ids they return can be passed to updateViewStatusIds.
 * Room generates the body of every abstract method.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Ignore;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hh.rnhealthhub.data.bo.HealthParameterValueBo;

import java.util.List;

@Dao
public abstract class HealthParametersDao {

    @Delete
    public abstract void delete(@NonNull final HealthParameterValueBo entry);

    /**
     * With REPLACE, a row whose key already exists is deleted and this entry inserted, so this
     * also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveHealthParameter(@NonNull final HealthParameterValueBo entry);

    @Query("DELETE FROM HEALTH_PARAMETER_VALUES")
    abstract public void deleteAllHealthParameters();

    /**
     * Descending ADDED_AT with LIMIT 1 gives the most recent value, and Room returns null when the
     * parameter has no rows.
     */
    @Query("SELECT * FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID = :parameterId ORDER BY ADDED_AT DESC LIMIT 1")
    public abstract HealthParameterValueBo getLatestParameter(final int parameterId);

    @Query("SELECT * FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID = :parameterId ORDER BY ADDED_AT DESC ")
    public abstract List<HealthParameterValueBo> getValues(final int parameterId);

    @Query("SELECT * FROM HEALTH_PARAMETER_VALUES")
    public abstract List<HealthParameterValueBo> getAllHealthParameterValues();

    @Query("SELECT REFERENCE_ID FROM HEALTH_PARAMETER_VALUES WHERE VIEW_STATUS_ID = :viewId")
    public abstract List<Integer> getHealthParameterIds(final int viewId);

    /**
     * Room expands the array into one bind argument per element, so the count spans several
     * parameters at once.
     */
    @Query("SELECT COUNT(*) FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID IN (:ids) AND VIEW_STATUS_ID = :viewedStatus")
    public abstract int getHealthParametersGroupUnreadCount(final int[] ids,final int viewedStatus);

    @Query("SELECT REFERENCE_ID FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID = :parameterId AND VIEW_STATUS_ID = :viewed")
    public abstract List<Integer> getUnreadReferenceIds(final int parameterId ,final int viewed);

    /**
     * Like the overload above, but matches rows of either parameter id.
     */
    @Query("SELECT REFERENCE_ID FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID in(:systolicID,:diastolicId) AND VIEW_STATUS_ID = :viewed")
    public abstract List<Integer> getUnreadReferenceIds(final int systolicID,final int diastolicId ,final int viewed);

    @Ignore
    @Query("SELECT * FROM HEALTH_PARAMETER_VALUES WHERE PARAMETER_ID in(:systolic,:diastolic) ORDER BY  ADDED_AT DESC")
    public abstract List<HealthParameterValueBo> getBloodPressureValues(final int systolic, final int diastolic);

    /**
     * Ids with no matching REFERENCE_ID are ignored, because the UPDATE simply matches no rows for
     * them.
     */
    @Query("UPDATE HEALTH_PARAMETER_VALUES SET VIEW_STATUS_ID = :status WHERE REFERENCE_ID IN (:ids)")
    public abstract void updateViewStatusIds(final int status,final int[] ids);

    @Query("SELECT * FROM HEALTH_PARAMETER_VALUES WHERE REFERENCE_ID = :refId")
    public abstract HealthParameterValueBo getEntryByReferenceId(int refId);

    /**
     * Both keys must match, so other parameters stored under the same reference id are kept.
     */
    @Query("DELETE FROM HEALTH_PARAMETER_VALUES WHERE REFERENCE_ID = :refId AND PARAMETER_ID = :paramId")
    public abstract void deleteHealthValues(int refId, int paramId);
}

/*
 * Declares Room insert and query methods for HealthTipBo rows in the health_tips table; Room
 * supplies the implementation.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.data.bo.HealthTipBo;

import java.util.List;

/**
 * Room DAO for the health_tips table.
 */
@Dao
public abstract class HealthTipDao {

    @Insert
    public abstract long insertTip(HealthTipBo record);

    @Insert
    public abstract void insertTips(List<HealthTipBo> records);

    /**
     * Room expands :ids into one placeholder per array element.
     */
    @Query("SELECT * FROM health_tips where health_tip_id in (:ids)")
    public abstract List<HealthTipBo> getTipsById(Long[] ids);

    @Query("SELECT * FROM health_tips where health_tip_id = :id")
    public abstract HealthTipBo getTipById(Long id);

    @Query("SELECT COUNT(health_tip_id) FROM health_tips")
    public abstract Integer getAllHealthTipCount();

    /**
     * Runs whatever SQL the caller builds, so its columns must map onto HealthTipBo.
     */
    @RawQuery
    public abstract List<HealthTipBo> getHealthTips(SupportSQLiteQuery query);
}

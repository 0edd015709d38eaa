/*
 * Stores cities the user has searched, by search type and access time. Inserts replace a
 * conflicting row. Reads return either the three most recently accessed cities of a type or one
 * city matched by coordinates or id.
 */
package com.hh.rnhealthhub.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.data.bo.RecentCityBo;

import java.util.List;

@Dao
public abstract class RecentCityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCity(RecentCityBo recentCity);

    /**
     * A row matches on exact coordinates, or on cityid when cityid differs from default_city_id;
     * with a single value, NOT IN acts as not-equal.
     */
    @Query("SELECT * FROM recent_city where ((LAT = :lat AND LNG = :lng) OR (CITY_ID NOT IN (:default_city_id) AND CITY_ID = :cityid)) AND SEARCH_TYPE = :type")
    public abstract RecentCityBo getCity(double lat, double lng, int default_city_id, int cityid, String type);

    @Query("SELECT * FROM recent_city WHERE SEARCH_TYPE = :type ORDER BY ACCESSED_AT DESC LIMIT 3")
    public abstract List<RecentCityBo> getRecentCity(String type);

    @RawQuery
    public abstract RecentCityBo getCity(SupportSQLiteQuery query);
}

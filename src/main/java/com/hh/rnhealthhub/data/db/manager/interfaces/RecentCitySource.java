/*
 * Declares storage for recently used cities: insert one, list by city name, or find one by a
 * prebuilt SupportSQLiteQuery or by an existing RecentCityBo.
 */
package com.hh.rnhealthhub.data.db.manager.interfaces;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.hh.rnhealthhub.data.bo.RecentCityBo;

import java.util.List;

public interface RecentCitySource {

    void insertRecentCity(RecentCityBo city);

    List<RecentCityBo> getRecentCity(String cityName);

    RecentCityBo getCity(SupportSQLiteQuery query);

    RecentCityBo getCity(RecentCityBo city);
}

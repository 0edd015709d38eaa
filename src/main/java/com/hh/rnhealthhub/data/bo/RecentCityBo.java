/*
 * Maps one row of the recent_city table: a place the user looked up. It stores the place's city,
 * state, country and sublocality text, a search type, coordinates, a city id and an access time.
 * The class is a plain holder with defaults and no logic.
 */
package com.hh.rnhealthhub.data.bo;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName  = "recent_city")
public class RecentCityBo extends BaseBo {

	@ColumnInfo(name="CITY")
	@Nullable
	private String city;

	@ColumnInfo(name="STATE")
	@Nullable
	private String state;

	@ColumnInfo(name="COUNTRY")
	@Nullable
	private String country;

	@ColumnInfo(name="SUBLOCALITY")
	@Nullable
	private String sublocality;

	/**
	 * The field type is persisted under the column name SEARCH_TYPE.
	 */
	@ColumnInfo(name="SEARCH_TYPE")
	private String type;

	/**
	 * Both coordinates are primitive doubles that start at -1 rather than 0. A row saved without
	 * calling setLat or setLng therefore stores -1 in LAT and LNG.
	 */
	@ColumnInfo(name="LAT")
	private double lat = -1;

	@ColumnInfo(name="LNG")
	private double lng = -1;

	/**
	 * cityId is a primitive int, so it can never hold null despite the annotation. It reads 0
	 * until setCityId is called.
	 */
	@ColumnInfo(name="CITY_ID")
	@Nullable
	private int cityId;

	/**
	 * The access time is 0 until setAccessedAt is called, so a row saved without it stores 0.
	 */
	@ColumnInfo(name = "ACCESSED_AT")
	private long accessedAt = 0L;

	//----------------------- getters/ setters----------------------------------------------------//
	public long getAccessedAt() {
		return accessedAt;
	}

	public String getCity() {
		return city;
	}

	public int getCityId() {
		return cityId;
	}

	public String getCountry() {
		return country;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public String getState() {
		return state;
	}

	public String getSublocality() {
		return sublocality;
	}

	public String getType() {
		return type;
	}

	public void setAccessedAt(long accessedAt) {
		this.accessedAt = accessedAt;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setSublocality(String sublocality) {
		this.sublocality = sublocality;
	}

	public void setType(String type) {
		this.type = type;
	}
}

/*
 * Room entity for one row of COUNTRY_DATA, holding a country's name, numeric dial code, that
 * code's prefixed string form, ISO value and priority list type; the id column comes from BaseBo.
 */
package com.hh.rnhealthhub.countryselection.data.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.hh.rnhealthhub.data.bo.BaseBo;

@Entity(tableName = "COUNTRY_DATA")
public class CountryDataBo extends BaseBo {

    /**
     * Values intended for priorityType; the constructor accepts any int, so nothing limits the
     * column to these two.
     */
    public static int NORMAL_PRIORITY = 1;
    public static int NORMAL_PRIORITY_COUNTRY = 2;

    public @ColumnInfo(name = "COUNTRY_NAME") String countryName;
    public @ColumnInfo(name = "COUNTRY_CODE") int countryCode;
    public @ColumnInfo(name = "COUNTRY_CODE_STRING") String countryCodeString;
    public @ColumnInfo(name = "COUNTRY_ISO") String countryISO;
    public @ColumnInfo(name = "PRIORITY_LIST_TYPE") int priorityType;

    public CountryDataBo() { }

    /**
     * Derives countryCodeString from code, e.g. code 91 gives "+91"; the no-argument constructor
     * leaves every field at its default.
     */
    public CountryDataBo(String name, int code, String iso, int type){
        priorityType = type;
        countryName = name;
        countryCode = code;
        countryISO = iso;
        countryCodeString = "+" + code;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getCountryCodeString() {
        return countryCodeString;
    }

    public String getCountryISO() {
        return countryISO;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getPriorityType() {
        return priorityType;
    }

    /**
     * Changes only the numeric code; countryCodeString keeps its old value until
     * setCountryCodeString is called.
     */
    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryCodeString(String countryCodeString) {
        this.countryCodeString = countryCodeString;
    }

    public void setCountryISO(String countryISO) {
        this.countryISO = countryISO;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setPriorityType(int priorityType) {
        this.priorityType = priorityType;
    }
}

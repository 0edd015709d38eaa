package com.hh.rnhealthhub.countryselection.data.bo;

import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;

/**
 * Holds country data in a bo which is used to insert data into a database
 */
public class CountryData {
    // Country priority values.
    public static int NORMAL_PRIORITY = 1;

    public static int NORMAL_PRIORITY_COUNTRY = 2;

    // Country name.
    public String countryName;
    // Numeric country calling code.
    public int countryCode;
    // Country ISO code.
    public String countryISO;
    // Country calling code as a string, prefixed with "+".
    public String countryCodeString;
    // Priority of the country entry.
    public int priority;

    /**
     * Leaves strings null and countryCode and priority at 0. A priority of 0 matches neither
     * NORMAL_PRIORITY (1) nor NORMAL_PRIORITY_COUNTRY (2).
     */
    public CountryData() {
    }

    /**
     * countryCodeString is derived from countryCode here, e.g. 44 gives "+44". Later setters do
     * not keep the two fields in step.
     */
    public CountryData(String countryName, int countryCode, String countryISO, int priority) {
        this.priority = priority;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.countryISO = countryISO;
        this.countryCodeString = "+" + countryCode;
    }

    /**
     * Copy the data from a bo and apply it to the object. This does not check that the set
     * params are not null.
     */
    public void copyData(final CountryDataBo countryDataBo) {
        // A null bo leaves every field of this object unchanged.
        if (countryDataBo != null) {
            setCountryCode(countryDataBo.getCountryCode());
            setCountryCodeString(countryDataBo.getCountryCodeString());
            setCountryISO(countryDataBo.getCountryISO());
            setCountryName(countryDataBo.getCountryName());
            // The bo's priority type becomes this object's priority.
            setDataPriority(countryDataBo.getPriorityType());
        }
    }

    /*
    * This Bo can be directly used for inserting the data in the DB
    * */
    public CountryDataBo getCountryBoWithNormalPriority() {
        // The result always carries NORMAL_PRIORITY, whatever priority this object holds.
        CountryDataBo countryDataBo = new CountryDataBo();
        countryDataBo.setCountryCode(getCountryCode());
        countryDataBo.setCountryCodeString(getCountryCodeString());
        countryDataBo.setCountryISO(getCountryISO());
        countryDataBo.setCountryName(getCountryName());
        countryDataBo.setPriorityType(NORMAL_PRIORITY);
        return countryDataBo;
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

    public int getPriority() {
        return priority;
    }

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

    public void setDataPriority(int priority) {
        this.priority = priority;
    }
}

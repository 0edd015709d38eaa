package com.hh.rnhealthhub.countryselection.data.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;
import com.hh.rnhealthhub.utils.StringUtils;

import java.util.List;

/**
 * Dao class for Country
 */
@Dao
public abstract class CountryDao {

    /**
     * A country list based on their priority.
     *
     * @param priorityType priority value defined which is defined in country data bo.
     * @return list of country data.
     */
    @Query("SELECT * FROM COUNTRY_DATA WHERE PRIORITY_LIST_TYPE = :priorityType")
    public abstract List<CountryDataBo> getCountryListByPriority(int priorityType);

    /**
     * Country data based on the priority and the country name
     */
    @Query("SELECT * FROM COUNTRY_DATA WHERE COUNTRY_NAME = :countryName AND PRIORITY_LIST_TYPE=:normalPriority")
    public abstract CountryDataBo getCountryDataByCountryName(String countryName, int normalPriority);

    /**
     * Country data for a particular country based on the country iso.
     *
     * @param iso          ISO code of the country.
     * @param priorityType priority of the country entry.
     * @return the country data for the ISO code.
     */
    @Query("SELECT * FROM COUNTRY_DATA WHERE COUNTRY_ISO = :iso AND PRIORITY_LIST_TYPE=:priorityType")
    public abstract CountryDataBo getCountryCodeByISOName(String iso, int priorityType);

    //Country data based on the priority and the country name
    @Query("SELECT * FROM COUNTRY_DATA WHERE COUNTRY_NAME = :countryName AND PRIORITY_LIST_TYPE=:normalPriority")
    public abstract CountryDataBo getCountryCode(String countryName, int normalPriority);

    /**
     * Matches on the COUNTRY_ISO column, so regionCode must be a two-letter region code such as
     * US, not a numeric calling code.
     */
    @Query("SELECT * FROM COUNTRY_DATA WHERE COUNTRY_ISO = :regionCode AND PRIORITY_LIST_TYPE=:normalPriority")
    public abstract CountryDataBo getCountryCodeByCountryCode(String regionCode, int normalPriority);


    /**
     * Fetches the total number of stored country rows.
     *
     * @return total number of stored countries.
     */
    @Query("SELECT COUNT(*) FROM COUNTRY_DATA")
    public abstract int getTotalRowCount();

    /**
     * Insert a list of country data.
     *
     * @param countryDataBoList list of country data from {@link CountryDataBo}
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCountry(List<CountryDataBo> countryDataBoList);

    /**
     * Save the data in table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void saveCountryListInDB(final List<CountryDataBo> countryBoList) {
        // A null or empty list returns without calling insertCountry, so no transaction is opened.
        // Rows with a conflicting key replace the stored ones.
        if (countryBoList != null && !countryBoList.isEmpty()) {
            insertCountry(countryBoList);
        }
    }

    /**
     * Insert a country data.
     *
     * @param countryDataBo country data from {@link CountryDataBo}
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCountry(CountryDataBo countryDataBo);

    /**
     * Fetch the country data by the country ISO code from the normal priority country list.
     *
     * @param countryISO Country Iso data from {@link CountryDataBo}
     * @return the stored ISO value of the matching country, or "91" if none is found.
     */
    public String getCountryCodeByISO(final String countryISO) {
        // Only rows in the NORMAL_PRIORITY_COUNTRY list are searched. The same ISO stored under
        // another priority is not found.
        final CountryDataBo countryCodeByISONameBo = getCountryCodeByISOName(countryISO,
                CountryDataBo.NORMAL_PRIORITY_COUNTRY);
        // A missing row and a row with an empty ISO both fall through to the fixed fallback.
        if (countryCodeByISONameBo != null && StringUtils.isNotEmpty(countryCodeByISONameBo.getCountryISO())) {
            return String.valueOf(countryCodeByISONameBo.getCountryCode());
        }
        // Callers always get a non-empty value here, so they cannot tell a lookup miss from a
        // match.
        return "91";
    }

    /**
     * Return country data from a country name.
     * It will fetch the data from country list.
     *
     * @param countryName      name of the country.
     * @param requiredPriority priority of the country entry.
     * @return A country data fetched from the database.
     */
    public CountryDataBo getCountryDataFromName(final String countryName, int requiredPriority) {
        // Delegates to the name query. A null name matches nothing, because SQL "=" never equals
        // NULL, so the result is null.
        return getCountryDataByCountryName(countryName, requiredPriority);
    }

    /**
     * Return country data from a country code.
     * It will fetch the country data based on the region code and priority.
     *
     * @param regionCode       2 letter country code example US.
     * @param requiredPriority priority of the country entry.
     * @return A country data fetched from the database.
     */
    public CountryDataBo getCountryDataFromCountryCode(final String regionCode, int requiredPriority) {
        // A lookup miss returns null rather than a default row.
        return getCountryCodeByCountryCode(regionCode, requiredPriority);
    }

    /**
     * Country code from a country name.
     *
     * @param countryName name of the country.
     * @param priority    priority of the country entry.
     * @return country code of the country.
     */
    public String getCountryCodeByName(String countryName, int priority) {
        // Runs the same name-and-priority query as getCountryDataByCountryName.
        CountryDataBo countryDataBo = getCountryCode(countryName, priority);
        if (countryDataBo != null) {
            // Yields the bare number with no "+" prefix, e.g. 44 gives "44", unlike
            // countryCodeString.
            return String.valueOf(countryDataBo.getCountryCode());
        }

        // An empty string marks "not found", so callers must check for emptiness rather than null.
        return "";
    }

}

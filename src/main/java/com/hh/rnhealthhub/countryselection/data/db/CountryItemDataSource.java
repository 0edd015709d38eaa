/*
 * Declares the country lookup contract: a bulk insert takes CountryDataBo rows, and the reads
 * return CountryData objects or code strings, filtered by a priority type, a name, a dial code or
 * an ISO value.
 */
package com.hh.rnhealthhub.countryselection.data.db;

import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;

import java.util.List;

public interface CountryItemDataSource {

    List<CountryData> getCountryListByPriority(int priorityCountryType);

    String getCountryCode(String name, int priorityType);

    String getCountryCodeByISO(String iso);

    CountryData getCountryDataFromCountryCode(String countryCode, int priorityType);

    CountryData getCountryDataFromName(String name, int priorityType);

    void insertCountryList(List<CountryDataBo> allCountryDataList);
}

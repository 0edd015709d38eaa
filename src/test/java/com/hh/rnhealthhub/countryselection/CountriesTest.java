package com.hh.rnhealthhub.countryselection;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountriesTest {

    /** Both country lists are seeded once; the India-first list starts with India. */
    @Test
    public void countriesSeededOnceAndListedByPriority() {
        Context context = ApplicationProvider.getApplicationContext();
        CountryDataUtil.insertIfDataNotExist(context);
        CountryDataUtil.insertIfDataNotExist(context);
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(context);

        int alphabetical = db.getCountryListByPriority(CountryDataBo.NORMAL_PRIORITY).size();
        assertEquals(2 * alphabetical, db.getTotalRowCount());
        assertEquals("Afghanistan", db.getCountryListByPriority(CountryDataBo.NORMAL_PRIORITY).get(0).getCountryName());
        assertEquals(CountryDataUtil.COUNTRY_INDIA,
                db.getCountryListByPriority(CountryDataBo.NORMAL_PRIORITY_COUNTRY).get(0).getCountryName());
        assertEquals("+81", db.getCountryDataFromName("Japan", CountryDataBo.NORMAL_PRIORITY).getCountryCodeString());
    }

    /** An ISO code gives the country's dialling code; an unknown one gives India's, 91. */
    @Test
    public void diallingCodeByIso() {
        Context context = ApplicationProvider.getApplicationContext();
        CountryDataUtil.insertIfDataNotExist(context);
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(context);

        assertEquals("44", db.getCountryCodeByISO("GB"));
        assertEquals("91", db.getCountryCodeByISO("ZZ"));
    }
}

/*
 * Covers the country data behind the country pickers. Three tests seed the country tables through
 * CountryDataUtil and query RoomDatabaseManager: seeding twice adds no rows, each list has its own
 * order, and ISO codes map to dialling codes. The last test drives the real picker on the
 * record-share screen's add-person dialog: it searches, picks a country and reads the form fields
 * back.
 */
package com.hh.rnhealthhub.countryselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.countryselection.data.bo.CountryData;
import com.hh.rnhealthhub.countryselection.data.models.CountryDataBo;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.features.sharedrecords.RecordShareActivity;
import com.hh.rnhealthhub.features.sharedrecords.Screens;
import com.hh.rnhealthhub.newActivity.fragments.ui.CountryListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CountriesTest {

    /** Both country lists are seeded once; the India-first list starts with India. */
    @Test
    public void countriesSeededOnceAndListedByPriority() {
        Context context = ApplicationProvider.getApplicationContext();
        CountryDataUtil.insertIfDataNotExist(context);
        // A second call must add nothing.
        CountryDataUtil.insertIfDataNotExist(context);
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(context);

        int alphabetical = db.getCountryListByPriority(CountryDataBo.NORMAL_PRIORITY).size();
        // The total is twice the alphabetical list, so the India-first list is the same size and
        // each list was stored once. Had the second call inserted again, the total would be four
        // times the list.
        assertEquals(2 * alphabetical, db.getTotalRowCount());
        assertEquals("Afghanistan", db.getCountryListByPriority(CountryDataBo.NORMAL_PRIORITY).get(0).getCountryName());
        // The India-first list has the same countries but starts with India.
        assertEquals(CountryDataUtil.COUNTRY_INDIA,
                db.getCountryListByPriority(CountryDataBo.NORMAL_PRIORITY_COUNTRY).get(0).getCountryName());
        // The code string comes back with a leading "+".
        assertEquals("+81", db.getCountryDataFromName("Japan", CountryDataBo.NORMAL_PRIORITY).getCountryCodeString());
    }

    /** A country taken from the India-first list gives a bo for the alphabetical (normal) list. */
    @Test
    public void boForTheNormalList() {
        CountryData japan = new CountryData("Japan", 81, "JP", CountryData.NORMAL_PRIORITY_COUNTRY);
        // Converting keeps the country but switches it to NORMAL_PRIORITY.
        assertEquals(CountryDataBo.NORMAL_PRIORITY, japan.getCountryBoWithNormalPriority().getPriorityType());
    }

    /** An ISO code gives the country's dialling code; an unknown one gives India's, 91. */
    @Test
    public void diallingCodeByIso() {
        Context context = ApplicationProvider.getApplicationContext();
        CountryDataUtil.insertIfDataNotExist(context);
        RoomDatabaseManager db = RoomDatabaseManager.getInstance(context);

        assertEquals("44", db.getCountryCodeByISO("GB"));
        // "ZZ" matches no country, so the India default, "91", is returned.
        assertEquals("91", db.getCountryCodeByISO("ZZ"));
    }

    /** On the share screen's "add person" form, the country picker's search narrows the list; picking fills the form's country and code. */
    @Test
    public void countryPickerSearchesAndFillsTheForm() {
        Screens.signedIn();
        RecordShareActivity share = Robolectric.buildActivity(RecordShareActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), RecordShareActivity.class)).setup().get();
        // The add menu item opens the dialog form that holds the country fields.
        shadowOf(share).clickMenuItem(R.id.action_record_add);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        form.findViewById(R.id.country_name).performClick();
        // Idle so the picker fragment, tagged "dialog", is committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CountryListFragment picker = (CountryListFragment) share.getSupportFragmentManager().findFragmentByTag("dialog");

        ((EditText) picker.getView().findViewById(R.id.inputSearch)).setText("japa");
        ListView list = picker.getView().findViewById(R.id.list);
        // The lower-case "japa" still matches "Japan", and only that one row.
        assertEquals(1, list.getAdapter().getCount());
        // Clicks the first row through the list, as a tap would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Idle so the pick reaches the form and the picker is dismissed.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Japan", ((EditText) form.findViewById(R.id.country_name)).getText().toString());
        assertEquals("+81", ((EditText) form.findViewById(R.id.country_code)).getText().toString());
        // Picking closes the picker.
        assertFalse(picker.isAdded());
    }
}

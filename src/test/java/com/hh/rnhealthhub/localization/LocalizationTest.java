package com.hh.rnhealthhub.localization;

import static com.hh.rnhealthhub.start.Screens.click;
import static com.hh.rnhealthhub.start.Screens.next;
import static com.hh.rnhealthhub.start.Screens.open;
import static com.hh.rnhealthhub.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.CoreJobs;
import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.dynamic.ui.exception.DataAlreadyUpdatedException;
import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePrefSettingsActivity;
import com.hh.rnhealthhub.localization.staticdata.ui.LanguagePreferenceActivity;
import com.hh.rnhealthhub.newActivity.activities.startup.StartUpActivity;
import com.hh.rnhealthhub.testing.FakeServer;
import com.hh.rnhealthhub.testing.Wait;
import com.hh.rnhealthhub.user.AuthDetails;

import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LocalizationTest {
    private final MainApplication app = ApplicationProvider.getApplicationContext();

    /** At start (attachBaseContext) the app takes the device's language when it supports it, and keeps the choice. */
    @Test
    @Config(qualifiers = "hi")
    public void startTakesTheDeviceLanguage() {
        assertEquals("hi", AuthDetails.getLanguagePreference(app));
        assertEquals("hi", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("आगे", app.getString(R.string.next));
    }

    /** The first-run picker: हिंदी stores the choice and relabels the screen in Hindi; Next opens the start-up screen. */
    @Test
    public void firstRunPickerRelabelsTheScreenInHindi() {
        Activity picker = open(new Intent(app, LanguagePreferenceActivity.class));
        assertTrue(texts(picker).contains("Select your preferred language"));

        click(picker, R.id.hindi);

        assertEquals("hi", AuthDetails.getLanguagePreference(app));
        assertTrue(texts(picker).contains("अपनी पसंदीदा भाषा चुनें"));
        assertEquals("आगे", ((TextView) picker.findViewById(R.id.nextButton)).getText().toString());
        click(picker, R.id.nextButton);
        assertEquals(StartUpActivity.class.getName(), next(picker).intent.getComponent().getClassName());
    }

    /** Once the data is loaded the first-run picker only forwards to the start-up screen, and closes. */
    @Test
    public void firstRunPickerClosesOnceTheDataIsLoaded() {
        CoreJobs.signedIn(app);
        Activity picker = open(new Intent(app, LanguagePreferenceActivity.class));

        assertEquals(StartUpActivity.class.getName(), next(picker).intent.getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    /** The settings picker: Continue with nothing picked changes nothing; हिंदी relabels, is stored and its texts load. */
    @Test
    public void settingsPickerSwitchesTheLanguage() {
        LocalizationManager.loadLocaleStoreFromLocalForLanguageAndVersion(app, "1", "en");
        Activity unchanged = open(new Intent(app, LanguagePrefSettingsActivity.class));
        click(unchanged, R.id.continueButton);
        assertTrue(unchanged.isFinishing());
        assertEquals("en", AuthDetails.getLanguagePreference(app));

        Activity settings = open(new Intent(app, LanguagePrefSettingsActivity.class));
        ListView list = settings.findViewById(R.id.languagesListView);
        shadowOf(list).populateItems();
        list.getChildAt(1).findViewById(R.id.label).performClick();
        assertTrue(texts(settings).contains("भाषा बदलें"));
        click(settings, R.id.continueButton);
        Wait.until(settings::isFinishing);

        assertEquals("hi", AuthDetails.getLanguagePreference(app));
        assertEquals("मेरी प्रोफ़ाइल", LocalizationManager.getString("menu_profile"));
    }

    /**
     * The shipped strings (R.raw) seed the store; the server's newer set, asked for with the stored checksum,
     * replaces them in the database; a second ask sends the new checksum and the server says it is current.
     */
    @Test
    public void serverStringsReplaceTheShippedOnes() throws Exception {
        LocalizationManager.loadLocaleStoreFromLocalForLanguageAndVersion(app, "1", "en");
        assertEquals("My profile", LocalizationManager.getString("menu_profile"));
        FakeServer.answer("{\"code\":\"200\",\"data\":[{\"checkSum\":\"c2\",\"language\":\"en\","
                + "\"jsonData\":{\"menu_profile\":\"Profile\"}}]}");
        FakeServer.answer("{\"code\":\"103\",\"message\":\"Already updated\"}");

        LocalizationManager.loadLocaleStoreFromRemoteForLanguageAndVersion(app, "1", "en");
        LocalizationManager.loadStoreForLanguage("1", "en");

        assertEquals("Profile", LocalizationManager.getString("menu_profile"));
        assertEquals("c2", RoomDatabaseManager.getInstance(app).getLatestChecksumForLocaleInDbForUIVersion("en", "1"));
        try {
            LocalizationManager.loadLocaleStoreFromRemoteForLanguageAndVersion(app, "1", "en");
            fail();
        } catch (DataAlreadyUpdatedException e) {
            assertEquals("Already updated", e.getMessage());
        }
        assertEquals("checkSum=c2", URLEncodedUtils.parse(FakeServer.requests.get(1).body, StandardCharsets.UTF_8)
                .stream().filter(p -> p.getName().equals("checkSum")).findFirst().get().toString());
    }

    /**
     * English chosen, and the last lookup found no strings (none were stored yet): once the server's strings are
     * stored, the English store for the dynamic screens' events is read from the database.
     */
    @Test
    public void englishStoreWithoutAnActiveLocaleIsReadFromTheDatabase() throws Exception {
        LocalizationManager.loadStoreForLanguage("1", "en");
        FakeServer.answer("{\"code\":\"200\",\"data\":[{\"checkSum\":\"c2\",\"language\":\"en\","
                + "\"jsonData\":{\"menu_profile\":\"Profile\"}}]}");
        LocalizationManager.loadLocaleStoreFromRemoteForLanguageAndVersion(app, "1", "en");

        assertEquals("Profile", LocalizationManager.loadStoreForEnglish(app).get("menu_profile"));
    }
}

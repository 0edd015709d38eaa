package com.hh.rnhealthhub.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import com.hh.rnhealthhub.MainApplication;
import com.hh.rnhealthhub.data.db.manager.RoomDatabaseManager;
import com.hh.rnhealthhub.dynamic.ui.exception.DataAlreadyUpdatedException;
import com.hh.rnhealthhub.localization.dynamic.LocalizationManager;
import com.hh.rnhealthhub.testing.FakeServer;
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
}

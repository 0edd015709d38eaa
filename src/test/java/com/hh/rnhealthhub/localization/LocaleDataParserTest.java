package com.hh.rnhealthhub.localization;

import static org.junit.Assert.assertEquals;

import com.hh.rnhealthhub.localization.dynamic.model.LocaleModel;
import com.hh.rnhealthhub.localization.dynamic.repository.LocaleDataParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleDataParserTest {

    /** The server's language answer becomes a model whose string map the app reads its texts from. */
    @Test
    public void serverAnswerGivesLanguageAndStrings() throws Exception {
        JSONObject answer = new JSONObject("{\"data\":[{\"checkSum\":\"c1\",\"language\":\"hi\","
                + "\"jsonData\":{\"login_title\":\"Log in\",\"next\":\"Next\"}}]}");

        LocaleModel model = LocaleDataParser.getLocaleModel(answer);

        assertEquals("hi", model.getLanguageCode());
        assertEquals("Log in", model.getStringMap().get("login_title"));
        assertEquals(2, model.getStringMap().size());
    }
}

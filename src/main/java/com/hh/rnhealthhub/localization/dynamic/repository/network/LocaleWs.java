/*
 * Posts the language parameters of the given Api to its URL through DynamicUIHttpUtils and returns
 * the String from that static call without parsing it.
 */
package com.hh.rnhealthhub.localization.dynamic.repository.network;

import com.hh.rnhealthhub.data.repository.network.Api;
import com.hh.rnhealthhub.dynamic.ui.utils.DynamicUIHttpUtils;

import java.util.Map;

/**
 * To make API calls to get language data
 */
public class LocaleWs {

    public static String fetchjson(Api api) {
        Map<String, String> param = api.getLanguageParameter();

        return DynamicUIHttpUtils.postHttpRequest(api.getUrl(), param);
    }
}

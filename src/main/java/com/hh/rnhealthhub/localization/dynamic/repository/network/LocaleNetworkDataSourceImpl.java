package com.hh.rnhealthhub.localization.dynamic.repository.network;

import com.hh.rnhealthhub.data.repository.network.Api;

/**
 * To fetch json from {@link LocaleWs} api
 */
public class LocaleNetworkDataSourceImpl implements LocaleNetworkDataSource {
    @Override
    public String fetchLanguageJson(Api api) {
        // Delegates to LocaleWs, which posts the api's language parameters.
        return LocaleWs.fetchjson(api);
    }
}

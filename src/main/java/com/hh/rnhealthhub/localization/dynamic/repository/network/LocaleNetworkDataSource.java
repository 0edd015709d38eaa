package com.hh.rnhealthhub.localization.dynamic.repository.network;

import com.hh.rnhealthhub.data.repository.network.Api;

/**
 * Interface to fetch json from API
 */
public interface LocaleNetworkDataSource {
    /**
     * Returns the language response for the given api as a string.
     */
    String fetchLanguageJson(Api api);
}

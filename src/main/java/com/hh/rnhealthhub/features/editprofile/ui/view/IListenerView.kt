/*
 * Receives the list of LanguageModel items fetched from a server.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import com.hh.rnhealthhub.features.editprofile.model.LanguageModel

interface IListenerView<T> {
    fun onListFetchedFromServer(list: List<LanguageModel>)
}

/*
 * Callback that receives the LanguageModel list once it is fetched from the server.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import com.hh.rnhealthhub.features.singlesignup.model.LanguageModel

public interface IListenerView<T> {
    public fun onListFetchedFromServer(list:List<LanguageModel>)
}

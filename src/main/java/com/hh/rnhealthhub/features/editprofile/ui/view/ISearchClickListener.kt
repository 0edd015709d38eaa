/*
 * Callback that receives the BaseSearchClass item the user clicked in search.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import com.hh.rnhealthhub.features.editprofile.model.BaseSearchClass

interface ISearchClickListener {
    fun onSearchItemClicked(baseSearchClass: BaseSearchClass)
}

/*
 * Callback that receives the BaseSearchClass item a search entry click reports.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import com.hh.rnhealthhub.features.singlesignup.model.BaseSearchClass

public interface ISearchClickListener {
    public fun onSearchItemClicked(item : BaseSearchClass)
}

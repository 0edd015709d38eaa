/*
 * Callback that hands a LanguageView back when its add button is clicked.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

interface AddButtonClickListener {
    fun onAddClick(listenerView: LanguageView?)
}

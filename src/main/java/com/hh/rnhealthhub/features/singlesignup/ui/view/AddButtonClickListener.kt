/*
 * Callback for an add click, passing the LanguageView it came from, which may be null.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

public interface AddButtonClickListener {
    public fun onAddClick(listenerView:LanguageView?)
}

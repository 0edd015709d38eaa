/*
 * Lets the user pick one item from a list passed in by the caller and returns that item as the
 * activity result. The list and an optional child count arrive as intent extras. The search field
 * filters the adapter as the text changes. When an item is clicked, the adapter calls
 * onSearchItemClicked, which puts the chosen item back on the intent, together with the child
 * count when one was given, and finishes with RESULT_OK.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.databinding.SearchActivityBinding
import com.hh.rnhealthhub.features.singlesignup.model.BaseSearchClass
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity

class SearchActivity : NewAbstractBaseActivity(), ISearchClickListener {
    var arrayList : List<BaseSearchClass> = ArrayList()
    var adapter : SearchListAdapter? = null
    var activityMainBinding : SearchActivityBinding? = null
    /**
     * -1 means no child count was supplied; only values above -1 are sent back in the result.
     */
    var childCount = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.search_activity)

        if (intent.hasExtra(SelfSignUpConstants.SEARCH_LIST)) {
            // Without this extra the list stays empty and the adapter shows no rows.
            arrayList = intent.getParcelableArrayListExtra(SelfSignUpConstants.SEARCH_LIST)!!
        }

        if (intent.hasExtra(SelfSignUpConstants.CHILD_COUNT)) {
            childCount = intent.getIntExtra(SelfSignUpConstants.CHILD_COUNT, -1)
        }

        adapter =SearchListAdapter(arrayList, this)
        activityMainBinding?.listView?.adapter = adapter

        activityMainBinding?.search?.isActivated = true
        activityMainBinding?.search?.queryHint = "Search here"
        activityMainBinding?.search?.onActionViewExpanded()
        activityMainBinding?.search?.isIconified = false
        // The field is shown expanded and not iconified, and then its focus is cleared so it does
        // not start out focused.
        activityMainBinding?.search?.clearFocus()

        activityMainBinding?.search?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Each change to the text filters the list again; returning false leaves the default
            // SearchView handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.getFilter()?.filter(newText)
                return false
            }
        })
    }

    override fun onSearchItemClicked(item : BaseSearchClass) {
        // The incoming intent is reused as the result, so the caller also gets back every extra it
        // sent, including the full search list.
        val returnIntent = intent
        returnIntent.putExtra(SelfSignUpConstants.SELECTED_ITEM, item)
        if (childCount > -1) {
            returnIntent.putExtra(SelfSignUpConstants.CHILD_COUNT, childCount)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}

/*
 * Lists selectable items passed in through the launching intent, filters them as the user types,
 * and returns the tapped item as the activity result. An optional child count from the intent is
 * echoed back with the selection. This lets the caller tell which of its entries the choice
 * belongs to.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.databinding.SearchActivityBinding
import com.hh.rnhealthhub.features.editprofile.model.BaseSearchClass
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity

class SearchActivity : NewAbstractBaseActivity(), ISearchClickListener {

    var activityMainBinding: SearchActivityBinding? = null

    var adapter: SearchListAdapter? = null

    /**
     * This stays an empty list when the intent has no SEARCH_LIST extra, so the adapter starts
     * with no rows.
     */
    var arrayList: List<BaseSearchClass> = ArrayList()

    // Passed back with the selected item when a value above -1 was supplied
    var childCount = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.search_activity)


        if (intent.hasExtra(SelfSignUpConstants.SEARCH_LIST)) {
            // The !! throws if the key exists but holds no parcelable list.
            arrayList = intent.getParcelableArrayListExtra(SelfSignUpConstants.SEARCH_LIST)!!
        }

        if (intent.hasExtra(SelfSignUpConstants.CHILD_COUNT)) {
            // The default of -1 means "not supplied", matching the check in onSearchItemClicked.
            childCount = intent.getIntExtra(SelfSignUpConstants.CHILD_COUNT,-1)
        }


        //Adding the search view by default
        adapter = SearchListAdapter(arrayList, this)
        activityMainBinding?.listView?.adapter = adapter
        activityMainBinding?.search?.isActivated = true
        activityMainBinding?.search?.queryHint = "Search here"
        // The search view is expanded and de-iconified so the query field is visible at once.
        // clearFocus then takes focus back off it.
        activityMainBinding?.search?.onActionViewExpanded()
        activityMainBinding?.search?.isIconified = false
        activityMainBinding?.search?.clearFocus()

        activityMainBinding?.search?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to SearchView's default behaviour.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke re-runs the adapter's filter with the full current text.
                adapter?.getFilter()?.filter(newText)
                return false
            }
        })


    }

    override fun onSearchItemClicked(item: BaseSearchClass) {
        // The launching intent is reused as the result, so the caller also receives back every
        // extra it sent, including the list.
        val i = intent
        i.putExtra(SelfSignUpConstants.SELECTED_ITEM, item)
        // Only a non-negative count is returned, so callers that sent none get no CHILD_COUNT
        // back.
        if (childCount > -1) {
            i.putExtra(SelfSignUpConstants.CHILD_COUNT, childCount)
        }
        setResult(Activity.RESULT_OK, i)
        finish()
    }

}

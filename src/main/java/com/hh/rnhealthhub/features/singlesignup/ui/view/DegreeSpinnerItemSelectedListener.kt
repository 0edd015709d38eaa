/*
 * Stores the spinner's selected position as a view tag under R.id.degreeLayoutSpinner on the
 * spinner field, which must be set before any selection arrives; clearing a selection changes
 * nothing.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.hh.rnhealthhub.R

class DegreeSpinnerItemSelectedListener :
    AdapterView.OnItemSelectedListener {
    lateinit var spinner: Spinner
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        spinner.setTag(R.id.degreeLayoutSpinner, position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

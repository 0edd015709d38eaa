/*
 * Asks the user to confirm going ahead with Aadhaar, then opens EditProfileDetailsActivity when
 * the next button is tapped. onCreate sets the layout, then configures the toolbar, then wires the
 * button. The toolbar's up arrow behaves like the back button.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity

/**
 * At this activity confirmation of proceeding with adhaar is being verified with user
 *
 */

class ProceedWithAadhaarActivity: NewAbstractBaseActivity(), View.OnClickListener {

    /**
     * This depends on setContentView having run, since it looks up the toolbar in the inflated
     * layout; supportActionBar!! would throw without one.
     */
    private fun setupToolbar() {

        setSupportActionBar(findViewById(R.id.toolbar_actionbar))

        supportActionBar!!.apply {

            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // An empty title leaves the toolbar showing only the up arrow.
            title = ""

            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)

            findViewById<Toolbar>(R.id.toolbar_actionbar).apply {
                // The up arrow is routed to onBackPressed, so it closes this screen the same way
                // the back key does.
                setNavigationOnClickListener {
                    onBackPressed()
                }
            }
        }
    }

    override fun onClick(v: View?) {

        // Views with other ids, and a null view, are ignored. The matched id comes from a
        // different R class than the one used to attach the listener.
        when(v?.id) {

            com.galsavik.hh.doctor.R.id.nextButton -> {
                startActivity(Intent(this, EditProfileDetailsActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.proceed_with_aadhaar)

        setupToolbar()

        findViewById<Button>(R.id.nextButton).setOnClickListener(this)
    }

}

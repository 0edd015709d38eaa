/*
 * Shows the proceed-with-Aadhaar screen, with an up-navigation toolbar and a next button that
 * opens SingleSignUpDetailsActivity. onCreate sets the layout before calling setUpToolbar and
 * registering the click listener, because both look up views inside that layout.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity

class ProceedWithAadhaarActivity : NewAbstractBaseActivity(), View.OnClickListener {

    /**
     * The toolbar has to be installed as the support action bar before supportActionBar is read.
     * If it were not, supportActionBar would be null and the !! calls would throw. The title is
     * blanked so that only the up arrow shows.
     */
    private fun setUpToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar_actionbar))
        val actionBar = supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        actionBar!!.title = ""
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        val activity = this
        // Tapping the navigation icon goes through navigateBack to onBackPressed, so it behaves
        // the same as the system back key.
        findViewById<Toolbar>(R.id.toolbar_actionbar).setNavigationOnClickListener { view -> navigateBack(activity, view) }
    }

    private fun navigateBack(activity: ProceedWithAadhaarActivity, view: View?) {
        activity.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.galsavik.hh.doctor.R.id.nextButton ->
                startActivity(Intent(this, SingleSignUpDetailsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.proceed_with_aadhaar)

        setUpToolbar()
        findViewById<Button>(R.id.nextButton).setOnClickListener(this)
    }
}

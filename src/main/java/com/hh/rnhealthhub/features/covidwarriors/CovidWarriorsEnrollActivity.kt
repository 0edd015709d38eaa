/*
 * Loads a web enrollment page into a WebView and handles the page's navigation requests. On
 * creation it reads the enroll URL from shared preferences and POSTs an auth payload to it. A
 * spinner shows while the page loads, and the page appears when loading finishes unless an error
 * was reported. The inner client sends the page's back URL to the dashboard and its
 * create-schedule URL to ManageScheduleActivity. After each finished load it reads the page's
 * location hash into centerId, which is later passed to that screen. hasError is written by
 * onReceivedError and read by onPageFinished.
 */
package com.hh.rnhealthhub.features.covidwarriors

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.StringUtils
import kotlinx.android.synthetic.main.activity_covid_warriors_layout.*
import org.apache.http.util.EncodingUtils
import java.io.UnsupportedEncodingException

class CovidWarriorsEnrollActivity : NewAbstractBaseActivity() {

    /**
     * Set only in onReceivedError and never cleared here, so after one error every later page
     * finish shows the error view.
     */
    private var hasError = false
    /**
     * Empty means openManageSchedule passes no "center_id" extra.
     */
    private var centerId = ""
    private var centerIdPrefix = "center_id="
    private var enrollUrl = ""

    /**
     * The device back key, the toolbar arrow and the page's back URL all end here, so they replace
     * the task with the dashboard rather than returning to the previous screen.
     */
    override fun onBackPressed() {
        navigateToDashboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_covid_warriors_layout)
        initViews()
    }

    private fun initViews(){
        setupToolbar()
        // Stays visible until onPageFinished hides it; if no page ever loads, it never goes away.
        progressBar.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        setupWebView()        
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(com.galsavik.hh.doctor.R.id.toolbar_actionbar) as Toolbar
        (toolbar.findViewById<View>(com.galsavik.hh.doctor.R.id.toolbar_title) as TextView).text = resources.getString(R.string.covid_warrior_toolbar_title)
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        setSupportActionBar(toolbar)
        supportActionBar!!.setHomeButtonEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupWebView() {
        webViewCovid.settings.javaScriptEnabled = true
        webViewCovid.webViewClient = EnrollWebViewClient()

        webViewCovid.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webViewCovid.settings.domStorageEnabled = true
        webViewCovid.settings.loadWithOverviewMode = true
        webViewCovid.settings.allowFileAccess = true
        webViewCovid.settings.javaScriptCanOpenWindowsAutomatically = true
        // Hidden until onPageFinished, so only the spinner shows while the page loads.
        webViewCovid.visibility = View.GONE

        disableLongClick()

        if (Tools.hasLollipop()) {
            webViewCovid!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        enrollUrl = getEnrollUrl()
        loadEnrollmentUrl(enrollUrl)
    }

    private fun getEnrollUrl(): String {
        // Defaults to an empty string, in which case loadEnrollmentUrl loads nothing.
        return Common.getStringSharedPreference(Constants.COVID_WARRIOR_BANNER_ENROLL_URL_KEY, "")
    }

    private fun loadEnrollmentUrl(enrollmentUrl: String) {
        if (StringUtils.isNotEmpty(enrollmentUrl)) {
            // postUrl sends the auth payload as the body of a POST request, encoded as UTF-8
            // bytes.
            webViewCovid!!.postUrl(enrollmentUrl, EncodingUtils.getBytes(getAuthPayload(), "UTF-8"))
        }
    }

    private fun getAuthPayload(): String {
        return AuthDetails.embedAuthDoctorJioId("", true, false)
    }

    private fun openManageSchedule() {
        try {
            // With no network, only a toast is shown and no screen opens.
            if (Tools.networkAvailable(this)) {
                val intent = Intent(this, ManageScheduleActivity::class.java)
                if (StringUtils.isNotEmpty(centerId)) intent.putExtra("center_id", centerId)
                startActivity(intent)
            } else {
                Tools.showToast(this, resources.getString(R.string.connectivity_error))
            }
        } catch (e: UnsupportedEncodingException) {
            // ignored
        }
    }

    private fun navigateToDashboard() {
        EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
        // CLEAR_TASK with NEW_TASK removes the existing back stack, so MainActivity becomes the
        // task root. The following finish() then ends this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun disableLongClick() {
        if (webViewCovid != null) {
            // Returning true consumes the long press, so the WebView's default long-press handling
            // does not run.
            webViewCovid.setOnLongClickListener { true }
            webViewCovid.isLongClickable = false
            webViewCovid.isHapticFeedbackEnabled = false
        }
    }

    // Extracts the center id from a location hash such as "...center_id=<id>"..."; keeps the old value if no closing quote is found
    private fun parseCenterId(centerIdHashValue: String) {
        // Example: a hash value of "#center_id=42" with its quotes gives "42\"" after the split on
        // '=', and then "42". A value without the prefix resets centerId to empty.
        centerId = if (StringUtils.isNotEmpty(centerIdHashValue) && centerIdHashValue.contains(centerIdPrefix)) {
            val splitQuery = centerIdHashValue.split("=")[1]
            if (!splitQuery.contains('"'))
                return
            splitQuery.split('"')[0]
        } else {
            ""
        }
    }

    private fun showErrorView() {
        webViewCovid.visibility = View.GONE
        progressBar.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    private inner class EnrollWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            // evaluateJavascript needs KITKAT, so on older devices centerId is never updated from
            // the page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The callback runs later and receives the JSON-encoded result, so a string
                // arrives wrapped in quotes. parseCenterId depends on those quotes. centerId may
                // also change after the visibility switch below.
                view.evaluateJavascript("Javascript:window.location.hash") { value ->
                    if (StringUtils.isNotEmpty(value))
                        parseCenterId(value)
                }
            }
            if (!hasError) {
                progressBar.visibility = View.GONE
                webViewCovid.visibility = View.VISIBLE
            } else {
                showErrorView()
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            hasError = true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true for the back and schedule URLs stops the WebView from navigating to
            // them.
            if (url.contains(URLManager.COVID_WARRIORS_BACK_URL)) {
                onBackPressed()
                return true
            } else if (url.contains(URLManager.COVID_WARRIORS_CREATE_SCHEDULE_URL)) {
                openManageSchedule()
                return true
            }
            // Any other URL is loaded into this same WebView rather than handed to another app.
            webViewCovid!!.loadUrl(url)

            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}

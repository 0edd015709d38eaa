/*
 * Shows a doctor feedback web page by POSTing an auth-and-device form to DOCTOR_FEEDBACK_URL in a
 * WebView, which stays hidden until a page finishes loading. FeedbackWebViewClient records load
 * errors in hasLoadError and, when a page finishes, shows either the page or the error view. The
 * client intercepts two URLs from the page: one acts as back, and the other opens the Play Store
 * listing. The notification flag is read in onCreate before the views are built. It decides
 * whether leaving the screen goes to MainActivity's account screen or only finishes this activity.
 */
package com.hh.rnhealthhub.features.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.AndroidUtils
import com.hh.rnhealthhub.utils.StringUtils
import org.apache.http.util.EncodingUtils

class DoctorFeedbackActivity : NewAbstractBaseActivity() {
    /**
     * Set by onReceivedError and never cleared, so after any failed load every later
     * onPageFinished shows the error view.
     */
    private var hasLoadError = false
    /**
     * Defaults to false when the extra is missing; it must be set before any back or store action
     * runs.
     */
    private var fromNotification = false
    private fun readNotificationExtra() {
        if (intent.hasExtra("is_from_notification")) {
            fromNotification = intent.getBooleanExtra("is_from_notification", false)
        }
    }

    /**
     * This is the form body POSTed to DOCTOR_FEEDBACK_URL, shaped "<doctor
     * part>&<device part>&lang=en&version_number=<app
     * version>&device_type=6&version_name=1.0.227".
     */
    private fun buildFeedbackPostData(): String {
        // The lang value is the fixed literal "en", not the device locale.
        var feedbackParam =
            AuthDetails.embedAuthDoctorJioId("", true, false) + "&" + AuthDetails.embedDeviceDetails(
                this,
                "",
                true,
                false
            ) + "&lang=" + "en"
        feedbackParam += "&version_number=" + AndroidUtils.getVersion(
            this@DoctorFeedbackActivity
        ) + "&device_type=" + "6"
        if (StringUtils.isNotEmpty("1.0.227")) {
            feedbackParam += "&version_name=" + "1.0.227".trim()
        }
        return feedbackParam
    }

    private fun initViews() {
        setupToolbar()
        // The progress bar starts visible and the error view hidden; setupWebView hides the
        // WebView itself until onPageFinished.
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        findViewById<View>(R.id.errorView).visibility = View.GONE
        setupWebView()
    }

    private fun showErrorView() {
        findViewById<WebView>(R.id.mWebView).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<View>(R.id.errorView).visibility = View.VISIBLE
    }

    private fun setupToolbar() {
        // The toolbar and title ids come from a different R class than the rest of this activity's
        // resources.
        val mToolBar = findViewById<Toolbar>(com.galsavik.hh.doctor.R.id.toolbar_actionbar)
        val title = mToolBar.findViewById<TextView>(com.galsavik.hh.doctor.R.id.toolbar_title)
        title.text = resources.getString(R.string.doc_feedback_title)
        mToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)

        setSupportActionBar(mToolBar)
        // The home button is not enabled; back from the toolbar is handled only through the
        // navigation click listener below.
        supportActionBar!!.setHomeButtonEnabled(false)
        mToolBar.setNavigationOnClickListener { view -> navigateBack(this@DoctorFeedbackActivity, view) }
    }

    private fun navigateBack(activity: DoctorFeedbackActivity, v: View) {
        activity.onBackPressed()
    }

    private fun setupWebView() {
        findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.mWebView).webViewClient = FeedbackWebViewClient()
        findViewById<WebView>(R.id.mWebView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.mWebView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.mWebView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.mWebView).settings.allowFileAccess = true
        findViewById<WebView>(R.id.mWebView).settings.javaScriptCanOpenWindowsAutomatically = true
        // Stays hidden until onPageFinished runs with no recorded error.
        findViewById<WebView>(R.id.mWebView).visibility = View.GONE
        disableWebViewLongClick()
        if (Tools.hasLollipop()) {
            // Blocks insecure subresources inside a secure page; the setting is applied only on
            // Lollipop and later, where the property exists.
            findViewById<WebView>(R.id.mWebView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // The load starts last, after the client and settings are in place, so the first page
        // callbacks reach FeedbackWebViewClient.
        loadFeedbackPage()
    }

    private fun navigateToMainAccount() {
        // Fires REFRESH_LATEST_APPOINTMENT through the event emitter before returning to
        // MainActivity's account screen.
        EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
        val intent = Intent(this@DoctorFeedbackActivity, MainActivity::class.java)
        intent.putExtra("SCREEN_ID", Constants.ScreenType.ACCOUNT.screenType)
        startActivity(intent)
        finish()
    }

    /**
     * Starts MainActivity on the account screen and then the store listing on top of it. Leaving
     * the store therefore lands on the account screen. A missing store app is swallowed, and the
     * activity still finishes.
     */
    private fun openPlayStoreAndMain() {
        EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
        val intent = Intent(this@DoctorFeedbackActivity, MainActivity::class.java)
        intent.putExtra("SCREEN_ID", Constants.ScreenType.ACCOUNT.screenType)
        startActivity(intent)
        val appPackageName = packageName
        val uri = Uri.parse("market://details?id=" + appPackageName)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // Ignore
        }
        finish()
    }

    private fun loadFeedbackPage() {
        // postUrl sends the form as UTF-8 bytes, so the page is requested with POST rather than
        // GET.
        findViewById<WebView>(R.id.mWebView).postUrl(URLManager.DOCTOR_FEEDBACK_URL, EncodingUtils.getBytes(buildFeedbackPostData(), "UTF-8"))
    }

    private fun disableWebViewLongClick() {
        if (findViewById<WebView>(R.id.mWebView) != null) {
            // Returning true consumes long presses, which keeps the WebView's selection menu from
            // appearing.
            findViewById<WebView>(R.id.mWebView).setOnLongClickListener { true }
            findViewById<WebView>(R.id.mWebView).isLongClickable = false
            findViewById<WebView>(R.id.mWebView).isHapticFeedbackEnabled = false
        }
    }

    private inner class FeedbackWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // For example, a failed load sets hasLoadError, and onPageFinished for that same load
            // then takes the else branch.
            if (!hasLoadError) {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                findViewById<WebView>(R.id.mWebView).visibility = View.VISIBLE
            } else {
                showErrorView()
            }
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            hasLoadError = true
        }

        /**
         * Matching uses substring containment, so any URL that contains the back or store marker
         * is intercepted, even one with extra query parameters.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.contains(URLManager.DOCTOR_FEEDBACK_BACK_CLICKED_URL)) {
                onBackPressed()
                return true
            }
            if (url.contains(URLManager.DOCTOR_FEEDBACK_APP_STORE_URL)) {
                launchPlayStore()
                return true
            }

            // Every other URL is loaded into the same WebView explicitly, and then the base
            // class's default result is returned.
            findViewById<WebView>(R.id.mWebView).loadUrl(url)
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * When opened from a notification, the store opens over MainActivity; otherwise only the store
     * opens and this screen finishes.
     */
    fun launchPlayStore() {
        if (fromNotification) {
            openPlayStoreAndMain()
        } else {
            val appPackageName = packageName
            val uri = Uri.parse("market://details?id=" + appPackageName)
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // Ignore
            }
            finish()
        }
    }

    /**
     * Handles both the system back key and the toolbar arrow, because navigateBack calls
     * onBackPressed.
     */
    override fun onBackPressed() {
        if (fromNotification) {
            navigateToMainAccount()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_feedback_layout)
        // Read before initViews, so the flag is already set when the page can first trigger a back
        // or store action.
        readNotificationExtra()
        initViews()
    }
}

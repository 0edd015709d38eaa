/*
 * Hosts the doctor self sign-up web page in a WebView and passes its file-upload requests to the
 * Android camera and content pickers. onCreate binds the views, configures the WebView, registers
 * a connectivity receiver and loads URLManager.DOCTOR_SELF_SIGNUP_URL. WebPageClient, the
 * receiver, showErrorView and the retry button share the isNetworkConnected flag, which decides
 * whether a finished page is shown or replaced by the error view. Upload requests come either
 * through onShowFileChooser, whose callback waits in pendingFilePathCallbacks until the camera
 * permission is settled, or through the single-Uri openFileChooser methods. Both paths start a
 * chooser under FILE_CHOOSER_RESULT_CODE, and onActivityResult hands the picked or captured Uris
 * back and clears the callback. Back navigation walks WebView history until the sign-up URL is
 * reached, then asks for confirmation before finishing.
 */
package com.hh.rnhealthhub.features.webselfsignup

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.utils.UIUtlis
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.galsavik.hh.doctor.R

import java.io.File
import java.io.IOException

import kotlin.jvm.JvmField

class SelfSignUpWebActivity : AppCompatActivity() {
    @JvmField
    @BindView(com.hh.rnhealthhub.R.id.webView)
    var webView: WebView? = null
    @JvmField
    @BindView(R.id.errorView)
    var errorView: RelativeLayout? = null
    @JvmField
    @BindView(R.id.retry_error_button)
    var retry_error_button: LinearLayout? = null
    @JvmField
    @BindView(R.id.progressBar)
    var progressBar: ProgressBar? = null
    /**
     * Last URL started or finished in the WebView; retry reloads it so the user returns to the
     * step they were on rather than the start.
     */
    private var currentUrl: String? = null
    /**
     * Starts true so the first finished page is shown; any error, disconnect or showErrorView call
     * turns it false until the receiver or a retry turns it back.
     */
    private var isNetworkConnected = true
    private var signUpUrl: String? = null
    /**
     * Array callback currently owed an answer; onActivityResult answers it once and then nulls it.
     */
    private var filePathCallbacks: ValueCallback<Array<Uri>?>? = null
    /**
     * Callback from onShowFileChooser, held while the camera permission request is outstanding;
     * resetFilePathCallbacks promotes it to filePathCallbacks.
     */
    private var pendingFilePathCallbacks: ValueCallback<Array<Uri>?>? = null
    private var singleFilePathCallback: ValueCallback<Uri?>? = null
    /**
     * Path with a "file:" prefix of the photo file handed to the camera, read back when a chooser
     * result arrives with no intent.
     */
    private var cameraPhotoPath: String? = null
    /**
     * Set only by handleFileChooserRequest, which assigns it before prepareSingleFileCallback
     * reads it.
     */
    lateinit var mFilePathCallBackUri: ValueCallback<Uri?>
    /**
     * loadPage installs a fresh instance on every call, so its state does not carry over between
     * loads.
     */
    inner class WebPageClient : WebViewClient() {
        var pageState: Int = 102
        var PAGE_STATE_LOADING: Int = 102
        // The decision rests on the shared flag, not on this page, so an error reported during the
        // load still ends in the error view here.
        override fun onPageFinished(view: WebView, url: String) {
            currentUrl = url
            if (isNetworkConnected) {
                errorView!!.visibility = View.GONE
                progressBar!!.visibility = View.GONE
                webView!!.visibility = View.VISIBLE
            } else {
                showErrorView()
            }
        }

        // Only sets the flag; onPageFinished then shows the error view. The flag is set back to
        // true by the connectivity receiver or by a retry.
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            isNetworkConnected = false
        }

        // Returns whatever the base client decides, so loading is unchanged; the override only
        // records the URL for retry.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            currentUrl = url
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * On reconnect it only raises the flag and does not reload, so the user still presses retry;
     * on disconnect it shows the error view at once, even in the middle of a page.
     */
    var internetConnectionBroadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // test for connected
            if (networkInfo != null && networkInfo.isConnected) {
                isNetworkConnected = true
            } else {
                isNetworkConnected = false
                showErrorView()
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.disableScreenShot(this)
        setContentView(com.hh.rnhealthhub.R.layout.activity_web_view)
        // Must run before any view field is touched, because every later access uses !! and would
        // throw on an unbound view.
        ButterKnife.bind(this)
        setupToolbar()
        errorView!!.visibility = View.GONE
        // The page stays hidden behind the progress bar until onPageFinished decides what to show.
        webView!!.visibility = View.GONE
        progressBar!!.visibility = View.VISIBLE
        retry_error_button!!.setOnClickListener(View.OnClickListener { onRetryClick(this@SelfSignUpWebActivity, it) })
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        configureWebView()
        if (Tools.hasLollipop()) {
            // The guard is needed because this setting exists only from API 21.
            webView!!.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // No cache, together with the clearHistory and clearCache calls below, means each visit
        // fetches the form fresh and starts with an empty back history.
        webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.loadWithOverviewMode = true
        webView!!.settings.allowFileAccess = true
        webView!!.settings.allowContentAccess = true
        webView!!.visibility = View.GONE
        webView!!.clearHistory()
        webView!!.clearCache(true)
        registerReceiver(applicationContext)
        signUpUrl = URLManager.DOCTOR_SELF_SIGNUP_URL
        webView!!.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>?>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true tells the WebView the app takes charge of the callback, so every
                // path below must end with onReceiveValue being called once.
                pendingFilePathCallbacks = filePathCallback
                if (AppPermissionUtils.hasPermission(
                        this@SelfSignUpWebActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    openCameraChooser()
                } else {
                    // The chooser then starts from onRequestPermissionsResult, with or without the
                    // camera intent depending on the answer.
                    AppPermissionUtils.requestCameraPermission(this@SelfSignUpWebActivity)
                }
                return true
            }

            // Older WebView versions call these by name with a single-Uri callback. Only the
            // three-argument one is a (hidden) WebChromeClient method, so only it carries override.
            fun openFileChooser(uploadMsg: ValueCallback<Uri?>) {
                handleFileChooserRequest(uploadMsg)
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri?>, acceptType: String?) {
                handleFileChooserRequest(uploadMsg)
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri?>, acceptType: String?, capture: String?) {
                handleFileChooserRequest(uploadMsg)
            }
        }
        loadPage(signUpUrl)
    }

    /**
     * Answers any earlier single-Uri callback with null first, so the older WebView is not left
     * waiting, then shows the same chooser as the camera path.
     */
    private fun handleFileChooserRequest(uploadMsg: ValueCallback<Uri?>) {
        mFilePathCallBackUri = uploadMsg
        prepareSingleFileCallback()
        launchFileChooser()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Unregisters on the application context because registration used that context; the two
        // must match.
        unRegisterReceiver(applicationContext)
    }

    override fun onBackPressed() {
        Debug.print("*********** url =" + webView!!.url)

        // Uses contains rather than equality, so the sign-up URL with a query such as "?step=2"
        // also counts as the first page and brings up the dialog instead of going back.
        if (webView!!.canGoBack() && !webView!!.url!!.contains(signUpUrl!!)) {
            webView!!.goBack()
        } else {
            displayDialog()
        }
    }

    /**
     * Only the yes button finishes the activity; the other three handlers leave the user on the
     * page.
     */
    fun displayDialog() {
        val dialogFragment: DialogFragment =
            UIUtlis.showAlertDialog(this,
                object : AlertDialogClickListener{
                    override fun alertDialogNoClicked() {}
                    override fun alertDialogOkClicked() {}
                    override fun alertDialogOutsideCalled() {}
                    override fun alertDialogYesClicked() {
                        finish()
                    }
                },
                com.hh.rnhealthhub.R.drawable.dialog_alert,
                "",
                getString(com.hh.rnhealthhub.R.string.cancel_self_sign_up),
                getString(com.hh.rnhealthhub.R.string.ok_self_sign_up),
                getString(com.hh.rnhealthhub.R.string.cancel_button_self_sign_up))
        // Non-cancelable, so back or an outside tap cannot dismiss it; the user must pick a
        // button.
        dialogFragment.setCancelable(false)
    }

    /**
     * Raises the flag before reloading so onPageFinished shows the page unless a new error or
     * disconnect lowers it again. It keeps the existing WebPageClient and, unlike loadPage, does
     * not check the network first.
     */
    private fun onRetryClick(activity: SelfSignUpWebActivity, v: View) {
        activity.errorView!!.visibility = View.GONE
        activity.webView!!.visibility = View.GONE
        activity.progressBar!!.visibility = View.VISIBLE
        activity.isNetworkConnected = true
        val url = activity.currentUrl
        if (url != null) {
            activity.webView!!.loadUrl(url)
        } else {
            // nothing was loaded yet, start again from the sign-up page
            activity.loadPage(activity.signUpUrl)
        }
    }

    /**
     * Also lowers the flag, so a page that finishes after this call still ends in the error view.
     */
    private fun showErrorView() {
        webView!!.visibility = View.GONE
        isNetworkConnected = false
        progressBar!!.visibility = View.GONE
        errorView!!.visibility = View.VISIBLE
    }

    /**
     * With no network per Tools.networkAvailable, nothing is loaded and the error view appears;
     * retry then takes over.
     */
    fun loadPage(url: String?) {
        Debug.print("Web page url is $url")
        webView!!.visibility = View.GONE
        if (Tools.networkAvailable(this)) {
            webView!!.webViewClient = WebPageClient()
            webView!!.loadUrl(url!!)
        } else {
            showErrorView()
        }
    }

    fun registerReceiver(context: Context) {
        // Listens for the platform connectivity-change broadcast action, given here as its literal
        // string.
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(internetConnectionBroadReceiver, filter)
    }

    fun unRegisterReceiver(context: Context) {
        context.unregisterReceiver(internetConnectionBroadReceiver)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        val titleTextView = toolbar.findViewById<View>(R.id.toolbar_title) as TextView
        titleTextView.text = resources.getString(com.hh.rnhealthhub.R.string.self_sign_up)
        toolbar.setNavigationIcon(com.hh.rnhealthhub.R.drawable.abc_ic_ab_back_material)
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setHomeButtonEnabled(false)
        // The toolbar arrow routes through onBackPressed, so it shares the history walk and the
        // confirmation dialog with the system back button.
        toolbar.setNavigationOnClickListener(View.OnClickListener { navigateBack(this@SelfSignUpWebActivity, it) })
    }

    private fun navigateBack(activity: SelfSignUpWebActivity, v: View) {
        activity.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A denied camera permission falls back to a chooser without the camera intent, so the
        // page's pending callback still gets an answer.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Check if the only required permission has been granted
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                // Camera permission has been granted
                openCameraChooser()
            } else {
                openGalleryChooser()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Promotes the pending callback first, then offers only content selection.
     */
    private fun openGalleryChooser() {
        resetFilePathCallbacks()
        startActivityForResult(
            SelfSignUpUtils.getChooserIntent(SelfSignUpUtils.getContentSelectionIntent()),
            FILE_CHOOSER_RESULT_CODE
        )
    }

    private fun openCameraChooser() {
        resetFilePathCallbacks()
        launchFileChooser()
    }

    /**
     * The capture intent goes in as an initial intent, so the camera appears next to the content
     * pickers in one chooser. Both callback styles use the same request code; onActivityResult
     * picks the path by SDK version.
     */
    private fun launchFileChooser() {
        val captureIntent = createImageCaptureIntent()
        val contentSelectionIntent: Intent = SelfSignUpUtils.getContentSelectionIntent()
        val intentArray = arrayOf(captureIntent)
        val chooserIntent: Intent = SelfSignUpUtils.getChooserIntent(contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE)
    }

    /**
     * An earlier unanswered array callback is answered with null before being replaced, so the
     * WebView is never left waiting on two requests.
     */
    private fun resetFilePathCallbacks() {
        if (filePathCallbacks != null) {
            filePathCallbacks!!.onReceiveValue(null)
            filePathCallbacks = null
        }
        filePathCallbacks = pendingFilePathCallbacks
    }

    /**
     * The intent is returned even when no camera app resolves; it then carries no output extras.
     * cameraPhotoPath changes only when a file was created; an absolutePath of "/a/b.jpg" becomes
     * "file:/a/b.jpg".
     */
    private fun createImageCaptureIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = SelfSignUpUtils.createImageFile()
                intent.putExtra("PhotoPath", cameraPhotoPath)
            } catch (e: IOException) {
                Debug.print("Unable to create Image File: $e")
            }
            if (photoFile != null) {
                cameraPhotoPath = "file:" + photoFile.absolutePath
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
            }
        }
        return intent
    }

    /**
     * Answers a still-pending single callback with null before taking the new one, mirroring
     * resetFilePathCallbacks for the array path.
     */
    private fun prepareSingleFileCallback() {
        if (singleFilePathCallback != null) {
            deliverSingleResult(null)
        }
        singleFilePathCallback = mFilePathCallBackUri
    }

    /**
     * Nulls the callback after one delivery, so further calls do nothing; the multi-result loop
     * below relies on this.
     */
    private fun deliverSingleResult(result: Uri?) {
        if (singleFilePathCallback != null) {
            singleFilePathCallback!!.onReceiveValue(result)
            singleFilePathCallback = null
        }
    }

    /**
     * From API 21 the array callback is answered; below that, the single-Uri one. A RESULT_OK with
     * a null intent means the camera wrote to the EXTRA_OUTPUT file, so the answer is built from
     * cameraPhotoPath.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            FILE_CHOOSER_RESULT_CODE -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP /* 21 */) {
                // The pending callback was already promoted when the chooser started, so it is
                // dropped here.
                pendingFilePathCallbacks = null
                if (filePathCallbacks == null) {
                    return
                }
                when (resultCode) {
                    RESULT_OK -> {
                        var results: Array<Uri>? = null
                        if (intent != null) {
                            results = SelfSignUpUtils.getUriResultsFromFilePath(intent)
                            filePathCallbacks!!.onReceiveValue(results)
                        } else {
                            results = SelfSignUpUtils.getUriResultsFromCameraPath(cameraPhotoPath)
                            filePathCallbacks!!.onReceiveValue(results)
                        }
                    }
                    RESULT_CANCELED -> filePathCallbacks!!.onReceiveValue(null)
                }
                // Cleared after every result so a later chooser request starts with no callback
                // owed.
                filePathCallbacks = null
            } else {
                if (singleFilePathCallback == null) {
                    return
                }
                when (resultCode) {
                    RESULT_OK ->
                        if (intent == null) {
                            // picture was captured using camera
                            deliverSingleResult(
                                SelfSignUpUtils.getUriResultFromCameraPath(
                                    cameraPhotoPath
                                )
                            )
                        } else {
                            // picture from content chooser
                            val results: Array<Uri>? = SelfSignUpUtils.getUriResultsFromFilePath(intent)
                            if (results != null) {
                                // deliverSingleResult clears the callback after each call, so
                                // only the first picked Uri reaches the one-shot receiver.
                                if (results.size > 1) {
                                    for (i in results.indices) {
                                        if (singleFilePathCallback == null) {
                                            break
                                        }
                                        deliverSingleResult(results[i])
                                    }
                                } else {
                                    deliverSingleResult(results[0])
                                }
                            } else {
                                deliverSingleResult(null)
                            }
                        }
                    RESULT_CANCELED -> deliverSingleResult(null)
                }
            }
        }
    }

    /**
     * The long-click listener returns true, consuming the press, and long click and haptic
     * feedback are turned off, so a long press in the page shows no selection or context menu.
     */
    private fun configureWebView() {
        if (webView == null) {
            return
        }
        webView!!.setOnLongClickListener(View.OnLongClickListener { v: View ->
            onWebViewLongClick(
                v
            )
        })
        webView!!.isLongClickable = false
        webView!!.isHapticFeedbackEnabled = false
    }

    private fun onWebViewLongClick(view: View): Boolean {
        return true
    }

    companion object {
        /**
         * FILE_CHOOSER_RESULT_CODE serves both callback styles; CAMERA_PERMISSION_REQUEST_CODE is
         * the only permission result this activity handles itself.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 1
        private const val CAMERA_PERMISSION_REQUEST_CODE = 101
    }
}

/*
 * Hosts a web page in a WebView and links it to native features. The page's JavaScript calls reach
 * sessionTokenRefresh through a bridge object, and are routed by their "type" entry to the dialer,
 * mail, share, link, navigation, error or token handlers. onCreate sets up injection, the view
 * model and its observers, and the intent extras, then builds the WebView. The WebView's chrome
 * client handles geolocation prompts, camera and microphone resource requests, and file choosers.
 * Page permission requests are kept on a stack and checked one at a time, and
 * onRequestPermissionsResult resumes that walk. File chooser callbacks wait in fields until
 * onActivityResult delivers the picked URIs. A token request goes through the view model, and a
 * successful token is pushed into the page by calling a JavaScript function after a delay.
 */
package com.hh.rnhealthhub.features.webpnp

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.hh.rnhealthhub.HealthHubApplication
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.common.Common
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.common.StringConstants
import com.hh.rnhealthhub.encoding.Decoder
import com.hh.rnhealthhub.features.locationmanager.LocationProvider
import com.hh.rnhealthhub.features.locationmanager.LocationUpdateListener
import com.hh.rnhealthhub.features.patientbooking.di.component.DaggerMyConsultComponent
import com.hh.rnhealthhub.features.patientbooking.di.module.MyConsultModule
import com.hh.rnhealthhub.features.patientbooking.ui.PatientBookingScreenState
import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingSlotViewModel
import com.hh.rnhealthhub.features.patientbooking.ui.viewmodel.PatientBookingViewModelFactory
import com.hh.rnhealthhub.features.webselfsignup.SelfSignUpUtils
import com.hh.rnhealthhub.features.webview.JSBridgeEnum
import com.hh.rnhealthhub.features.webview.model.WeCareTokenRequestModel
import com.hh.rnhealthhub.localization.staticdata.LocaleManager
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.utils.WeCareJSBridgeInterface
import com.hh.rnhealthhub.newActivity.views.FullScreenLoadingDialog
import com.hh.rnhealthhub.newActivity.views.WebPageViewLayOut
import com.hh.rnhealthhub.sync.SyncAction
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.StringUtils
import com.galsavik.hh.doctor.R

import java.util.Stack

import javax.inject.Inject

/**
 * Acts as the location listener for LocationProvider callbacks and as the bridge listener that
 * receives every page message, so both streams arrive here.
 */
class WeCareTokenWebViewActivity : NewAbstractBaseActivity(),LocationUpdateListener,
    WeCareJSBridgeInterface.WeCareSessionTokenRefreshListener {

    /**
     * Created in initViewModel. It must exist before observeViewModel and fetchJwtToken run, which
     * is why onCreate calls initViewModel first.
     */
    private lateinit var patientBookingViewModel: PatientBookingSlotViewModel
    /**
     * Read from the "sync_action" extra. Its pccName goes into the chat page query string; when it
     * is null the chat URL gets no parameters.
     */
    private var syncAction:SyncAction? = null
    /**
     * Set to true when the intent merely contains "is_managed_health", whatever its value. It
     * chooses loadChatPage over loadDefaultPage in initView.
     */
    private var managedHealthMode:Boolean = false
    /**
     * Created in initView. showLoading and hideLoading use it, so they must not run before
     * initView.
     */
    lateinit var fullScreenLoadingDialog: FullScreenLoadingDialog
    /**
     * Taken from the "SSO_TYPE" extra, default 0, and turned into the patient type text by
     * getPatientTypeName when a token is requested.
     */
    private var ssoType:Int = 0
    companion object {
        /**
         * Shared by both chooser paths (openChooser and launchFileChooser), so onActivityResult
         * tells the multi-URI and single-URI callbacks apart by SDK level, not by code.
         */
        const val INPUT_FILE_REQUEST_CODE = 1
        /**
         * Compared ignoring case against the token response status.
         */
        const val SUCCESS = "success"
    }
    private var toolbar: Toolbar? = null
    private var mainContentLayout: LinearLayout? = null
    private var webPageLayout: WebPageViewLayOut? = null
    /**
     * Origin and callback from a geolocation prompt, kept only while location permission is being
     * asked for. They are answered later from onRequestPermissionsResult or
     * handleLocationDeniedPermission.
     */
    private var geolocationOrigin: String? = null
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    @Inject
    lateinit var mViewModelFactory: PatientBookingViewModelFactory
    /**
     * Every location call checks this for null first, so with no provider the location steps are
     * skipped.
     */
    private var locationProvider: LocationProvider? = null
    /**
     * Set when a location permission request starts. handleLocationDeniedPermission only acts when
     * both this and geolocationOrigin are set.
     */
    private var geolocationPermissions: GeolocationPermissions? = null
    /**
     * filePathCallback is the callback waiting for chooser results. newFilePathCallback is the
     * incoming one staged by onShowFileChooser until promoteFilePathCallback moves it over.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var newFilePathCallback: ValueCallback<Array<Uri>>? = null
    private var cameraImagePath: String? = null
    /**
     * Single-URI counterparts of the file path callbacks. uploadMessage receives the result;
     * newUploadMessage is the staged one, also reused to deliver several URIs in onActivityResult.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var newUploadMessage: ValueCallback<Uri>? = null
    /**
     * Page resources still to be checked. While it is non-null, onRequestPermissionsResult treats
     * any result as part of the page's permission walk, whatever the request code.
     */
    private var pendingPermissions: Stack<String>? = null
    /**
     * Most recent token from the view model. It is placed inside the JavaScript call sent to the
     * page.
     */
    private var token: String? = null
    private var fromNotification: Boolean = false
    /**
     * Maps each resource the page asked for to whether it is granted. Keys are set only in
     * onPermissionRequest; updatePermissionGrant changes existing keys only.
     */
    private val permissionStates = HashMap<String, Boolean>()
    /**
     * Sent as the navigation link in the token request; stays empty unless the "nav_page_link"
     * extra is present.
     */
    private var navPageLink: String = ""
    private var notificationSubType: String = ""

    /**
     * The toolbar is hidden with GONE but still installed as the support action bar. Its
     * navigation click goes through onBackPressed, so the WebView history is walked first. The
     * layout must contain toolbar_actionbar, because the lookups use non-null assertions.
     */
    private fun setupToolbar() {
        toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        toolbar?.visibility = View.GONE
        (toolbar!!.findViewById<View>(R.id.toolbar_title) as TextView).text = ""
        toolbar!!.setNavigationIcon(com.hh.rnhealthhub.R.drawable.abc_ic_ab_back_material)
        setSupportActionBar(toolbar)
        supportActionBar!!.setHomeButtonEnabled(false)
        toolbar!!.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Needs mViewModelFactory, which only initDagger fills in, so initDagger must run first.
     */
    private fun initViewModel() {
        patientBookingViewModel = ViewModelProviders.of(this@WeCareTokenWebViewActivity, mViewModelFactory)
            .get(PatientBookingSlotViewModel::class.java)
    }

    /**
     * Stages the new callback and promotes it. Any earlier upload callback first gets a null
     * answer so the page is not left waiting; then the chooser opens.
     */
    private fun launchUploadChooser(uploadMsg:ValueCallback<Uri>){
        newUploadMessage = uploadMsg
        promoteUploadMessage()
        openChooser()
    }

    /**
     * Builds the chat URL from the decoded base. Parameters are added only when the base is not
     * empty and a sync action exists. The "?" is always appended, so without a sync action the URL
     * is the base followed by a bare "?".
     */
    private fun loadChatPage(){
        var webViewUrl = Decoder.getStringValue("")
        var additionalParam = ""
        if(StringUtils.isNotEmpty(webViewUrl) && syncAction!=null){
            additionalParam = "source=JHHDOCAPPMH&pcc_id=" + syncAction!!.pccName + "&action=OpenMessageList"
        }
        webViewUrl = "$webViewUrl?$additionalParam"
        Debug.print("Web page url for chat is $webViewUrl")
        webPageLayout!!.loadPage(webViewUrl)
    }

    /**
     * Ends an unfinished earlier request by sending it null before the staged callback takes its
     * place, so only one callback is ever waiting for results.
     */
    private fun promoteFilePathCallback() {
        if (filePathCallback != null) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
        filePathCallback = newFilePathCallback
    }

    /**
     * sendUploadResult(null) answers and clears the old callback before the staged one is moved
     * in.
     */
    private fun promoteUploadMessage() {
        if (uploadMessage != null) {
            sendUploadResult(null)
        }
        uploadMessage = newUploadMessage
    }

    /**
     * True when there is no provider, Google Play services is missing, or the device location
     * service is off. onActivityResult uses it after the settings dialog to decide whether to
     * start fetching a location.
     */
    private fun isLocationUnavailable():Boolean {
        return locationProvider == null || !locationProvider!!.isGooglePlayServicesAvailable(this@WeCareTokenWebViewActivity) || !locationProvider!!.isLocationServiceEnable(this@WeCareTokenWebViewActivity)
    }


    /**
     * Loads only when the decoded base URL is not empty, adding the source parameter. Otherwise
     * nothing is loaded and the WebView stays blank.
     */
    private fun loadDefaultPage(){
      var webViewUrl = Decoder.getStringValue("")
        if(StringUtils.isNotEmpty(webViewUrl)) {
            webViewUrl = "$webViewUrl?source=JHHDOCAPPMH"
            Debug.print("Web page url is $webViewUrl")
            webPageLayout!!.loadPage(webViewUrl)
        }
    }

    /**
     * Turns an Android permission result into the matching WebView resource. Camera maps to video
     * capture and record audio to audio capture; any other permission is ignored. Only resources
     * the page actually asked for are updated. For example, granting CAMERA sets
     * RESOURCE_VIDEO_CAPTURE to true only if that key is already in permissionStates.
     */
    private fun updatePermissionGrant(permission:String, isGranted:Boolean){
        val permissionList = ArrayList<String>()
        when(permission){
            Manifest.permission.CAMERA -> {
                permissionList.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
            }
            Manifest.permission.RECORD_AUDIO ->  {
                permissionList.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
            }
            else -> {}
        }
        if (permissionList.isNotEmpty()) {
            for (permissionType in permissionList) {
                if (permissionStates.containsKey(permissionType)) {
                    permissionStates[permissionType] = isGranted
                }
            }
        }
    }

    /**
     * Answers any older file path callback with null before the chooser opens.
     */
    private fun openFilePathChooser() {
        promoteFilePathCallback()
        openChooser()
    }

    /**
     * Adds the error extra only for a non-empty message, so an empty string opens MainActivity
     * without it. finishAffinity then closes this activity and the ones below it in the task.
     */
    private fun navigateToMainWithError(errorMsg:String) {
        val intent =  Intent(this@WeCareTokenWebViewActivity, MainActivity::class.java)
        if(StringUtils.isNotEmpty(errorMsg)) {
            intent.putExtra("we_care_api_error", errorMsg)
        }
        startActivity(intent)
        finishAffinity()
    }


     /**
      * Same callback handling as openFilePathChooser, but the chooser intent comes from
      * SelfSignUpUtils instead of FileUtils.
      */
     private fun launchFileChooser(){
         promoteFilePathCallback()
         val intent = SelfSignUpUtils.getChooserIntent(SelfSignUpUtils.getContentSelectionIntent())
         startActivityForResult(intent, INPUT_FILE_REQUEST_CODE)
    }
    /**
     * The result of this request is handled by the pending-permission walk in
     * onRequestPermissionsResult, because pendingPermissions is non-null while it is outstanding.
     */
    private fun requestRecordAudioPermission() {
        ActivityCompat.requestPermissions(this@WeCareTokenWebViewActivity, AppPermissionUtils.PERMISSIONS_RECORD_AUDIO, AppPermissionUtils.REQUEST_RECORD_AUDIO)
    }

    /**
     * With no network it shows a toast and stops. Otherwise, if Play services is available, it
     * starts location updates, which arrive in onLatLongUpdated on this activity.
     */
    private fun fetchLocation(context: Context) {
        if (!Tools.networkAvailable(context)) {
            Tools.showToast(this, "SERVER_CONNECTIVITY_ERROR")
            return
        }
        if (locationProvider != null) {
            if (locationProvider!!.isGooglePlayServicesAvailable(context)) {
                locationProvider!!.startFindingLocation(context, this)
            }
        }
    }
    /**
     * Delivers one value and then drops the callback, so a second call does nothing until a new
     * callback is promoted or restored.
     */
    private fun sendUploadResult(result: Uri?) {
        if (uploadMessage != null) {
            uploadMessage!!.onReceiveValue(result)
            uploadMessage = null
        }
    }

    /**
     * Both branches build the same model: request flags true and true, the locale, and the patient
     * type from ssoType. They differ only in that an empty link is sent as "".
     */
    private fun requestJwtToken(){
        val locale = LocaleManager.getLocale(this)
        var weCareTokenRequestModel:WeCareTokenRequestModel? = null
        if(StringUtils.isNotEmpty(navPageLink)){
            weCareTokenRequestModel = WeCareTokenRequestModel(true,
                true,
                navPageLink,
                locale,
                getPatientTypeName(ssoType))
        }else{
            weCareTokenRequestModel = WeCareTokenRequestModel(true,
                true,
                "",
                locale,
                getPatientTypeName(ssoType))
        }
        fetchJwtToken(weCareTokenRequestModel)
    }

    /**
     * Every read is guarded by hasExtra, so a missing extra keeps the field's default. This must
     * run before initView, which chooses the page from managedHealthMode and syncAction.
     */
    private fun readIntentExtras(){
        if(intent!=null && intent.hasExtra("nav_page_link")){
            navPageLink = intent.getStringExtra("nav_page_link")!!
        }
        if(intent!=null && intent.hasExtra("notification_sub_type")){
            notificationSubType = intent.getStringExtra("notification_sub_type")!!
        }
        if(intent!=null && intent.hasExtra("SSO_TYPE")){
            ssoType = intent.getIntExtra("SSO_TYPE",0)
        }
        if(intent!=null && intent.hasExtra("is_from_notification")){
            fromNotification = intent.getBooleanExtra("is_from_notification",false)
        }
        if(intent!=null && intent.hasExtra("is_managed_health")){
            managedHealthMode = true
        }
        if(intent!=null && intent.hasExtra("sync_action")){
            syncAction = intent.getSerializableExtra("sync_action") as SyncAction?
        }
    }

    /**
     * The application must be a HealthHubApplication, since its component is taken by a cast.
     * inject fills mViewModelFactory.
     */
    private fun initDagger(){
        DaggerMyConsultComponent.builder()
            .applicationComponent((application as HealthHubApplication).applicationComponent)
            .myConsultModule(MyConsultModule()).build().inject(this@WeCareTokenWebViewActivity)
    }

    /**
     * Builds the web layout and registers its receiver; onDestroy unregisters it. It turns on
     * JavaScript, geolocation, DOM storage and file access. The bridge is exposed to page scripts
     * under the name "callback", and its messages are routed to sessionTokenRefresh.
     */
    private fun initView() {
        fullScreenLoadingDialog = FullScreenLoadingDialog(this@WeCareTokenWebViewActivity)
        mainContentLayout = findViewById<View>(com.hh.rnhealthhub.R.id.main_content_view) as LinearLayout

        webPageLayout = WebPageViewLayOut(this@WeCareTokenWebViewActivity, mainContentLayout)
        webPageLayout?.isWeCarePlugPlay(true)
        mainContentLayout!!.addView(webPageLayout)
        webPageLayout!!.registerReceiver(this)
        webPageLayout?.getWebView()?.settings?.javaScriptEnabled = true
        webPageLayout?.getWebView()?.settings?.javaScriptCanOpenWindowsAutomatically = true;
        webPageLayout?.getWebView()?.settings?.setGeolocationEnabled(true);
        webPageLayout?.getWebView()?.settings?.setDomStorageEnabled(true);
        webPageLayout?.getWebView()?.settings?.setAllowContentAccess(true);
        webPageLayout?.getWebView()?.settings?.setAllowFileAccess(true)
        webPageLayout?.getWebView()?.settings?.setAllowFileAccessFromFileURLs(true)
        val weCareJSBridgeInterface = WeCareJSBridgeInterface(this@WeCareTokenWebViewActivity)
        webPageLayout?.getWebView()?.addJavascriptInterface(weCareJSBridgeInterface, "callback");
        weCareJSBridgeInterface.setWeCareSessionTokenRefreshListener(this)
        webPageLayout!!.getWebView()
            .setWebChromeClient(
                object : WebChromeClient() {
                    override fun onGeolocationPermissionsShowPrompt(
                        origin: String,
                        callback: GeolocationPermissions.Callback
                    ) {
                        // Clears any origin and callback left from an earlier prompt, so a later
                        // permission result cannot answer an outdated prompt.
                        geolocationOrigin = null
                        geolocationCallback = null
                        if (AppPermissionUtils.hasPermission(
                                this@WeCareTokenWebViewActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            // Permission is already held: allow the origin without retaining the
                            // decision, so the next page load prompts again.
                            callback.invoke(origin, true, false)
                        } else {
                            // The origin and callback are kept so they can be answered when the
                            // permission result comes back.
                            geolocationOrigin = origin
                            geolocationCallback = callback
                            geolocationPermissions = GeolocationPermissions.getInstance()
                            AppPermissionUtils.requestLocationPermission(this@WeCareTokenWebViewActivity)

                        }
                    }

                    // Starts a new walk by resetting the stack and states. Each requested resource
                    // is pushed and marked false, then popped last-in first-out. If a resource
                    // needs an Android permission request, the method returns and the walk resumes
                    // in onRequestPermissionsResult. Resources that need no request are marked
                    // true, and once the stack empties every requested resource is granted.
                    // Example: for [video, audio] with the microphone held but not the camera,
                    // audio is popped and marked true, then video triggers the camera request.
                    override fun onPermissionRequest(request: PermissionRequest?) {
                        pendingPermissions = null
                        permissionStates.clear()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null) {
                            val permisionList = request.resources
                            if (permisionList != null && permisionList.isNotEmpty()) {
                                pendingPermissions = Stack<String>()
                                for (permission in permisionList) {
                                    pendingPermissions?.push(permission)
                                    permissionStates.put(permission, false)
                                }
                                if (pendingPermissions!!.isNotEmpty()) {
                                    while (pendingPermissions!!.isNotEmpty()) {
                                        val permission = pendingPermissions!!.pop()
                                        if (handlePermissionRequest(permission)) {
                                            return
                                        } else {
                                            permissionStates.put(permission, true)
                                            if (pendingPermissions!!.isEmpty()) {
                                                // Reached only when every resource was already
                                                // allowed or needs no Android permission. A resource
                                                // this class does not map, such as one other than
                                                // video or audio capture, is granted along with the
                                                // rest.
                                                request.grant(request.resources)
                                            }
                                        }
                                    }
                                    // Clearing the stack here means any later permission result
                                    // goes to the normal request-code branches.
                                    pendingPermissions = null
                                }
                            }
                        }
                    }
                    // Returning true tells the WebView the app will answer the callback. The
                    // callback is staged, then promoted by openFilePathChooser.
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        newFilePathCallback = filePathCallback
                        openFilePathChooser()
                        return true
                    }
                    // Forwards to launchUploadChooser; uploadMsg must not be null.
                    fun openFileChooser(uploadMsg: ValueCallback<Uri>?) {
                        launchUploadChooser(uploadMsg!!)
                    }

                    // acceptType and capture are ignored; any file type can be picked.
                    override fun openFileChooser(
                        uploadMsg: ValueCallback<Uri>?,
                        acceptType: String?,
                        capture: String?
                    ) {
                        launchUploadChooser(uploadMsg!!)
                    }
                })
        // Any scroll of the WebView hides the soft keyboard.
        webPageLayout?.getWebView()?.viewTreeObserver?.addOnScrollChangedListener {
            Tools.hideKeyboard(this@WeCareTokenWebViewActivity, webPageLayout?.getWebView())
        }
        if(managedHealthMode){
            loadChatPage()
        }else{
            loadDefaultPage()
        }
        // The "notification_data" preference is cleared each time the view is built.
        Common.clearSpecificSharedPreference(this@WeCareTokenWebViewActivity, "notification_data")
    }

    /**
     * Without a network it shows a long centered toast and sends nothing. Otherwise the outcome
     * arrives through the LiveData observed in observeViewModel.
     */
    private fun fetchJwtToken(weCareTokenRequestModel: WeCareTokenRequestModel){
        if (Tools.isNetworkAvailable(this)) {
            patientBookingViewModel.getJWTToken(weCareTokenRequestModel)
        } else {
            Tools.showToastInCenter(this, "SERVER_CONNECTIVITY_ERROR", Toast.LENGTH_LONG)
        }
    }

    /**
     * Any SSO type that is not matched gives an empty patient type.
     */
    private fun getPatientTypeName(ssoType:Int):String{
        return when(ssoType){
            Constants.SSO_TYPE_VACCINE ->  {
                "COVID_19_VACCINE"
            }
            Constants.SSO_TYPE_HELATHPATRI -> {
                "HEALTH_PATRI"
            }
            Constants.SSO_TYPE_WEB_MANAGE_HEALTH_CHAT -> {
                "Managed Dashboard"
            }
            else ->
            {""}
        }
    }
    /**
     * The message must contain a "value" entry. An empty value returns to MainActivity without the
     * error extra.
     */
    private fun handleApiError(dataMap:HashMap<String, String>){
        val errorCause = dataMap["value"]
        navigateToMainWithError(errorCause!!)
    }
    /**
     * Handled the same way as an API error: the "value" entry is passed to MainActivity as the
     * error.
     */
    private fun handleAuthError(dataMap:HashMap<String, String>){
        val errorCause = dataMap["value"]
        navigateToMainWithError(errorCause!!)
    }
    /**
     * Opens the dialer only for a non-empty "value"; otherwise it shows a toast.
     */
    private fun handleCall(dataMap:HashMap<String, String>){
        val phoneNum = dataMap["value"]
        if(StringUtils.isNotEmpty(phoneNum)) {
            Tools.launchDialer(this, phoneNum)
        }else{
            Tools.showToast(this,"NUMBER_NOT_AVAILABLE")
        }
    }

    /**
     * Reloads the page's original URL only when every non-empty resource key is marked true. Empty
     * keys are skipped, and the first false stops the check. Example: {video: true, audio: false}
     * does not reload. A map whose keys are all empty also does not reload, since the flag starts
     * false.
     */
    private fun reloadIfPermissionsGranted() {
        val permissionSet: Set<String> = permissionStates.keys
        if (!permissionSet.isEmpty()) {
            var isAllPermissionsGranted = false
            for (permission in permissionSet) {
                if (!StringUtils.isNotEmpty(permission)) {
                    continue
                }
                val isGranted =
                    permissionStates[permission]
                if (!isGranted!!) {
                    isAllPermissionsGranted = false
                    break
                }
                isAllPermissionsGranted = true
            }
            if (isAllPermissionsGranted) {
                if (webPageLayout?.getWebView() == null) {
                    return
                }
                val url = webPageLayout?.getWebView()?.originalUrl
                if (url != null) {
                    if (webPageLayout?.getWebView() == null) return
                    webPageLayout?.getWebView()?.loadUrl(url)
                }
            }
        }
    }
    /**
     * The map must contain "email_id", because it is asserted non-null; only
     * ActivityNotFoundException is caught. Subject and body may be null. The mailto intent is
     * started only if some app can handle it; otherwise nothing happens.
     */
    private fun handleMail(dataMap:HashMap<String, String>){
        val subject = dataMap["subject"]
        val body = dataMap["body"]
        val emailId = dataMap["email_id"]
        try {
            val mIntent = Intent(Intent.ACTION_SENDTO)
            mIntent.data =  Uri.parse("mailto:")
            val recipients = arrayOf(emailId!!)
            mIntent.putExtra(Intent.EXTRA_EMAIL, recipients)
            mIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            mIntent.putExtra(Intent.EXTRA_TEXT, body)
            if (mIntent.resolveActivity(packageManager) != null) {
                startActivity(mIntent)
            }
        }
        catch(e: ActivityNotFoundException){
            Debug.printException(e)
        }
    }

    /**
     * The result comes back in onActivityResult under INPUT_FILE_REQUEST_CODE.
     */
    private fun openChooser(){
        val contentSelectionIntent = FileUtils.getContentSelectionIntent()
        val chooserIntent = FileUtils.getChooserIntent(contentSelectionIntent)
        startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE)
    }

    /**
     * Returns true when it has just started an Android permission request, telling the caller to
     * stop and wait for the result. It returns false when the permission is already held, or when
     * the resource is null, empty or needs no Android permission.
     */
    private fun handlePermissionRequest(permissionType:String?):Boolean{
        if (StringUtils.isNotEmpty(permissionType)) {
            if (permissionType == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
                if (!AppPermissionUtils.hasPermission(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    AppPermissionUtils.requestCameraPermission(this)
                    return true
                }
            } else if (permissionType == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                if (!AppPermissionUtils.hasPermission(
                        this,
                        AppPermissionUtils.PERMISSIONS_RECORD_AUDIO
                    )
                ) {
                    requestRecordAudioPermission()
                    return true
                }
            }
        }
        return false
    }

    private fun handleValidationToken(){
        requestJwtToken()
    }
    /**
     * Expects "value" in the form "header,payload", where the payload is Base64 image data; the
     * text after the first comma is decoded. The image is saved to MediaStore and its URI shared
     * through a chooser. Any failure, such as a missing comma, bad Base64 or an image that fails
     * to insert, is caught and only logged.
     */
    private fun handleShareData(dataMap:HashMap<String, String>){
        val data = dataMap["value"]
        if(StringUtils.isNotEmpty(data)) {
            try {
                val delimeter = ",".toRegex()
                val dataParts = data!!.split(delimeter).toTypedArray()
                val bytes = Base64.decode(dataParts[1], Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                val bitmapPath = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "", null)
                val bitmapUri = Uri.parse(bitmapPath)
                val sendIntent = Intent(Intent.ACTION_SEND)

                sendIntent.type = "image/*"
                sendIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
                sendIntent.putExtra(Intent.EXTRA_TEXT, "")
                startActivity(Intent.createChooser(sendIntent, "SHARE"))
            } catch (e: Exception) {
                Debug.printException(e)
            }
        }
    }
    /**
     * Any non-empty "value" is parsed as a URI and opened with ACTION_VIEW.
     */
    private fun handleWhatsApp(dataMap:HashMap<String, String>){
        val whatsUrl = dataMap["value"]
        if(StringUtils.isNotEmpty(whatsUrl)) {
            val uri = Uri.parse(whatsUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            this@WeCareTokenWebViewActivity.startActivity(intent)
        }
    }

    /**
     * Screen state drives the loading dialog. IS_ERROR shows a toast but leaves the dialog as it
     * is; every other state apart from loading hides it.
     */
    private fun observeViewModel(){
        patientBookingViewModel.patientBookingScreenState.observe(this, Observer {
            when(it){
                PatientBookingScreenState.SHOW_LOADING -> {
                    showLoading()
                }
                PatientBookingScreenState.IS_ERROR -> {
                    Tools.showToast(this@WeCareTokenWebViewActivity, StringConstants.CONNECTIVITY_ERROR)
                }
                else -> {
                    hideLoading()
                }
            }
        })

        patientBookingViewModel.mJwtTokenResponseStatus.observe(this, Observer {  jwtTokenResponseStatus ->
            run {
                hideLoading()
                // A null status is ignored. Success with a non-empty token sends it to the page.
                // Any other status shows a connectivity toast.
                if (jwtTokenResponseStatus != null && jwtTokenResponseStatus.status.equals(SUCCESS, ignoreCase = true)) {
                    if(StringUtils.isNotEmpty(jwtTokenResponseStatus.token)){
                        token = jwtTokenResponseStatus.token!!
                        // After a 2000 ms delay the token is passed to window.receiveToken as a
                        // double-quoted string, giving the page time to define that function.
                        webPageLayout?.webView?.postDelayed({
                            webPageLayout?.webView?.loadUrl("javascript:window.receiveToken(\"$token\");")
                        }, 2000)
                    }
                } else if (jwtTokenResponseStatus != null) {
                    Toast.makeText(this@WeCareTokenWebViewActivity, "SERVER_CONNECTIVITY_ERROR", Toast.LENGTH_LONG).show()
                }
            }
        })

        // Any non-empty error message from the view model is shown as a toast after the dialog is
        // hidden.
        patientBookingViewModel.jwtTokenErrorMsg.observe(this, Observer {
            hideLoading()
            if(it!=null && StringUtils.isNotEmpty(it)){
                Tools.showToast(this@WeCareTokenWebViewActivity, it)
            }
        })
    }

    /**
     * The order matters. Injection comes before the view model, and the view model before its
     * observers. The intent extras must be read before initView chooses which page to load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.hh.rnhealthhub.R.layout.web_page_displayer)
        initDagger()
        initViewModel()
        observeViewModel()
        readIntentExtras()
        setupToolbar()
        initView()
    }

    /**
     * Left empty: nothing is done with the client, request or listener passed in here.
     */
    override fun requestLocation(
        googleApiClient: GoogleApiClient?,
        locationRequest: LocationRequest?,
        listener: LocationListener?
    ) {

    }
    /**
     * Clears every stored geolocation permission. If a callback is still waiting, it is then
     * answered with allow true and retain false.
     */
    protected fun handleLocationDeniedPermission() {
        if (geolocationPermissions != null && geolocationOrigin != null) {
            geolocationPermissions!!.clearAll()
            if (geolocationCallback != null) {
                geolocationCallback!!.invoke(geolocationOrigin, true, false)
            }
        }
    }

    /**
     * Dismisses only when the dialog is showing; showLoading below likewise shows it only when
     * hidden, so repeated calls change nothing.
     */
    fun hideLoading() {
        if (fullScreenLoadingDialog != null) {
            if (fullScreenLoadingDialog?.isShowing == true) {
                fullScreenLoadingDialog?.dismiss()
            }
        }
    }
    fun showLoading() {
        if (fullScreenLoadingDialog != null) {
            if (fullScreenLoadingDialog?.isShowing == false) {
                fullScreenLoadingDialog?.show()
            }
        }
    }

    /**
     * status must not be null. The settings dialog's result returns to onActivityResult under
     * REQUEST_CHECK_SETTINGS; a failure to start it is only logged.
     */
    override fun locationServiceError(status: Status?) {
        try {
            status!!.startResolutionForResult(this@WeCareTokenWebViewActivity, Constants.REQUEST_CHECK_SETTINGS)
        } catch (e: IntentSender.SendIntentException) {
            Debug.printException(e)
        }
    }
    /**
     * The first branch serves the multi-URI callback when the SDK is at least Lollipop. The last
     * branch, for the single-URI callback, is reached only when that SDK check fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == INPUT_FILE_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The staged callback is dropped. If nothing is waiting in filePathCallback, the
            // result is discarded.
            newFilePathCallback= null
            if (filePathCallback == null) {
                return
            }
            // RESULT_OK takes URIs from the returned intent, or from the camera path when there is
            // no intent. Any other result code sends null, telling the page the pick was
            // cancelled.
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                results = if (intent != null) {
                    SelfSignUpUtils.getUriResultsFromFilePath(intent)
                } else {
                    SelfSignUpUtils.getUriResultsFromCameraPath(cameraImagePath)
                }
            }
            filePathCallback?.onReceiveValue(results)
            filePathCallback  = null
        } else if (requestCode == Constants.REQUEST_CHECK_SETTINGS) {
            // With RESULT_OK and location still unavailable, it starts fetching a location and
            // returns, and onLatLongUpdated reloads later. Otherwise, and after a refusal, the
            // page's original URL is reloaded right away.
            if (resultCode == Activity.RESULT_OK) {
                if (isLocationUnavailable()) {
                    fetchLocation(this@WeCareTokenWebViewActivity)
                    return
                }
            } else {
                handleLocationDeniedPermission()
                Tools.showToast(this@WeCareTokenWebViewActivity, "Please enable location service")
            }
            if (webPageLayout?.getWebView() == null) {
                return
            }
            val url = webPageLayout?.getWebView()?.originalUrl
            if (url != null) {
                if (webPageLayout?.getWebView() == null) return
                webPageLayout?.getWebView()?.loadUrl(url)
            }
        } else if (requestCode == INPUT_FILE_REQUEST_CODE) {
            if (uploadMessage == null) {
                return
            }
            if (resultCode == Activity.RESULT_OK) {
                var result: Uri? = null
                var mUriss: Array<Uri>? = null
                if (intent != null) {
                    mUriss = SelfSignUpUtils.getUriResultsFromFilePath(intent)
                    if (mUriss == null) {
                        sendUploadResult(null)
                        return
                    }
                    // Delivering a URI clears uploadMessage, so before each further URI it is
                    // restored from newUploadMessage. Example: with three URIs, the first uses the
                    // promoted callback and the next two use the restored one.
                    if (mUriss.size > 1) {
                        for (uri in mUriss) {
                            if (uploadMessage == null) {
                                uploadMessage = newUploadMessage
                            }
                            sendUploadResult(uri)
                        }
                        return
                    }
                    result = mUriss[0]
                } else {
                    result = SelfSignUpUtils.getUriResultFromCameraPath(cameraImagePath)
                }
                sendUploadResult(result)
            }
        }
    }

    /**
     * Runs on the WebView's message queue. It steps back in the page history when it can;
     * otherwise it finishes the activity and resets the managed-health flag. When opened from a
     * notification, it also brings MainActivity to the dashboard with clear-top and single-top
     * flags and a fade.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
      webPageLayout?.webView?.post {
          if (webPageLayout?.canGoBack() == true) {
              webPageLayout?.handleBackPress()
          } else {
              super.onBackPressed()
              Common.updateBooleanSharedPreference("is_managed_health",false)
              if(fromNotification) {
                  val intent =  Intent(this@WeCareTokenWebViewActivity, MainActivity::class.java)
                  intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                  intent.putExtra(
                      "SCREEN_ID",
                      Constants.ScreenType.DASHBOARD.screenType
                  )
                  startActivity(intent)
                  Tools.overridePendingTransition(this@WeCareTokenWebViewActivity, android.R.anim.fade_in, android.R.anim.fade_out)
              }
          }
      }
    }

    /**
     * Resets the managed-health flag and undoes the receiver registration made in initView;
     * webPageLayout must have been created.
     */
    override fun onDestroy() {
        super.onDestroy()
        Common.updateBooleanSharedPreference("is_managed_health",false)
        webPageLayout!!.unRegisterReceiver(this)
    }

    /**
     * Stops further updates after the first fix, then reloads the original URL so the page can
     * read the location again.
     */
    override fun onLatLongUpdated(latitude: Double, longitude: Double) {
        Debug.print("Latitude: $latitude longitude: $longitude")
        if (locationProvider != null) {
            locationProvider!!.stopLocationUpdate()
        }
        if (webPageLayout?.getWebView() == null) {
            return
        }
        val url = webPageLayout?.getWebView()?.originalUrl
        if (url != null) {
            if (webPageLayout?.getWebView() == null) return
            webPageLayout?.getWebView()?.loadUrl(url)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A pending page walk takes priority over the request code. Results update the resource
        // states, and the walk continues from the stack just as in onPermissionRequest. Once it
        // ends, the page is reloaded if every resource is granted; the page's request object is no
        // longer held here. Example: after the camera is granted, video becomes true, the stack is
        // empty, and a reload follows if audio is also true.
        if (pendingPermissions != null) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                var index = 0
                while (index < permissions.size) {
                    val isGranted = grantResults[index] != PackageManager.PERMISSION_DENIED
                    updatePermissionGrant(permissions[index], isGranted)
                    ++index
                }
            }
            if (pendingPermissions!!.isNotEmpty()) {
                while (pendingPermissions!!.isNotEmpty()) {
                    val permission = pendingPermissions!!.pop()
                    if (handlePermissionRequest(permission)) {
                        return
                    } else {
                        permissionStates.put(permission, true)
                        if (pendingPermissions!!.isEmpty()) {
                            reloadIfPermissionsGranted()
                        }
                    }
                }
                pendingPermissions = null
                return
            }
            pendingPermissions = null
            reloadIfPermissionsGranted()
        } else if (requestCode == 101) {
            // 101: storage permission request code
            if (AppPermissionUtils.verifyPermissions(grantResults))
                // Both outcomes open a chooser. A granted request uses the FileUtils intents; a
                // refused one uses the SelfSignUpUtils intents.
                openFilePathChooser()
            else launchFileChooser()

        } else if (requestCode == AppPermissionUtils.REQUEST_ACCESS_FINE_LOCATION) {
            // When granted, the stored prompt is allowed. When refused, the stored state is
            // cleared and the prompt answered. A rationale alert is then shown if the system
            // allows one; otherwise, if the permission is permanently denied, a settings dialog is
            // shown.
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                Debug.print("location permission granted.")
                if (geolocationCallback != null && geolocationOrigin != null) {
                    geolocationCallback?.invoke(geolocationOrigin, true, false)
                }
            } else {
                handleLocationDeniedPermission()
                if (AppPermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationAlert(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        "We need location permission to enable better services"
                    )
                } else if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    AppPermissionUtils.showPermissionSettingsDialog(
                        this@WeCareTokenWebViewActivity,
                        "You have forcefully denied location access permission. \n Please open settings, go to permissions and allow it."
                    )
                }
                Debug.print("location permission not granted.")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * An empty map is ignored, as are unknown types and PROFILE_CLICK. BACK is posted so canGoBack
     * is read on the UI thread, and it leaves only when the page has no history. CLOSE always
     * returns to MainActivity without an error.
     */
    override fun sessionTokenRefresh(dataMap: HashMap<String, String>) {
        if(!dataMap.isEmpty()){
        val requestType = dataMap["type"]
        if (requestType == JSBridgeEnum.CALL.type){
            handleCall(dataMap)
        }else if(requestType == JSBridgeEnum.VALIDATION_TOKEN.type ){
            handleValidationToken()
        }else if(requestType == JSBridgeEnum.MAIL.type){
            handleMail(dataMap)
        }else if(requestType == JSBridgeEnum.SHARE_DATA.type){
            handleShareData(dataMap)
        }else if(requestType == JSBridgeEnum.WHATS_APP.type){
            handleWhatsApp(dataMap)
        }else if(requestType == JSBridgeEnum.BACK.type){
            webPageLayout?.webView?.post {
                if (webPageLayout != null && !webPageLayout!!.canGoBack()) {
                    navigateToMainWithError("")
                }
            }
        }else if(requestType == JSBridgeEnum.CLOSE.type){
            navigateToMainWithError("")
        }else if(requestType == JSBridgeEnum.AUTHORIZATION_ERROR.type){
            handleAuthError(dataMap)
        }else if(requestType == JSBridgeEnum.API_ERROR.type){
            handleApiError(dataMap)
        }else if(requestType == JSBridgeEnum.PROFILE_CLICK.type){
        }
    }
    }

    /**
     * Location updates stop whenever the activity is no longer visible; nothing in this class
     * restarts them on return.
     */
    override fun onStop() {
        super.onStop()
        if(locationProvider!=null){
            locationProvider!!.stopLocationUpdate()
        }
    }

}

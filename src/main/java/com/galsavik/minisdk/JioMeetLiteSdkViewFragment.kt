/*
 * Hosts a WebView that shows a configured content page and connects it to the native app in both
 * directions. newInstance parses the JSON config into shared companion state and builds the
 * WebView before the fragment is attached. onViewCreated puts the WebView in the layout, and
 * tokenVerify either loads the page or first posts the page's jwt query value to a verification
 * endpoint through Retrofit. Page scripts send Base64 JSON messages through JsBridge, whose "type"
 * selects intents, permission requests, audio routing or forwarding to callBackhandler. Native
 * code calls into the page by building javascript: calls from string maps, and permission results
 * replay the last stored call.
 */
package com.galsavik.minisdk

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.galsavik.minisdk.configdatamodel.C
import com.galsavik.minisdk.configdatamodel.ConfigData
import com.galsavik.minisdk.configdatamodel.LogMessage
import com.galsavik.minisdk.configdatamodel.TokenAuthPostModel
import com.galsavik.minisdk.configdatamodel.VerifyTokenResponse
import com.galsavik.minisdk.custom.audio.AudioSource
import com.galsavik.minisdk.custom.audio.ExternalDeviceState
import com.galsavik.minisdk.custom.audio.HeadsetStateChangeListener
import com.galsavik.minisdk.custom.audio.HeadsetStateChanged
import com.galsavik.minisdk.custom.audio.HeadsetStateEventInterface

import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * onClick ignores which view was tapped and asks callBackhandler to close the web view, so any
 * view given this fragment as its listener acts as a close button.
 */
class JioMeetLiteSdkViewFragment : Fragment(), View.OnClickListener {
    /**
     * Set only by the "microphone" bridge message, from its config.language value, and falls back
     * to "en" when that path is missing or malformed.
     */
    private var selectedLanguage: String? = null
    @JvmField
    var callBackhandler: JioMeetLiteSdkViewInterface? = null
    private var headsetStateListener: HeadsetStateChangeListener? = null
    /**
     * Recomputed on each headset event in onCreateView's listener, so it reflects the last event
     * plus a fresh Bluetooth and wired check, not a live query.
     */
    var isHeadSetConnected = false

    /**
     * Built in initWebView from newInstance, before the fragment has a view, then attached in
     * onViewCreated and destroyed and nulled in onDestroy. The private setter keeps any
     * replacement inside this class.
     */
    var jioWebView: WebView? = null
        private set
    /**
     * These overlay views are bound in onViewCreated and switched between loading, loaded and
     * error layouts by showErrorState, onPageFinished, onReceivedError and the "loadingCompleted"
     * message. All access is null-safe, so calls made before the view exists change nothing.
     */
    var mLoadingView: RelativeLayout? = null
    var rlLoadingContainer: RelativeLayout? = null
    var rlCancel: RelativeLayout? = null
    var rlLoadingErrorMessage: RelativeLayout? = null
    var splashImage: ImageView? = null
    var closeImg: ImageView? = null
    /**
     * Default is 700 * 1024 = 716,800. A "camera" message with a positive value replaces it with
     * value * 1024 * 1000, so a value of 0.5 gives 512,000; zero or negative values leave it
     * unchanged.
     */
    var MAX_IMAGE_SIZE = 700 * 1024
    /**
     * Taken from a "camera" message only when it has an "orientation" key; optInt yields 0 when
     * that value is not a number.
     */
    var orientation: Int = 0
    /**
     * Holds the bridge message type that last changed the audio route, either "loudSpeaker" or
     * "deviceSpeaker".
     */
    var source: String = ""
    /**
     * Filled eagerly in initWebView and lazily in getAudioManager. applyAudioSource reads this
     * field directly, so its changes are skipped while the field is null.
     */
    private var audioManager: AudioManager? = null
    /**
     * functionName and isString, together with meetingDetails, hold the arguments of the most
     * recent genericJs call so that onRequestPermissionsResult can replay it once camera and
     * microphone are granted.
     */
    private var functionName: String? = null
    private var isString: Boolean? = null
    /**
     * Keeps the whole "microphone" message, stored only when RECORD_AUDIO was already granted as
     * it arrived.
     */
    private var webViewCallBackData: JSONObject?=null
    /**
     * Returns the cached manager or fetches it from the manager singleton's appContext and caches
     * it. If appContext is null, the non-null cast of the null result throws instead of returning.
     */
    private fun getAudioManager(): AudioManager {
        var audioManager = audioManager
        if (audioManager == null) {
            audioManager = JioMeetLiteSdkViewManager.sharedInstance()
                .appContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            this.audioManager = audioManager
        }
        return audioManager
    }

    /**
     * configData and callActive live in the companion, so every instance of this fragment reads
     * the configuration from the latest newInstance call and shares one call state.
     */
    companion object {
        /**
         * Lateinit: onStart, onViewCreated, tokenVerify and verifyToken read it, so newInstance
         * must run before the fragment is shown, or they throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var configData: ConfigData
        /**
         * Becomes true on a "callstarted" bridge message and false on "endmeeting"; nothing else
         * in this class changes it.
         */
        private var callActive = false

        /**
         * Use this method to get the current active state of call.
         */
        @JvmStatic
        fun isCallInProgress(): Boolean {
            return callActive
        }

        /**
         * Use this method for initializing the JioMeetLiteSdkViewFragment.
         */
        @JvmStatic
        fun newInstance(jsonobj: JSONObject): JioMeetLiteSdkViewFragment {
            val gson = Gson()
            configData = gson.fromJson(jsonobj.toString(), ConfigData::class.java)
            // displayURL is the value loadDisplayUrl loads and isContentOrigin treats as the
            // trusted page origin, so setting it here defines both.
            JioMeetLiteSdkViewManager.sharedInstance().displayURL = configData.contentUrl

            val jioMeetLiteSdkViewFragment = JioMeetLiteSdkViewFragment()
            jioMeetLiteSdkViewFragment.initWebView()
            return jioMeetLiteSdkViewFragment
        }
    }

    /**
     * Assigned at the start of tokenVerify; verifyToken and sendRefreshedJwtToSdk read its query
     * parameters, so tokenVerify has to run before either of them.
     */
    private lateinit var contentUrlUri: Uri

    /**
     * Retrofit rejects a base URL without a trailing slash, so one is appended when missing. A
     * base ending in "/api" becomes "/api/", while one already ending in "/" is kept as it is.
     */
    private fun createRetrofit(baseUrl: String): Retrofit {
        val okHttpClient: OkHttpClient = OkHttpClient.Builder().build()
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * verifyToken adds the ad slot and ad source values to its payload only while this is null.
     */
    private var secondaryWebView: WebView? = null
    /**
     * Updated on each history update in doUpdateVisitedHistory. JsBridge rejects messages when
     * this URL's origin differs from displayURL, and skips that check while no navigation has been
     * recorded yet.
     */
    private var currentWebviewUrl: String? = null

    /**
     * The speakerphone flag changes at once, while the audio mode change waits 500 ms in
     * lifecycleScope, so the mode lands after the speaker flag. The coroutine is cancelled if the
     * fragment is destroyed first. A null source changes nothing.
     */
    private fun applyAudioSource(audioSource: AudioSource?) {
        if (audioSource == null) return
        when (audioSource) {
            AudioSource.SPEAKER -> {
                lifecycleScope.launch{
                    delay(500)
                    audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                }

                audioManager?.isSpeakerphoneOn = true
            }

            AudioSource.DEVICE -> {
                // With a Bluetooth or wired headset present the mode goes to MODE_NORMAL; without
                // one it goes to MODE_IN_COMMUNICATION. In both cases the speakerphone is switched
                // off at once.
                if (isBluetoothHeadsetConnected() || isWiredHeadsetConnected()) {
                    lifecycleScope.launch{
                        delay(500)
                        audioManager?.mode = AudioManager.MODE_NORMAL
                    }

                } else {
                    lifecycleScope.launch{
                        delay(500)
                        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
                    }

                }
                audioManager?.isSpeakerphoneOn = false
            }

            AudioSource.OFF -> {
                lifecycleScope.launch{
                    delay(500)
                    audioManager?.mode = -100
                }

            }

            else -> {}
        }
    }

    /**
     * Pending Lollipop-and-later file chooser callback. It must be answered before another chooser
     * opens, so onShowFileChooser answers any older one with null first, and onActivityResult
     * clears it after answering.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Used only on devices older than Lollipop. Newer devices use request code 100, which
     * onShowFileChooser passes to startActivityForResult.
     */
    private val fileChooserRequestCode = 1
    private var legacyUploadMessage: ValueCallback<Uri>? = null

    /**
     * On Lollipop and later only request code 100 with a pending callback is handled. parseResult
     * turns the result into a Uri array, or null when the chooser was cancelled. Older devices
     * deliver data.data only on RESULT_OK and null otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != 100 || uploadMessage == null) {
                return
            }

            uploadMessage!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    data
                )
            )
            // Cleared after delivery so a later result cannot answer the same callback a second
            // time.
            uploadMessage = null
        } else {
            // On older devices, any other request code reaching here shows the failure toast,
            // including codes that have nothing to do with file upload.
            if (requestCode == fileChooserRequestCode) {
                if (null == legacyUploadMessage)
                    return
                var result: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.data
                }
                legacyUploadMessage!!.onReceiveValue(result)
                legacyUploadMessage = null
            } else
                Toast.makeText(context, "Failed to Upload Image", Toast.LENGTH_LONG)
                    .show()
        }
    }


    /**
     * Runs from newInstance before the fragment is attached, so the WebView is built on the
     * manager singleton's webViewActivity rather than on this fragment's context.
     */
    private fun initWebView() {
        audioManager =
            JioMeetLiteSdkViewManager.sharedInstance().appContext?.getSystemService(
                Context.AUDIO_SERVICE
            ) as AudioManager

        if (JioMeetLiteSdkViewManager.sharedInstance().appContext != null)
            jioWebView =
                WebView(JioMeetLiteSdkViewManager.sharedInstance().webViewActivity)
    }

    /**
     * Builds a payload from device info, content URL query values and config fields, then posts it
     * with the jwt to /api/verify/token. A 200 with a body loads the page, or closes it for one
     * action tag. A 401 reports token expiry, and any other outcome shows the error layout.
     */
    private fun verifyToken(jwtToken: String) {

        val baseUrl = configData.baseUrl
        val retrofit = createRetrofit(baseUrl)
        val apiService = retrofit.create(JioMeetLiteSdkApiService::class.java)
        val originalJsonObj = (JioMeetLiteSdkViewManager.sharedInstance().deviceInfoV2())
        val adsSlot = contentUrlUri.getQueryParameter("slot")
        val adsSource = contentUrlUri.getQueryParameter("source")
        // Slot and source are copied only when present and non-empty: a query of slot=a&source=
        // adds "adsslot":"a" but no "adssource".
        if (adsSlot != null && adsSlot.isNotEmpty() && secondaryWebView == null) {
            originalJsonObj.put("adsslot", adsSlot)
        }
        if (adsSource != null && adsSource.isNotEmpty() && secondaryWebView == null) {
            originalJsonObj.put("adssource", adsSource)
        }
        // Sends the current displayURL, which sendRefreshedJwtToSdk may already have rewritten
        // with a new jwt.
        originalJsonObj.put(
            "url",
            JioMeetLiteSdkViewManager.sharedInstance().displayURL
        )
        originalJsonObj.put("appName", configData.appName)
        originalJsonObj.put("appVersion", configData.appVersion)
        originalJsonObj.put("hostAppName", configData.hostappName)
        originalJsonObj.put("hostAppVersion", configData.hostappVersion)
        originalJsonObj.put("sdkVersion", "1.0.1")
        // The payload passes through a JSON string into TokenAuthPostModel with Gson, so keys
        // without a matching field in that model are dropped from the request.
        val call: Call<VerifyTokenResponse> =
            apiService.createWatchPartyRoom(
                "/api/verify/token", jwtToken, Gson().fromJson(
                    originalJsonObj.toString(),
                    TokenAuthPostModel::class.java
                )
            )
        // Runs asynchronously. Retrofit on Android delivers these callbacks on the main thread,
        // which lets onResponse call loadWebView and create a Handler directly.
        call.enqueue(object : Callback<VerifyTokenResponse> {

            override fun onFailure(
                call: Call<VerifyTokenResponse>,
                t: Throwable
            ) {
                // A network or conversion failure is logged and the error layout is shown; nothing
                // retries here.
                logMessage("JioWebViewFragment", "e","Exception: ${t.localizedMessage}")
                showErrorState()
            }

            override fun onResponse(
                call: Call<VerifyTokenResponse>,
                response: Response<VerifyTokenResponse>
            ) {
                try {
                    if (response.code() == 200 && response.body() != null) {

                        // When actionTags equals this tag, the page is not loaded at all; the host
                        // is told to close after 2000 ms through a Handler on the main looper.
                        if (configData.actionTags == "T010") {
                            Handler().postDelayed(Runnable {
                                callBackhandler?.handleWebViewCallback(
                                    "close",
                                    JSONObject()
                                )
                            }, 2000)
                        } else {
                            loadWebView()
                        }

                    } else {

                        // A 401 tries to read the error body, logs any IOException, and then calls
                        // onTokenExpired. A new token can come back through sendRefreshedJwtToSdk,
                        // which rewrites the URL and runs verification again.
                        if (response.code() == 401) {
                            try {
                                val responseStr = response.errorBody()?.string()
                                val responseResponseObj = Gson().fromJson(
                                    responseStr,
                                    VerifyTokenResponse::class.java
                                )
                            } catch (ex: IOException) {
                                logMessage("JioWebViewFragment", "e","Exception: ${ex.localizedMessage}")
                            }
                            callBackhandler?.onTokenExpired()
                        } else {
                            showErrorState()
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception thrown while handling the response is turned into the error
                    // layout and logged.
                    showErrorState()
                    logMessage("JioWebViewFragment", "e","Exception: ${ex.localizedMessage}")
                }
            }
        })
    }

    /**
     * True only when the device has a Bluetooth adapter, the adapter is enabled and the headset
     * profile reports STATE_CONNECTED; getDefaultAdapter returns null on devices without
     * Bluetooth.
     */
    private fun isBluetoothHeadsetConnected(): Boolean {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled
                && mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) ==
                BluetoothHeadset.STATE_CONNECTED)
    }

    /**
     * Uses the lazily cached AudioManager, so calling it can trigger the first system service
     * lookup.
     */
    private fun isWiredHeadsetConnected(): Boolean {
        return getAudioManager().isWiredHeadsetOn
    }

    /**
     * Compares scheme and host case-insensitively, and ports after defaults are filled in. An
     * https content URL with no port matches an https origin on the same host at port 443, but not
     * an http one. A missing displayURL, a null origin or a content URL without a host returns
     * false.
     */
    private fun isContentOrigin(origin: Uri?): Boolean {
        val displayUrl: String = JioMeetLiteSdkViewManager.sharedInstance().displayURL ?: return false
        val content = Uri.parse(displayUrl)
        if (origin == null || content.host.isNullOrEmpty()) return false
        return content.scheme.equals(origin.scheme, ignoreCase = true) &&
                content.host.equals(origin.host, ignoreCase = true) &&
                portOf(content) == portOf(origin)
    }

    /**
     * An explicit port wins; otherwise http maps to 80 and https to 443, and any other scheme maps
     * to -1, so two such URIs without ports compare equal on port.
     */
    private fun portOf(uri: Uri): Int = if (uri.port != -1) uri.port else when (uri.scheme?.lowercase()) {
        "http" -> 80
        "https" -> 443
        else -> -1
    }


    /**
     * Reads displayURL when it runs rather than when it was posted, so a URL rewritten in between
     * is the one that loads.
     */
    private fun loadDisplayUrl() {
        val url = JioMeetLiteSdkViewManager.sharedInstance().displayURL
        if (url != null) {
            jioWebView?.loadUrl(url)
        } else {
            logMessage(
                "JioWebViewFragment",
                "e",
                "No displayURL is set in the JioWebViewManager. No worries, you can set in JioWebViewManager and call the JioWebViewFragment::loadURL again"
            )
        }
    }

    private fun pauseWebView() {
    }

    private fun resumeWebView() {
    }

    /**
     * Routed through the activity's UI thread because it is reached from Retrofit callbacks. It
     * does nothing until onViewCreated has bound mLoadingView, or once the activity is finishing.
     */
    private fun showErrorState() {
        val activity = JioMeetLiteSdkViewManager.sharedInstance().webViewActivity
        if (mLoadingView != null && activity != null && !activity.isFinishing) {
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    mLoadingView?.visibility = View.GONE
                    splashImage?.visibility = View.GONE
                    rlLoadingContainer?.visibility = View.GONE
                    rlLoadingErrorMessage?.visibility = View.VISIBLE
                    rlCancel?.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Sends receiveNativeNavigation(JSON.stringify({"navigationType":"navigationType:'BACK'"})) to
     * the page; the value itself carries the quoted label as text.
     */
    fun backPressedHandler() {
        val map = HashMap<String, String>()
        map["navigationType"] = "navigationType:'BACK'"
        genericJsSimpleFunction(map, "receiveNativeNavigation", true)
    }

    /**
     * Only on API 22 and above, gathers whichever of camera, write storage and read storage are
     * missing and requests them together. It returns false when a request was made; it returns
     * true when nothing is missing or on older devices. With only camera missing it requests
     * [CAMERA] and returns false.
     */
    fun checkAndRequestPermissions(): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val externalWPermission: Int = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val externalRPermission: Int = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val cameraPermission: Int = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
            val listPermissionsNeeded: MutableList<String> = ArrayList<String>()
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (externalWPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (externalRPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (listPermissionsNeeded.isNotEmpty()) {
                requestPermissions(
                    listPermissionsNeeded.toTypedArray(),
                    C.REQUEST_ID_MULTIPLE_PERMISSIONS
                )
                return false
            }
        }
        return true
    }

    /**
     * If both camera and microphone are granted, calls the page's permissionGranted() on the UI
     * thread. Otherwise it requests both with the watch-party code, whose result case calls this
     * method again, so the page hears about the grant only once both are granted.
     */
    fun checkForCameraAndMicrophonePermission() {
        if (ContextCompat.checkSelfPermission(
                JioMeetLiteSdkViewManager.sharedInstance().webViewActivity,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                JioMeetLiteSdkViewManager.sharedInstance().webViewActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
        {
            JioMeetLiteSdkViewManager.sharedInstance().webViewActivity
                .runOnUiThread(object : Runnable {
                    override fun run() {
                        // evaluateJavascript needs API 19; older devices run the same script by
                        // loading a javascript: URL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            jioWebView?.evaluateJavascript(
                                "javascript:permissionGranted()",
                                null
                            )
                        } else {
                            jioWebView?.loadUrl("javascript:permissionGranted()")
                        }
                    }
                })
        }
        else
        {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),

                C.REQ_CODE_PERMISSION_RECORD_AUDIO_CAMERA_WATCHPARTY
            )
        }
    }

    /**
     * Stores its arguments before checking permissions so a later grant can replay them. Both
     * camera and microphone must be granted or a request is made with the WebRTC code instead.
     * isString must be non-null, since it is forced with !!. No UI-thread hop happens here, unlike
     * genericJsSimpleFunction.
     */
    fun genericJsFunctionCallMethod(
        values: HashMap<String, String>,
        functionName: String?,
        isString: Boolean?
    ) {
        this.meetingDetails = values
        this.functionName = functionName
        this.isString = isString
        if (ContextCompat.checkSelfPermission(
                JioMeetLiteSdkViewManager.sharedInstance().webViewActivity,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                JioMeetLiteSdkViewManager.sharedInstance().webViewActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // A map {"type":"X"} with function f and isString true becomes
            // javascript:f(JSON.stringify({"type":"X"})), so the page receives a JSON string; with
            // isString false it receives the object literal.
            val jsonObject = JSONObject(values as MutableMap<*, *>)
            val wrapInStringify = isString!!
            val webView: WebView = jioWebView ?: return
            val sb = StringBuilder()
            sb.append("javascript:")
            sb.append(functionName)
            if (wrapInStringify) {
                sb.append("(")
                sb.append("JSON.stringify(")
                sb.append(jsonObject)
                sb.append(")")
                sb.append(")")
            } else {
                sb.append("(")
                sb.append(jsonObject)
                sb.append(")")
            }
            val jsString = sb.toString()
            webView.loadUrl(jsString)
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                C.REQ_CODE_PERMISSION_RECORD_AUDIO_CAMERA_WEBRTC
            )
        }

    }

    /**
     * Last map passed to either genericJs method; the permission result cases pass it back to
     * genericJsFunctionCallMethod.
     */
    var meetingDetails: HashMap<String, String> = HashMap()

    /**
     * Skips any permission check and always hops to webViewActivity's UI thread, so it can be
     * called from headset broadcasts or other threads. It also overwrites the stored replay
     * arguments, so a later camera or microphone grant replays this call rather than an earlier
     * one.
     */
    fun genericJsSimpleFunction(
        values: HashMap<String, String>,
        functionName: String,
        isString: Boolean
    ) {
        this.meetingDetails = values
        this.functionName = functionName
        this.isString = isString
        val jsonObject = JSONObject(values as MutableMap<*, *>)

        JioMeetLiteSdkViewManager.sharedInstance().webViewActivity.runOnUiThread {
            // The WebView may have been destroyed before the runnable runs; in that case the call
            // is dropped.
            val webView: WebView = jioWebView ?: return@runOnUiThread
            val sb = StringBuilder()
            sb.append("javascript:")
            sb.append(functionName)
            if (isString) {
                sb.append("(")
                sb.append("JSON.stringify(")
                sb.append(jsonObject)
                sb.append(")")
                sb.append(")")
            } else {
                sb.append("(")
                sb.append(jsonObject)
                sb.append(")")
            }
            val jsString = sb.toString()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(jsString, null)
            } else {
                webView.loadUrl(jsString)
            }
        }
    }


    /**
     * The map holds only strings, so skipPopup reaches the page as the text "true", not a boolean.
     */
    fun leaveOrEndMeeting() {
        val map = HashMap<String, String>()
        map["skipPopup"] = "true"
        map["type"] = "LEAVE_MEETING"
        genericJsSimpleFunction(map, "endOrLeaveMeeting", true)
    }

    /**
     * Runs in two guarded phases: the first sets WebView settings, exposes JsBridge and posts the
     * page load; the second installs the real chrome and view clients. The load is posted to the
     * WebView's queue, so it runs after this method returns, by which time both clients are in
     * place. A failure in one phase does not skip the other.
     */
    fun loadWebView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of web contents is switched on only when the host app is built
                // as debuggable.
                if (requireContext().applicationInfo.flags
                    and ApplicationInfo.FLAG_DEBUGGABLE != 0
                ) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
            }
            jioWebView?.webChromeClient = object : WebChromeClient() {}
            var webSettings: WebSettings? = jioWebView?.settings
            if (webSettings != null) {
                // Enable Javascript
                webSettings.javaScriptEnabled = true

                // Use WideViewport and Zoom out if there is no viewport defined
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true

                // Disable the browser's Built-In Zoom Controls
                webSettings.builtInZoomControls = false

                // DOM storage and web databases are enabled for page scripts; file access is
                // allowed while universal access from file URLs stays off.
                webSettings.domStorageEnabled = true
                webSettings.databaseEnabled = true
                webSettings.allowFileAccess = true

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    webSettings.allowUniversalAccessFromFileURLs = false
                }
                webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
                // Let JavaScript open windows without a user gesture
                webSettings.javaScriptCanOpenWindowsAutomatically = true

                // New tabs and popups are not opened as separate windows
                webSettings.setSupportMultipleWindows(false)

                // Disable the WebView's AppCache
                webSettings.setAppCacheEnabled(false)
                // API 17 and above: lets media start without a tap, so call audio and video can
                // begin as soon as the page asks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    webSettings.mediaPlaybackRequiresUserGesture = false
                }
                // Always load from the network, never from the cache
                webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

                // The true argument also clears disk-cached files, so with LOAD_NO_CACHE each load
                // goes to the network.
                jioWebView?.clearCache(true)
                // Expose the native bridge to page scripts as "android"
                jioWebView?.addJavascriptInterface(JsBridge(), "android");
                // Posted rather than called directly so the URL loads only after the second phase
                // has installed the custom clients.
                jioWebView?.post(object : Runnable {
                    override fun run() {
                        loadDisplayUrl()
                    }
                })
            }
            val userAgentInfo = "UA: ${jioWebView?.settings?.userAgentString}"
        } catch (ex: Exception) {
            logMessage(
                "JioWebViewFragment",
                "e",
                "Exception: ${ex.localizedMessage}"
            )
        }
        try {
            // Replaces the plain client set in the first phase; its base class supplies a blank
            // video poster.
            jioWebView?.webChromeClient = object : WebChromeClientCustomPoster() {
                // Returning true marks console messages as handled, so page console output does
                // not reach logcat.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    return true
                }

                // Location is granted only to the same origin as displayURL; the false retain flag
                // means the decision is not remembered and is asked again next time.
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback
                ) {
                    try {
                        callback.invoke(origin, isContentOrigin(Uri.parse(origin)), false)

                    } catch (e: Exception) {
                        logMessage(
                            "JioWebViewFragment",
                            "e",
                            "Exception: ${e.localizedMessage}"
                        )
                    }
                }

                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    return super.onJsAlert(view, url, message, result)
                }

                // Grants every requested resource, such as camera or microphone, to the content
                // origin and denies any other origin. This relies on the app already holding the
                // matching runtime permissions.
                override fun onPermissionRequest(request: PermissionRequest) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (isContentOrigin(request.origin)) {
                            request.grant(request.resources)
                        } else {
                            request.deny()
                        }
                    }

                }

                // Returning true tells the WebView this fragment owns the callback. Returning
                // false after a failed launch leaves the request to the WebView's default
                // handling, and uploadMessage is cleared first so onActivityResult will not answer
                // it.
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onShowFileChooser(
                    mWebView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {

                    if (uploadMessage != null) {
                        uploadMessage!!.onReceiveValue(null)
                        uploadMessage = null
                    }

                    uploadMessage = filePathCallback

                    val intent = fileChooserParams.createIntent()
                    try {
                        // Request code 100 must match the check in onActivityResult, or the chosen
                        // files never reach the page.
                        startActivityForResult(intent, 100)
                    } catch (e: ActivityNotFoundException) {
                        uploadMessage = null
                        Toast.makeText(
                            context, "Cannot Open File Chooser", Toast.LENGTH_LONG
                        ).show()
                        return false
                    }
                    return true
                }

            }

            jioWebView?.webViewClient = object : WebViewClient() {
                // Records each URL the WebView adds to history, which is what the JsBridge origin
                // check compares against displayURL.
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    currentWebviewUrl = url
                    super.doUpdateVisitedHistory(view, url, isReload)
                }

                // The loading overlay is hidden only while the activity is alive; the close image
                // is hidden regardless, and the host is notified before the superclass call.
                override fun onPageFinished(view: WebView, url: String) {
                    val activity = JioMeetLiteSdkViewManager.sharedInstance().webViewActivity
                    if (mLoadingView != null && activity != null && !activity.isFinishing
                    ) {
                        mLoadingView?.visibility = View.GONE
                        splashImage?.visibility = View.GONE
                    }
                    callBackhandler?.webViewOnPageFinished(view, url)
                    closeImg?.visibility = View.GONE
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    callBackhandler?.webViewOnPageStarted(view, url, favicon)
                    super.onPageStarted(view, url, favicon)
                }

                // WebView calls this on the UI thread, so views are changed directly. The error
                // and cancel layouts are shown, and the host is told; any exception on this path
                // becomes a short toast instead.
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    try {
                        val activity =
                            JioMeetLiteSdkViewManager.sharedInstance().webViewActivity
                        val TAG = "onReceivedError: $errorCode$description$failingUrl"
                        if (mLoadingView != null && activity != null && !activity.isFinishing
                        ) {
                            mLoadingView?.visibility = View.GONE
                            splashImage?.visibility = View.GONE
                        }
                        rlLoadingContainer?.visibility = View.GONE
                        rlLoadingErrorMessage?.visibility = View.VISIBLE
                        rlCancel?.visibility = View.VISIBLE

                        callBackhandler?.webViewOnReceivedError(
                            view,
                            errorCode,
                            description,
                            failingUrl
                        )
                    } catch (ex: Exception) {
                        val activity =
                            JioMeetLiteSdkViewManager.sharedInstance().webViewActivity
                        Toast.makeText(
                            activity.applicationContext,
                            "Something went wrong!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Only forwarded to the host; HTTP error statuses do not change the loading or
                // error layouts here.
                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    val TAG = "onReceivedError: $errorResponse"
                    callBackhandler?.webViewOnReceivedHttpError(view, request, errorResponse)
                }

                // WebView calls this off the UI thread, so callBackhandler's intercept hook also
                // runs there. Subframe requests whose path ends in /favicon.ico get an empty image
                // response without any network fetch. Everything else goes to the host, and a null
                // result lets the WebView load normally.
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !request.isForMainFrame) {
                            val url = request.url
                            val path = url.path
                            if (path?.endsWith("/favicon.ico") == true) {
                                try {
                                    return WebResourceResponse("image/png", null, null)
                                } catch (e: Exception) {
                                    logMessage(
                                        "JioWebViewFragment",
                                        "e",
                                        "Exception: ${e.localizedMessage}"
                                    )
                                }
                            }
                        }
                        return callBackhandler?.webViewShouldInterceptRequest(view, request)
                    } catch (ex: java.lang.Exception) {
                        ex.toString()
                        return null
                    }
                }

                // Older string overload: matches /favicon.ico anywhere in the lowercased URL,
                // including the main frame and query strings, so a URL ending in /FAVICON.ICO?v=2
                // is answered empty too.
                override fun shouldInterceptRequest(
                    view: WebView,
                    url: String
                ): WebResourceResponse? {
                    try {
                        val loweredUrl = url.lowercase()
                        if (loweredUrl.contains("/favicon.ico")) {
                            try {
                                return WebResourceResponse("image/png", null, null)
                            } catch (e: Exception) {
                                logMessage(
                                    "JioWebViewFragment",
                                    "e",
                                    "Exception: ${e.localizedMessage}"
                                )
                            }
                        }
                        return callBackhandler?.webViewShouldInterceptRequest(view, url)
                    } catch (ex: java.lang.Exception) {
                        ex.toString()
                        return null
                    }
                }

                // The host decides whether to take over navigation. With no handler, or if the
                // handler throws, false lets the WebView load the URL itself.
                override fun shouldOverrideUrlLoading(view: WebView, url: String):
                        Boolean {
                    return try {
                        val handler = callBackhandler
                        if (handler != null) {
                            handler.webViewshouldOverrideUrlLoading(view, url)
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        logMessage("JioWebViewFragment", "e", "Exception: ${e.localizedMessage}")
                        false
                    }
                }


            }

        } catch (e: Exception) {
            logMessage("JioWebViewFragment", "e", "Exception: ${e.localizedMessage}")
        }
    }

    /**
     * Rebuilds the content URL with only the jwt value replaced, so jwt=old&slot=a becomes
     * jwt=new&slot=a. Parameter names come from a set and getQueryParameter returns the first
     * value, so a=1&a=2 collapses to a=1. Both displayURL and configData.contentUrl are updated
     * before verification runs again.
     */
    fun sendRefreshedJwtToSdk(jwt: String) {
        try {
            var queryParams = contentUrlUri.queryParameterNames
            val builder: Uri.Builder = contentUrlUri.buildUpon().clearQuery()
            for (key: String in queryParams) {
                var value: String? = if (key == "jwt") {
                    jwt
                } else {
                    contentUrlUri.getQueryParameter(key)
                }
                builder.appendQueryParameter(key, value)
            }
            val finalUri: Uri = builder.build()
            val url = finalUri.toString()
            JioMeetLiteSdkViewManager.sharedInstance().displayURL = url
            configData.contentUrl = url
            tokenVerify()
        } catch (e: Exception) {
            e.message?.let { logMessage("JioWebViewFragment", "e", it) }
        }
    }


    /**
     * Bridge called from page scripts; each message is Base64-encoded JSON whose "type" selects the action.
     */
    inner class JsBridge {
        /**
         * WebView invokes interface methods on its own background thread, not the UI thread, so UI
         * changes below are posted to the WebView. Messages are ignored when the last recorded
         * page URL is off the content origin.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        @JavascriptInterface
        fun __externalCall(encodedMessage: String?) {
            currentWebviewUrl?.let { if (!isContentOrigin(Uri.parse(it))) return }
            // Default name, used as-is by the one branch that forwards without assigning its own
            // name.
            var callbackName = "playJioCinemaVideo"

            val data = Base64.decode(encodedMessage, Base64.DEFAULT)
            val text = String(data, Charsets.UTF_8)
            try {
                val jsonObject = JSONObject(text)
                // getString throws JSONException when "type" is missing, and that lands in the
                // outer catch and is logged.
                val callback = jsonObject.getString("type")
                if (callback != null) {
                    when (callback) {
                        "launchbrowser" -> {
                            // Opens the given URL with ACTION_VIEW, leaving the choice of handling
                            // app to the system.
                            val url = jsonObject.optString("value", null)
                            if (url.isNotEmpty()) {
                                val browserIntent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(browserIntent)
                            }
                        }

                        "camera" -> {
                            try {
                                if (jsonObject.has("value")) {
                                    // A positive size in the message replaces MAX_IMAGE_SIZE, and
                                    // orientation is stored; the permission check then runs even
                                    // if parsing failed.
                                    val value = jsonObject.getDouble("value")
                                    if (value > 0) {
                                        MAX_IMAGE_SIZE = (value * 1024 * 1000).toInt()
                                    }
                                }
                                if (jsonObject.has("orientation")) {
                                    orientation = jsonObject.optInt("orientation", 0)
                                }
                            } catch (e: Exception) {
                                e.message?.let { logMessage("JioWebViewFragment", "e", it) }
                            }
                            checkAndRequestPermissions()
                        }

                        "imageshare" -> {
                            // Downloads the image on the bridge thread, which is not the main
                            // thread, stores it in MediaStore and offers it through a share
                            // chooser with the caption as text. Only IOException is handled here;
                            // other failures reach the outer catch and are logged.
                            val imageUrl = jsonObject.optString("imageurl", null)
                            val shareDesc = jsonObject.optString("imagecaption", null)
                            if (imageUrl.isNotEmpty()) {
                                try {
                                    val url = URL(imageUrl)
                                    val image =
                                        url.openConnection().getInputStream().use {
                                            BitmapFactory.decodeStream(it)
                                        }
                                    val shareIntent = Intent(Intent.ACTION_SEND)
                                    shareIntent.type = "*/*"
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareDesc)
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(
                                        MediaStore.Images.Media.insertImage(requireContext().contentResolver, image, "", null)))
                                    startActivity(
                                        Intent.createChooser(
                                            shareIntent,
                                            "Share Image"
                                        ))
                                } catch (e: IOException) {
                                    e.message?.let { logMessage("JioWebViewFragment", "e", it) }
                                }
                            }
                        }

                        "share" -> {
                            // Shares plain text through shareInvitation using this fragment's
                            // context.
                            val shareDesc = jsonObject.optString("desc", null)
                            shareInvitation(requireContext(), shareDesc)
                        }

                        "call" -> {
                            // Only stores the number, preferring "value" and falling back to
                            // "mobileno"; no call or dialer is started from this branch.
                            jioWebView?.post(object : Runnable {
                                override fun run() {
                                    try {
                                        phoneNumber = ""
                                        phoneNumber =
                                                jsonObject.optString("value", "")
                                        if (TextUtils.isEmpty(phoneNumber)) {
                                            phoneNumber =
                                                    jsonObject.optString("mobileno", "")
                                        }
                                    } catch (e: Exception) {
                                        e.message?.let { logMessage("JioWebViewFragment", "e", it) }
                                    }
                                }
                            })
                        }

                        "sound" -> {
                            // This branch and most named ones that follow forward the whole
                            // decoded message to the host under its own type, as the final else
                            // branch would. Only callstarted, endmeeting and loadingCompleted add
                            // work of their own.
                            callbackName = "sound"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "invite" -> {
                            callbackName = "invite"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }
                        "microphone" -> {
                            // Forwards first, then either records the language and message when
                            // RECORD_AUDIO is already held, or requests RECORD_AUDIO.
                            callbackName = "microphone"

                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )

                            if (ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.RECORD_AUDIO
                                ) == PackageManager.PERMISSION_GRANTED ) {
                                selectedLanguage = try {
                                    jsonObject.getJSONObject("config").getString("language")
                                } catch (e: Exception) {
                                    logMessage("JioWebViewFragment", "e",
                                        "Got JSON exception while parsing the JS callback Text"
                                    )
                                    "en"
                                }
                                webViewCallBackData = jsonObject

                            } else {
                                requestPermissions(
                                    arrayOf(Manifest.permission.RECORD_AUDIO),
                                    C.PERMISSIONS_REQUEST_RECORD_AUDIO
                                )
                            }

                        }

                        "GET_MIC_PERMISSION" -> {
                            // Requests RECORD_AUDIO only if it is missing, and only on API 22 and
                            // above.
                            takeMICPermission(requireContext())
                        }

                        "pick_contact" -> {
                            try {
                                jioWebView?.post { }
                            } catch (e: java.lang.Exception) {
                                e.message?.let { logMessage("JioWebViewFragment", "e", it) }
                            }
                        }

                        "makeCall" -> {
                            // ACTION_DIAL opens the dialer with the number filled in and lets the
                            // user place the call, so no call permission is needed.
                            val phoneNumber = jsonObject.optString("value", null)
                            if (phoneNumber.isNotEmpty()) {
                                val intent = Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:$phoneNumber")
                                )
                                startActivity(intent)
                            }
                        }

                        "cameraPermission" -> takeCameraPermission(requireContext())

                        "jwt" -> {
                            callbackName = "jwt"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "endmeeting" -> {
                            callbackName = "endmeeting"
                            // Cleared before forwarding, so isCallInProgress already reports false
                            // while the host handles this event.
                            callActive = false
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "deeplink" -> {
                            callbackName = "deeplink"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "callstarted" -> {
                            // Set before forwarding, so isCallInProgress already reports true
                            // while the host handles this event.
                            callActive = true
                            callbackName = "callstarted"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "hideHeader" -> {
                            callbackName = "hideHeader"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "showHeader" -> {
                            callbackName = "showHeader"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "sendJWT" -> {
                            callbackName = "sendJWT"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "playvideo" -> {
                            callbackName = "playvideo"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "playJioCinemaVideo" -> {
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "loadingCompleted" -> {
                            // Posted to the WebView because this method runs on the bridge thread;
                            // the overlays are hidden and then the host is told.
                            jioWebView?.post(object : Runnable {
                                override fun run() {
                                    try {
                                        rlCancel?.visibility = View.GONE
                                        mLoadingView?.visibility = View.GONE
                                        splashImage?.visibility = View.GONE
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            })
                            callbackName = "loadingCompleted"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "close" -> {
                            callbackName = "close"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "playInPortraitMode" -> {
                            callbackName = "playInPortraitMode"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "playInLandScapeMode" -> {
                            callbackName = "playInLandScapeMode"
                            callBackhandler?.handleWebViewCallback(
                                callbackName,
                                jsonObject
                            )
                        }

                        "launchcustombrowser" -> {
                        }

                        "launchbrowsertab" -> {
                        }

                        "help" -> {
                            val TAG = "__externalCall: $callback"
                            // Opens the "desc" URL in a Custom Tab instead of inside this WebView.
                            val helpUrl = jsonObject.optString("desc", null)
                            openUrlInCustomTabs(requireContext(), helpUrl)
                        }

                        "requestForCameraAndMicrophone"->{
                            // Checks camera and microphone and tells the page through
                            // permissionGranted(), or requests both with the watch-party code.
                            checkForCameraAndMicrophonePermission()
                        }

                        "loudSpeaker"->{

                            val TAG = "__externalCall: $callback"

                            // Source is set to the message type before audio is routed to the
                            // loudspeaker.
                            source = callback
                            applyAudioSource(AudioSource.SPEAKER)
                        }

                        "deviceSpeaker"->{

                            // Same as the loudSpeaker branch, but routes audio to the device or
                            // headset.
                            source = callback
                            val TAG = "__externalCall: $callback"
                            applyAudioSource(AudioSource.DEVICE)
                        }

                        else -> callBackhandler?.handleWebViewCallback(
                            callback,
                            jsonObject
                        )
                    }
                }
            } catch (e: Exception) {
                logMessage("JioWebViewFragment", "e", "Exception: ${e.localizedMessage}")
            }
        }

        @JavascriptInterface
        fun onError(error: String) {
            // Records the page-reported error in logMessages before throwing it as an Error on the
            // bridge thread.
            logMessage("JioWebViewFragment", "e",
                "onError() called with: error = [$error]")

            throw Error(error)
        }
    }

    /**
     * In-memory log buffer. It is written from the main thread, Retrofit callbacks and the bridge
     * thread, which is why additions are synchronized on the list.
     */
    private val logMessages = ArrayList<LogMessage>()

    /**
     * Maps "i" to info and "d" to debug; any other level, including "e", becomes error. Each entry
     * is stamped with the current local time in the default locale.
     */
    private fun logMessage(TAG: String, logLevel: String, maskedData: String) {
        try {
            val logType: String = if (logLevel == "i") {
                "info"
            } else if (logLevel == "d") {
                "debug"
            } else {
                "error"
            }
            val sdf = SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.getDefault())
            val datetime: String = sdf.format(System.currentTimeMillis())
            val logMessage = LogMessage(datetime, TAG, logType, maskedData.toString())
            synchronized(logMessages) {
                logMessages.add(logMessage)
            }
        } catch (ex: Exception) {
            if (ex.message != null) logMessage(
                "JioWebViewFragment",
                "e",
                ex.message.toString()
            )
        }
    }

    /**
     * Starts a text/plain share chooser with no title from the given context; a null message is
     * put as a null extra.
     */
    fun shareInvitation(context: Context, shareMessage: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Only on API 22 and above, requests CAMERA with request code 120 when it is missing; when
     * already granted it does nothing.
     */
    fun takeCameraPermission(activity: Context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val cameraPermission: Int = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            )
            val listPermissionsNeeded: MutableList<String> = ArrayList<String>()
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            if (listPermissionsNeeded.isNotEmpty()) {
                requestPermissions(
                    listPermissionsNeeded.toTypedArray(),
                    120
                )
            }
        }
    }


    /**
     * Like takeCameraPermission, but for RECORD_AUDIO with MIC_PERMISSION_CODE.
     */
    fun takeMICPermission(activity: Context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val micPermission: Int = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.RECORD_AUDIO
            )
            val listPermissionsNeeded: MutableList<String> = ArrayList<String>()
            if (micPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO)
            }
            if (listPermissionsNeeded.isNotEmpty()) {
                requestPermissions(
                    listPermissionsNeeded.toTypedArray(),
                    C.MIC_PERMISSION_CODE
                )
            }
        }
    }

    /**
     * Sets contentUrlUri first, since everything after depends on it. Without a token
     * authentication URL the page loads directly. With one but no jwt query value, the content URL
     * opens outside the app and the host is told to close. Otherwise the trimmed jwt is verified.
     */
    fun tokenVerify() {
        contentUrlUri = Uri.parse(configData.contentUrl)
        val tokenAuthenticationURL: String? = configData.tokenAuthenticationUrl
        if (tokenAuthenticationURL == null || tokenAuthenticationURL.isEmpty()) {
            loadWebView()
        } else {
            try {
                val jwtToken = contentUrlUri.getQueryParameter("jwt")
                if (jwtToken == null || jwtToken.isEmpty()) {
                    // A specific browser package is tried first; if it is not installed, the
                    // package is cleared so any app that handles the URL can open it.
                    val intent = Intent(Intent.ACTION_VIEW, contentUrlUri)
                    intent.setPackage("com.android.chrome")
                    try {
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        intent.setPackage(null)
                        startActivity(intent)
                    }
                    callBackhandler?.handleWebViewCallback("close", JSONObject())
                } else verifyToken(jwtToken.trim { it <= ' ' })
            } catch (exception: Exception) {
                if (exception.message != null) logMessage(
                    "JioWebViewFragment",
                    "e",
                    exception.message.toString()
                )
            }
        }
    }

    /**
     * Holds the repeating log timer so onStart can replace it and onStop can cancel it.
     */
    private var logTimer: Timer? = null

    /**
     * Runs only when logs and the log timer are both enabled. The task repeats every timeInterval
     * minutes, so 5 gives 300,000 ms. Any previous timer is cancelled first so restarts do not
     * stack. timeInterval must be positive, since Timer.schedule rejects a zero or negative
     * period.
     */
    override fun onStart() {
        super.onStart()

        if (configData.enableLogs) {
            if (!configData.enableLogTimer) {
            } else {
                val timerTask: TimerTask = object : TimerTask() {
                    override fun run() {
                        if (logMessages.isNotEmpty()) {
                        }
                    }
                }
                val timer = Timer()
                logTimer?.cancel()
                logTimer = timer
                timer.schedule(
                    timerTask, 0, (1000 * (configData.timeInterval * 60)).toLong()
                )
            }
        }
    }

    /**
     * Ignores which view was clicked and asks the host to close the web view.
     */
    override fun onClick(v: View) {
        callBackhandler?.closeWebView()
    }

    /**
     * Registers a headset listener that reroutes audio and tells the page which speaker is active.
     * It sets the window to resize for the keyboard, adds a back callback that only logs, and
     * inflates the layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        headsetStateListener = HeadsetStateChangeListener()
        headsetStateListener!!.setListener(object : HeadsetStateEventInterface {
            override fun onHeadsetStateChanged(headsetState: HeadsetStateChanged) {
                // A disconnect event still counts as connected if a Bluetooth or wired headset is
                // detected, so unplugging one of two devices keeps audio on the device route.
                isHeadSetConnected = headsetState.state == ExternalDeviceState.CONNECTED ||
                        isBluetoothHeadsetConnected()||isWiredHeadsetConnected()

                if (isHeadSetConnected) {
                    applyAudioSource(AudioSource.DEVICE)
                    val map = HashMap<String, String>()
                    map["type"] = "ACTIVE_SPEAKER"
                    map["data"] = "deviceSpeaker"
                    genericJsSimpleFunction(map, "selectSpeakerType", true)
                } else {
                    applyAudioSource(AudioSource.SPEAKER)
                    val map = HashMap<String, String>()
                    map["type"] = "ACTIVE_SPEAKER"
                    map["data"] = "loudSpeaker"
                    genericJsSimpleFunction(map, "selectSpeakerType", true)
                }

            }
        })
        // Registered with the fragment's context only when attached; onDestroy unregisters it with
        // whatever context is available then.
        context?.let { headsetStateListener!!.registerHeadsetStateChangeListener(it) }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    logMessage("JioWebViewFragment", "d", "BackButton")
                }
            }
        // Tied to the view lifecycle, so it is removed automatically with the view. While the view
        // exists, the enabled callback consumes back presses, and they only produce a log entry.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
        return inflater.inflate(
            R.layout.fragment_jiomeet_web_view_sdk, container,
            false
        )
    }

    /**
     * The WebView is detached from its parent before destroy so the layout no longer holds it. The
     * listener is unregistered only if a context is still available at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (callBackhandler != null) {
            callBackhandler = null
        }
        if (jioWebView != null) {
            (jioWebView!!.parent as? ViewGroup)?.removeView(jioWebView)
            jioWebView!!.destroy()
            jioWebView = null
        }
        if (headsetStateListener != null) {
            val c = context
            if (c != null) {

                headsetStateListener!!.unregisterHeadsetStateChangeListener(c)
            }
        }

    }

    override fun onPause() {
        pauseWebView()
        super.onPause()
    }

    /**
     * Stops the timer started in onStart, keeping one timer per started period.
     */
    override fun onStop() {
        logTimer?.cancel()
        logTimer = null
        super.onStop()
    }


    /**
     * Filled by the "call" bridge message; nothing in this class dials it.
     */
    var phoneNumber: String = ""
    /**
     * Most cases re-check the current permission state instead of reading grantResults, so a
     * permission granted earlier through another request also counts.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Shows a separate toast for storage and for camera, one for each permission still
            // missing.
            C.REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                if (ContextCompat.checkSelfPermission(
                        JioMeetLiteSdkViewManager.sharedInstance().webViewActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) Toast.makeText(
                    JioMeetLiteSdkViewManager.sharedInstance().webViewActivity
                        .applicationContext,
                    "Need Storage access permission to store the captured Image",
                    Toast.LENGTH_SHORT
                ).show()
                if (ContextCompat.checkSelfPermission(
                        JioMeetLiteSdkViewManager.sharedInstance().webViewActivity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) Toast.makeText(
                    JioMeetLiteSdkViewManager.sharedInstance().webViewActivity
                        .applicationContext,
                    "Need Camera access permission to capture the Image",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // When both are granted, the stored call is replayed and then
            // checkForCameraAndMicrophonePermission sends permissionGranted(), so the page
            // receives both calls. When either is missing, a toast shows and then a second
            // identical toast shows.
            C.REQ_CODE_PERMISSION_RECORD_AUDIO_CAMERA_WEBRTC -> try {
                if ((ContextCompat.checkSelfPermission(
                        JioMeetLiteSdkViewManager.sharedInstance().webViewActivity,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED)
                    || ContextCompat.checkSelfPermission(
                        JioMeetLiteSdkViewManager.sharedInstance().webViewActivity,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Toast.makeText(
                        JioMeetLiteSdkViewManager.sharedInstance().webViewActivity
                            .applicationContext,
                        "Need Camera And Audio recording permission to start.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    genericJsFunctionCallMethod(meetingDetails, functionName, isString)
                }

                if ((ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED)
                    || ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Toast.makeText(
                        requireContext(),
                        "Need Camera And Audio recording permission to start.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    checkForCameraAndMicrophonePermission()
                    return
                }
            } catch (e: Exception) {
                e.message?.let { logMessage("JioWebViewFragment", "e", it) }
            }

            // On a grant this calls checkForCameraAndMicrophonePermission again, which now finds
            // both granted and calls permissionGranted() in the page.
            C.REQ_CODE_PERMISSION_RECORD_AUDIO_CAMERA_WATCHPARTY -> {
                if ((ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED)
                    || ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED)
                {
                    val toast = Toast.makeText(
                        requireContext(),
                        "Need Camera And Audio recording permission to start.",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return
                } else {
                    checkForCameraAndMicrophonePermission()
                    return
                }
            }

            // The later checks use "and", so the combined toast shows only when both are missing.
            // With the microphone granted and the camera denied, the stored call is replayed, and
            // genericJsFunctionCallMethod then requests both again with the WebRTC code.
            C.REQ_CODE_PERMISSION_AUDIO_RECORDING -> {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                     Toast.makeText(
                        requireContext(),
                        "Need Audio recording permission to start.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if ((ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED)
                    && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(
                        requireContext(),
                        "Need Camera And Audio recording permission to start.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    genericJsFunctionCallMethod(meetingDetails, functionName, isString)
                }

                if ((ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED)
                    && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val toast = Toast.makeText(
                        requireContext(),
                        "Need Camera And Audio recording permission to start.",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                    return
                } else {
                    checkForCameraAndMicrophonePermission()
                    return
                }
            }

            103 -> try {
                // Any denied result ends here; the toast only shows when no results arrived
                var anyGranted = false
                for (grantResult: Int in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) return
                    anyGranted = true
                }
                if (!anyGranted) {
                    Toast.makeText(
                        requireContext(),
                        "Need Camera And Audio recording permission to start.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.message?.let { logMessage("JioWebViewFragment", "e", it) }
            }

            else -> {}
        }
    }

    override fun onResume() {
        resumeWebView()
        super.onResume()

    }

    /**
     * Binds the overlay views and puts the pre-built WebView at index 0 of the container so it
     * draws beneath the overlays. It is removed from any old parent first, since addView throws
     * for a view that already has one. tokenVerify then starts the load; only JSONException is
     * caught here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoadingView = view.findViewById<View>(R.id.ipl_dialog_rl) as RelativeLayout
        rlLoadingContainer = view.findViewById<View>(R.id.rl_loading_container) as RelativeLayout
        rlLoadingErrorMessage = view.findViewById<View>(R.id.frame_loading_error_message) as RelativeLayout
        splashImage = view.findViewById<View>(R.id.splash_image) as ImageView
        if (jioWebView != null) {
            val webViewParam: ViewGroup.LayoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            jioWebView!!.layoutParams = webViewParam

            (jioWebView!!.parent as? ViewGroup)?.removeView(jioWebView)
            rlLoadingContainer!!.addView(jioWebView, 0)
            try {
                tokenVerify()
            } catch (ex: JSONException) {
                if (ex.message != null) logMessage(
                    "JioWebViewFragment", "e",
                    ex.message.toString()
                )
            }
        }
    }

    /**
     * Sends
     * receiveAppInBackground(JSON.stringify({"receiveAppInBackground":"receiveAppInBackground:'Background'"}))
     * to the page; onAppForegrounded sends the same call with 'Foreground'.
     */
    fun onAppBackgrounded() {
        val map = HashMap<String, String>()
        map["receiveAppInBackground"] = "receiveAppInBackground:'Background'"
        genericJsSimpleFunction(map, "receiveAppInBackground", true)
    }

    fun onAppForegrounded() {
        val map = HashMap<String, String>()
        map["receiveAppInBackground"] = "receiveAppInBackground:'Foreground'"
        genericJsSimpleFunction(map, "receiveAppInBackground", true)
    }


    /**
     * Opens the URL in a Custom Tab whose toolbar can hide on scroll and takes its colour from
     * this fragment's resources, so the fragment must be attached.
     */
    fun openUrlInCustomTabs(contextt: Context, url: String?) {
        val urlInfo = "openUrlInCustomTabs: $url"
        val builder = CustomTabsIntent.Builder()
        builder.enableUrlBarHiding()
        builder.setToolbarColor(getResources().getColor(R.color.blue_faint))
        val customTabsIntent = builder.build()
        val contextInfo = "openUrlInCustomTabs: $contextt"
        customTabsIntent.launchUrl(contextt, Uri.parse(url))
    }

    /**
     * getDefaultVideoPoster returns a new 10 by 10 ARGB_8888 bitmap, which starts with every pixel
     * zero and so is fully transparent, in place of the WebView's default poster.
     */
    open class WebChromeClientCustomPoster : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        }
    }
}

/*
 * Takes a mobile number, typed or scanned from a QR or barcode, and opens SelectPatientActivity to
 * search for it when the user taps a search icon. The icon appears only when exactly 10 characters
 * are entered, and a touch listener treats touches near that icon as a search request. Scanning
 * first checks camera permission and network, then launches the ZXing integrator; the result
 * returns through onActivityResult to handleScanResult, which fills the field. Back, including the
 * toolbar arrow, always returns to the dashboard in a fresh task.
 */
package com.hh.rnhealthhub.features.labtests.ui.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.features.labtests.model.PatientSearchRequestModel
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.utils.AppPermissionUtils
import com.hh.rnhealthhub.utils.LLM
import com.hh.rnhealthhub.utils.StringUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

class OrderLabTestActivity : NewAbstractBaseActivity() {

    /**
     * Bound in initViews before setupScanAndInput attaches listeners to it, so that order must be
     * kept.
     */
    lateinit var editTextMobileNumber: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_lab_test)
        initViews()
    }

    private fun bindMobileNumberField() {
        editTextMobileNumber = findViewById<EditText>(R.id.editTextMobileNumber)
    }

    // Takes the last 10 characters of the scanned code as the mobile number
    private fun handleScanResult(resultContents: String) {
        // For input "XY0123456789", length 12, substring(2) yields "0123456789"; input shorter
        // than 10 shows a toast and returns, so only the else branch produces a value.
        val scannedNumber =
            if (StringUtils.isEmpty(resultContents) || (resultContents.length < 10)) {
                Toast.makeText(this, getString(R.string.invalid_qr_or_barcode), Toast.LENGTH_SHORT)
                    .show()
                return
            } else
                resultContents.substring(resultContents.length - 10)
        // matches() tests the whole string, so "01234-6789" is rejected while "0123456789" is
        // accepted.
        val pattern: Pattern = Pattern.compile("[0-9]+")
        val matcher: Matcher = pattern.matcher(scannedNumber)
        if (matcher.matches()) {
            editTextMobileNumber.setText(scannedNumber)
        } else {
            Toast.makeText(this, getString(R.string.invalid_qr_or_barcode), Toast.LENGTH_SHORT)
                .show()
        }
    }
    
    private fun initViews() {
        setupToolbar()
        bindMobileNumberField()
        setupScanAndInput()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = resources.getString(R.string.order_lab_test_toolbar_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onToolbarNavigationClick(it) }
    }

    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    private fun navigateToDashboard() {
        // The refresh event is emitted before MainActivity is restarted on the dashboard screen;
        // CLEAR_TASK with NEW_TASK drops the existing back stack, and finish() closes this screen.
        EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupScanAndInput() {
        val textViewScan = findViewById<TextView>(R.id.textViewScan)
        textViewScan.setOnClickListener { onScanIconClick(it) }
        editTextMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only an exact length of 10 shows the icon, set as the right compound drawable
                // that the touch listener looks for; at 9 or 11 characters it is removed.
                if (s.toString().length == 10) {
                    editTextMobileNumber.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.search_contact_details,
                        0
                    );
                } else {
                    editTextMobileNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        });
        // A tap on the right-hand search icon opens the patient search for the entered number
        editTextMobileNumber.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // This extra margin widens the tap target beyond the icon on every side.
                val padding: Int = LLM.getInPixel(30)
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // compoundDrawables is ordered left, top, right, bottom; a null at index 2
                    // means the icon is hidden, so the touch passes through.
                    if (editTextMobileNumber.compoundDrawables[2] != null) {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val drawableStart: Int
                        val drawableEnd: Int
                        val drawableTop: Int
                        val drawableBottom: Int
                        val drawableWidth: Int
                        drawableWidth = editTextMobileNumber.compoundDrawables[2].bounds.width()
                        // The hit area runs from the icon's width plus the margin left of the
                        // view's right edge to just past the right padding, and vertically over
                        // nearly the full height.
                        drawableStart = v!!.right - drawableWidth - padding
                        drawableEnd = v.right - v.paddingRight + padding
                        drawableTop = v.paddingTop - padding
                        drawableBottom = v.height - v.paddingBottom + padding

                        if (x >= drawableStart && x <= drawableEnd
                            && y >= drawableTop && y <= drawableBottom
                        ) {
                            val intent = Intent(this@OrderLabTestActivity, SelectPatientActivity::class.java)
                            val model = PatientSearchRequestModel();
                            // The country code is always set to "+91"; only the number comes from
                            // the field.
                            model.country_code = "+91"
                            model.mobile_no = editTextMobileNumber.text.toString()
                            intent.putExtra("search_number", model)
                            startActivity(intent)
                            // Returning true consumes the touch; returning false lets the EditText
                            // handle it as a normal focus or cursor touch.
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    private fun onScanIconClick(view: View) {
        // Without the permission a request is made, and onRequestPermissionsResult resumes the
        // scan if it is granted.
        if (AppPermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            startScan()
        } else {
            AppPermissionUtils.requestPermission(this, Manifest.permission.CAMERA, AppPermissionUtils.REQUEST_CAMERA)
        }
    }

    private fun startScan() {
        // Scanning is refused when offline, with a connectivity toast.
        if (Tools.isNetworkAvailable(this)) {
            val integrator = IntentIntegrator(this)
            integrator.setBeepEnabled(false)
            // The integrator uses the app's own ScannerActivity with no beep, locked orientation
            // and an empty prompt.
            integrator.setCaptureActivity(ScannerActivity::class.java)
            integrator.setOrientationLocked(true)
            integrator.setPrompt("")
            integrator.initiateScan()
        } else {
            Toast.makeText(this, getString(R.string.connectivity_error), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // parseActivityResult returns null for results not from the scan request, and those go to
        // super; a cancelled scan has null contents and is ignored.
        val scanningResult: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        if (scanningResult != null) {
            if (scanningResult.contents != null) {
                val scanContent: String? = scanningResult.contents
                scanContent?.let { handleScanResult(it) }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A grant starts the scan; a permanent denial offers the settings dialog; an ordinary
        // denial does nothing.
        if (requestCode == AppPermissionUtils.REQUEST_CAMERA) {
            if (AppPermissionUtils.verifyPermissions(grantResults)) {
                startScan()
            } else {
                if (AppPermissionUtils.checkIfPermissionForeverDenied(this, permissions)) {
                    AppPermissionUtils.showPermissionSettingsDialog(
                        this, String.format(
                            resources.getString(R.string.permission_required_feature_msg),
                            getString(R.string.permission_camera)
                        )
                    )
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Back never returns to the previous screen; it always goes to the dashboard.
     */
    override fun onBackPressed() {
        navigateToDashboard()
    }
}

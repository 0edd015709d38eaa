/*
 * Shows the documents list read from the document_array string resource and a sentence with a
 * styled email address, then routes taps: get started opens SingleSignUpDetailsActivity, the email
 * sentence opens a mail app, and the privacy link opens WebViewActivity. A back press never closes
 * the screen directly; it shows a confirmation dialog whose yes goes to MainActivity on the login
 * screen and closes the task's activities. Analytics events go to CleverTapHandler on create and
 * on taps, and to FireBaseEventHandler on every resume.
 */
package com.hh.rnhealthhub.features.singlesignup.ui.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cleverTap.CleverTapHandler
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.firebaseanalytic.AnalyticConstants
import com.hh.rnhealthhub.features.firebaseanalytic.FireBaseEventHandler
import com.hh.rnhealthhub.features.webview.WebViewActivity
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.listener.AlertDialogClickListener
import com.hh.rnhealthhub.newActivity.utils.AlertDialogManager
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils
import java.util.Arrays

class DocumentInformationActivity : NewAbstractBaseActivity(), View.OnClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_info)

        CleverTapHandler.getInstance().pushUserInfoForNewUser(
            this, 1
        )
        CleverTapHandler.sendCleverTapEvent("Document Info page viewed")
        // Must follow setContentView, because every findViewById in initViews and changeTextColor
        // looks up views in the inflated activity_document_info layout.
        initViews()
    }

    private fun initViews() {

        findViewById<LinearLayout>(R.id.get_started_layout).setOnClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.documentList).layoutManager = layoutManager
        val stringArray = resources.getStringArray(R.array.document_array)
        // The spread passes the array's items to Arrays.asList, giving a fixed-size list that the
        // adapter only reads.
        val documentData = Arrays.asList(*stringArray)
        val adapter = DocumentAdapter(documentData)
        findViewById<RecyclerView>(R.id.documentList).adapter = adapter
        changeTextColor()
        findViewById<UbuntuMediumTextView>(R.id.email_registration).setOnClickListener(this)
        findViewById<UbuntuMediumTextView>(R.id.privacy_policy_link).setOnClickListener(this)
    }

    /**
     * Builds part one, a space, the register_email address, a space and part two. Only the address
     * gets colour and underline spans, from index 0 to its length. The spans only style the text:
     * taps come from the whole view's OnClickListener, which calls launchEmail.
     */
    fun changeTextColor() {
        val finalText = SpannableStringBuilder()
        finalText.append(resources.getString(R.string.document_info_non_aadhaar_1))
        finalText.append(" ")
        val emailText = resources.getString(R.string.register_email)
        val clickableSpan = SpannableString(emailText)
        clickableSpan.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.document_email_color)),
            0, emailText.length, 0
        )
        clickableSpan.setSpan(
            UnderlineSpan(),
            0, emailText.length, 0
        )
        finalText.append(clickableSpan)
        finalText.append(" ")
        finalText.append(resources.getString(R.string.document_info_non_aadhaar_2))
        // The SPANNABLE buffer type keeps the colour and underline spans on the displayed text.
        findViewById<UbuntuMediumTextView>(R.id.email_registration).setText(finalText, TextView.BufferType.SPANNABLE)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch runs; ids that are not listed are ignored.
        when (v?.id) {
            com.galsavik.hh.doctor.R.id.get_started_layout -> {
                CleverTapHandler.sendCleverTapEvent("Get started clicked")
                startActivity(
                    Intent(this@DocumentInformationActivity, SingleSignUpDetailsActivity::class.java)
                )
            }
            com.galsavik.hh.doctor.R.id.email_registration -> {
                launchEmail()
            }
            com.galsavik.hh.doctor.R.id.privacy_policy_link -> {
                sendCleverTapEvent("Privacy policy clicked")
                launchPrivacyPolicy()
            }
        }
    }

    /**
     * Only the yes button acts, leaving for the login screen. No, ok and tapping outside do
     * nothing, so the user stays on this screen.
     */
    fun discardChangesDialog() {
        AlertDialogManager.showAlertDialog(this, object : AlertDialogClickListener {
            override fun alertDialogYesClicked() {
                launchLoginScreen()
            }

            override fun alertDialogNoClicked() {

            }

            override fun alertDialogOkClicked() {
            }

            override fun alertDialogOutsideCalled() {
            }

        }, 45)
    }

    /**
     * Uses ACTION_SENDTO with a mailto: URI so that only email apps answer. An empty address skips
     * the intent. If no mail app is present, the ActivityNotFoundException is caught and the tap
     * does nothing.
     */
    fun launchEmail() {
        val emailText = resources.getString(R.string.register_email)
        if (StringUtils.isNotEmpty(emailText)) {
            try {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:${emailText}")
                }
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {

            }
        }

    }

    fun launchPrivacyPolicy() {
        val intent = Intent(this@DocumentInformationActivity, WebViewActivity::class.java)
        // Passes the privacy policy URL under the "URL" extra and 52 under "TNC_SCREEN_TYPE".
        intent.putExtra("URL", URLManager.PRIVACY_POLICY_URL)
        intent.putExtra("TNC_SCREEN_TYPE", 52)
        startActivity(intent)
    }

    fun launchLoginScreen() {
        // Navigate to login
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("SCREEN_ID", Constants.ScreenType.LOGIN.screenType)
        startActivity(intent)
        // Runs after startActivity, so the login screen is started first. finishAffinity then
        // closes this activity and those below it in the task, so back from login cannot return
        // here.
        finishAffinity()
    }

    /**
     * Wraps CleverTapHandler.sendCleverTapEvent; only the privacy branch uses it, and the other
     * calls go to the handler directly.
     */
    fun sendCleverTapEvent(eventName: String) {
        CleverTapHandler.sendCleverTapEvent(eventName)
    }

    /**
     * Does not call super, so back never closes the screen on its own; leaving goes through the
     * dialog.
     */
    override fun onBackPressed() {
        discardChangesDialog()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from a screen opened here reports this screen again.
        FireBaseEventHandler.sendFireBaseEvent(this, AnalyticConstants.DOCUMENT_INFO_SCREEN_TYPE)
    }
}

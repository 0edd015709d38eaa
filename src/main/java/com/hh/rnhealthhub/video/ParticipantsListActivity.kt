/*
 * Shows the people in a video consultation as a collapsible list. onCreate builds the presenter
 * first, reads the appointment id, sets up the toolbar and then asks the presenter for
 * participants. The list comes back through setParticipantsList, and showParticipants builds one
 * row per participant inside companionsExpandableView. Each row shows either a remote profile
 * picture or the person's initials, and bindContactImage with updateImageVisibility decides which
 * of the two views is visible.
 */
package com.hh.rnhealthhub.video

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.features.consultation.model.BaseAppoinment
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.utils.Tools
import com.hh.rnhealthhub.newActivity.views.CircleImageView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.video.model.ParticipantsModel
import com.hh.rnhealthhub.video.model.VideoDetails
import com.hh.rnhealthhub.video.repository.VideoRepositoryImpl

import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import kotlinx.android.synthetic.main.activity_participants_list.*

class ParticipantsListActivity : NewAbstractBaseActivity(), INotificationRingtoneView {

    // Stays 0 when the launching intent has no appointment_id extra, and that 0 is still sent to
    // the presenter.
    var appointmentId: Int = 0

    // Holds the list most recently passed to showParticipants, and row building reads from it.
    private var participantsList: ArrayList<ParticipantsModel>? = null

    // Declared lateinit, so initPresenter must run before any call that uses it; onCreate keeps
    // that order.
    lateinit var presenter: INotificationRingtonePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupToolbar and showParticipants touch the synthetic
        // views toolbar_title, toolbar_actionbar and companionsExpandableView.
        setContentView(R.layout.activity_participants_list)
        // This runs ahead of fetchParticipants because reading the lateinit presenter before it is
        // assigned throws.
        initPresenter()
        // This comes before fetchParticipants so the request carries the id from the intent and
        // not the default.
        loadAppointmentId()
        setupToolbar()
        fetchParticipants()
    }

    private fun loadAppointmentId() {
        if (intent.hasExtra("appointment_id")) {
            appointmentId = intent.getIntExtra("appointment_id", 0)
        }
    }

    private fun fetchParticipants() {
        presenter.getParticipantsList(appointmentId)
    }

    private fun isHttpImageUri(): Boolean = StringUtils.isNotEmpty("") && "".toLowerCase().startsWith("http")

    private fun initPresenter() {
        val videoRepository = VideoRepositoryImpl.getInstance()
        val interactor = VideoInteractorImpl(videoRepository)
        presenter = NotificationRingtonePresenterImpl(this, interactor)
    }

    // Sets the initial or picture visibility first, then follows one of two paths: an http picture
    // is loaded through RecordImagesCache with a listener, while a name starting with doc is
    // looked up as a drawable resource and shown directly.
    private fun bindContactImage(imageUri: String?, imageView: ImageView, userInitialTextView: TextView) {
        updateImageVisibility(imageView, userInitialTextView)
        if (isHttpImageUri()) {
            imageView.setBackgroundDrawable(imageView.resources.getDrawable(R.drawable.circle_border))
            // The listener shows the initials while loading and reapplies updateImageVisibility
            // when loading completes; failure and cancellation leave the views as they are.
            RecordImagesCache.displayImage(imageUri, imageView, RecordImagesCache.DIAPLAY_OPTION_THUMBNAIL, object : ImageLoadingListener {
                override fun onLoadingStarted(imageUri: String, view: View) {
                    imageView.visibility = View.GONE
                    userInitialTextView.visibility = View.VISIBLE
                }

                override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {

                }

                override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
                    updateImageVisibility(imageView, userInitialTextView)
                }

                override fun onLoadingCancelled(imageUri: String, view: View) {}
            })
        } else if (imageUri != null && imageUri.startsWith("doc")) {
            // The drawable is resolved by name in the given package rather than this app's own
            // package name.
            imageView.setImageResource(imageView.resources.getIdentifier(imageUri, "drawable", "com.hh.healthhub"))
            imageView.visibility = View.VISIBLE
            userInitialTextView.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        toolbar_title.text = resources.getString(R.string.participants_title)
        toolbar_actionbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        setSupportActionBar(toolbar_actionbar)
        // The non-null assertion depends on setSupportActionBar having just installed the toolbar
        // as the action bar.
        supportActionBar!!.setHomeButtonEnabled(true)
        // The back arrow behaves the same as the system back button.
        toolbar_actionbar.setNavigationOnClickListener { v -> handleBackClick(this, v) }
    }

    private fun handleBackClick(participantsListActivity: ParticipantsListActivity, view: View) {
        participantsListActivity.onBackPressed()
    }

    // Exactly one of the two views is visible after this call, so the picture and the initials
    // never show together.
    internal fun updateImageVisibility(imageView: ImageView, userInitialTextView: TextView) {
        if (isHttpImageUri()) {
            userInitialTextView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
        } else {
            userInitialTextView.visibility = View.VISIBLE
            imageView.visibility = View.GONE

        }
    }

    // The callbacks below do nothing on this screen; isJioCallOngoing and isNetworkAvailable
    // always return false.
    override fun populateData(data: BaseAppoinment) {

    }

    override fun initVideoDetails(videoDetails: VideoDetails) {

    }

    override fun jioLogin() {

    }

    override fun endView() {

    }

    override fun showToast(message: String) {

    }

    override fun setParticipantsList(modelList: ArrayList<ParticipantsModel>) {
        showParticipants(modelList)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun isJioCallOngoing(): Boolean {
        return false
    }

    override fun isNetworkAvailable(): Boolean {
        return false
    }

    private fun showParticipants(participants: ArrayList<ParticipantsModel>) {
        this@ParticipantsListActivity.participantsList = participants
        val contentLayout = LinearLayout(this@ParticipantsListActivity)
        contentLayout.orientation = LinearLayout.VERTICAL
        // The header shows the participant count, for example 3 for a list of three people,
        // formatted into the users_in_call string.
        companionsExpandableView.setHeaderText(getString(R.string.users_in_call, participantsList!!.size.toString()))
        companionsExpandableView.setHeaderTextBlueColor(this@ParticipantsListActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (!participantsList!!.isEmpty()) {
            for (data in participantsList!!) {
                val childLayout = inflater.inflate(R.layout.participants_child_layout, null) as LinearLayout
                childLayout.tag = data
                val participantName = childLayout.findViewById<UbuntuMediumTextView>(R.id.participantName)
                val viewTop = childLayout.findViewById<View>(R.id.view_top)
                // Only the row whose entry is found first by indexOf shows the top separator, and
                // indexOf matches by equality rather than by position in the loop.
                if (participantsList!!.indexOf(data) == 0) {
                    viewTop.visibility = View.VISIBLE
                } else {
                    viewTop.visibility = View.GONE
                }
                // binding contents with views
                participantName.setText(data.name)

                val picturePath = data.profile_image_path
                // A remote picture is used only when the path is non-empty, starts with http and
                // does not contain missing.png; an http path naming missing.png shows initials
                // instead.
                if (StringUtils.isNotEmpty(picturePath) && picturePath!!.startsWith("http") && !picturePath.contains("missing.png")) {
                    if (StringUtils.isNotEmpty(data.profile_image_path)) {
                        Tools.updateProfileImageState(true, childLayout.findViewById<CircleImageView>(R.id.contact_icon_image),
                                childLayout.findViewById<UbuntuRegularTextView>(R.id.contact_icon_name))
                        // Any pending load into this image view is cancelled before the new one
                        // starts, so an earlier request cannot overwrite it.
                        RecordImagesCache.cancelDisplayTask(childLayout.findViewById<CircleImageView>(R.id.contact_icon_image))
                        RecordImagesCache.displayImage(data.profile_image_path, childLayout.findViewById<CircleImageView>(R.id.contact_icon_image),
                                RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_OPTION_ROUNDED_THOUMBNAIL))
                    }
                } else {
                    // Falls back to the initials from Tools.getUserInitial, then lets
                    // bindContactImage set which view is visible.
                    childLayout.findViewById<UbuntuRegularTextView>(R.id.contact_icon_name).text = Tools.getUserInitial(data.name)
                    Tools.updateProfileImageState(false, childLayout.findViewById<CircleImageView>(R.id.contact_icon_image),
                            childLayout.findViewById<UbuntuRegularTextView>(R.id.contact_icon_name))
                    bindContactImage("", childLayout.findViewById<CircleImageView>(R.id.contact_icon_image), childLayout.findViewById(R.id.contact_icon_name))
                }
                contentLayout.addView(childLayout)
            }
        }
        // An empty list still installs an empty content layout, so the header shows a count of 0
        // with no rows.
        companionsExpandableView.setContentView(contentLayout)
        // The content is collapsed first and then expandListDefault runs, so the section always
        // starts from the same state.
        if (companionsExpandableView.contentLayout != null) {
            companionsExpandableView.collapse(companionsExpandableView.contentLayout)
        }
        companionsExpandableView.expandListDefault()
    }
}

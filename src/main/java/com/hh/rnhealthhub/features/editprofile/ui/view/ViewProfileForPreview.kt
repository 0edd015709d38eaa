/*
 * Shows a full-screen preview of one image whose address arrives in the "image_url" intent extra.
 * onCreate inflates the layout, and initView then sets up the back-arrow toolbar before reading
 * the extra. A non-empty URL is handed to RecordImagesCache, which loads it into the imagePreview
 * view with the document-thumbnail display options. When the extra is absent, imageUrl stays empty
 * and no image is requested.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.newActivity.activities.NewAbstractBaseActivity
import com.hh.rnhealthhub.newActivity.views.UbuntuRegularTextView
import com.hh.rnhealthhub.utils.StringUtils

class ViewProfileForPreview : NewAbstractBaseActivity() {

    /**
     * Stays an empty string unless the intent carries "image_url"; initView checks for emptiness
     * to decide whether to load anything.
     */
    var imageUrl: String = ""

    private fun readImageUrlFromIntent() {
        if (intent.hasExtra("image_url")) {
            // The !! throws if the extra key is present but holds a null string.
            imageUrl = intent.getStringExtra("image_url")!!
        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar_actionbar).setNavigationIcon(R.drawable.ic_arrow_back_white)
        val toolBarTitle = resources.getString(R.string.preview_title)
        setToolbarTitle(toolBarTitle)
        // setSupportActionBar must run before supportActionBar is read below; otherwise it is null
        // and the !! throws.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_actionbar))
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        findViewById<Toolbar>(R.id.toolbar_actionbar).setNavigationOnClickListener { view ->
            navigateBack(
                this@ViewProfileForPreview,
                view
            )
        }
    }

    private fun navigateBack(activity: ViewProfileForPreview, v: View) {
        activity.onBackPressed()
    }

    /**
     * The title changes only when the layout has a toolbar_title view and the text is non-empty;
     * in every other case the existing text is kept.
     */
    private fun setToolbarTitle(title: String) {
        if (findViewById<UbuntuRegularTextView>(R.id.toolbar_title) != null && StringUtils.isNotEmpty(
                title
            )
        ) {
            findViewById<UbuntuRegularTextView>(R.id.toolbar_title).text = title
        }
    }

    fun fetchDisplayThumbnail(thumbnailPath: String, imageView: ImageView) {
        // Cancelling first keeps an earlier pending load for this same ImageView from finishing
        // after the new one and overwriting it.
        RecordImagesCache.cancelDisplayTask(imageView)
        if (thumbnailPath.startsWith("http")) {
        }
        // With an empty path the view is left as it was after the cancel.
        if (StringUtils.isNotEmpty(thumbnailPath)) {
            RecordImagesCache.displayImage(
                thumbnailPath,
                imageView,
                RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_DOCUMENT_IMAGE_THUMBNAIL)
            )
        }
    }

    fun initView() {
        setupToolbar()

        readImageUrlFromIntent()
        if (StringUtils.isNotEmpty(imageUrl)) {
            fetchDisplayThumbnail(imageUrl, findViewById(R.id.imagePreview))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_view_profile_for_preview)
        initView()
    }

}

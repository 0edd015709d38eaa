/*
 * Binds one PatientDetailModel to a patient row, showing its name and profile image and reporting
 * taps to the shared listener with the model and its bind-time position.
 */
package com.hh.rnhealthhub.features.labtests.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.features.labtests.model.PatientDetailModel
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView

class SelectPatientViewHolder(view: View, private val clickListener: IPatientClickListener) : RecyclerView.ViewHolder(view) {
    var view: View

    init {
        this.view = view
    }

    fun bind(model: PatientDetailModel, position: Int) {
        itemView.setOnClickListener { clickListener.onItemClicked(model, position) }
        val textView = view.findViewById<UbuntuMediumTextView>(R.id.nameTextView)
        textView.text = model.name
        val profileImageView = view.findViewById<ImageView>(R.id.profileThumbnail)
        // The empty_profile placeholder is set first, so a recycled row does not show the previous
        // patient's picture while the new one is requested.
        profileImageView.setImageResource(R.drawable.empty_profile)
        val profile_image = model.profile_image
        val mImageView = view.findViewById<ImageView>(R.id.profileThumbnail)
        loadProfileImage(profile_image, mImageView)
    }

    private fun loadProfileImage(profileImage: String, mImageView: ImageView) {
        // cancelDisplayTask runs on the reused view before displayImage requests this patient's
        // image with the profile thumbnail option.
        RecordImagesCache.cancelDisplayTask(mImageView)
        RecordImagesCache.displayImage(profileImage, mImageView, RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_PROFILE_OPTION_THUMBNAIL))
    }

    interface IPatientClickListener {
        fun onItemClicked(model: PatientDetailModel, position: Int)
    }
}

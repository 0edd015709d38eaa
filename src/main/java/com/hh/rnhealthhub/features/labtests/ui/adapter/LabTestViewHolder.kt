/*
 * Binds one LabTestsModel to a lab test row, showing its name, a check icon and a thumbnail. The
 * check icon is select_ic or unselect_ic depending on isSelected. Taps on the row and on the check
 * icon both report the same model, and the position given at bind time, to the listener that the
 * adapter shares across rows.
 */
package com.hh.rnhealthhub.features.labtests.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.features.labtests.model.LabTestsModel
import com.hh.rnhealthhub.newActivity.views.CircleImageView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils

class LabTestViewHolder( view: View, private val clickListener: ILabTestClickListener) : RecyclerView.ViewHolder(view) {
    var view: View

    init {
        this.view = view
    }

    fun bind(model: LabTestsModel, position: Int) {
        view.setOnClickListener { clickListener.onItemClicked(model, position) }

        view.findViewById<CircleImageView>(R.id.ivSelectedCheck).setOnClickListener {
            clickListener.onItemClicked(model, position)
        }

        val textView = view.findViewById<UbuntuMediumTextView>(R.id.textViewName)
        textView.text = model.name
        val checkImageView = view.findViewById<CircleImageView>(R.id.ivSelectedCheck)

        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        if (model.isSelected) {
            checkImageView.setImageResource(R.drawable.select_ic)
        } else {
            checkImageView.setImageResource(R.drawable.unselect_ic)
        }
        fetchDisplayThumbnail(model.labTestImageUrl)
    }

    fun fetchDisplayThumbnail(thumbnailPath: String) {
        // A path starting with http uses the rounded remote option and any other path the local
        // one. An empty path skips the cache and shows default_labtest_ic instead.
        val optionType = if (thumbnailPath.startsWith("http")) RecordImagesCache.DISPLAY_OPTION_ROUNDED_THOUMBNAIL else RecordImagesCache.DISPLAY_OPTION_ROUNDED_LOCAL_THOUMBNAIL
        if (StringUtils.isNotEmpty(thumbnailPath)) {
            RecordImagesCache.displayImage(thumbnailPath, view.findViewById(R.id.testImg), RecordImagesCache.getDisplayImageOption(optionType))
        } else {
            view.findViewById<ImageView>(R.id.testImg).setImageResource(R.drawable.default_labtest_ic)
        }
    }

    interface ILabTestClickListener {
        fun onItemClicked(model: LabTestsModel, position: Int)
    }
}

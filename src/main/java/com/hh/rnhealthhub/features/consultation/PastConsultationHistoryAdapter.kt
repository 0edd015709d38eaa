/*
 * Feeds a RecyclerView with past appointments using two row kinds: a details-or-header row bound
 * by ListViewHolder, and a loading footer used for paging. The caller appends pages with
 * updateList, starts a fetch with addFooterView (which sets the loading flag and pushes a
 * placeholder item), and ends it with removeFooterLoading. The loading flag and the list size
 * together pick the view type, so the footer is recognised only while it is the last item and
 * loading is true. Calling removeFooterLoading before updateList keeps new items from landing
 * after the placeholder.
 */
package com.hh.rnhealthhub.features.consultation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.cache.RecordImagesCache
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.DateUtils

import java.util.ArrayList
import java.util.Date

class PastConsultationHistoryAdapter(
        val clickListner: IPastAppoinmentClickListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries may be null, but a null entry at a details position makes the !! in onBindViewHolder
     * throw.
     */
    var pastAppoinmentList: MutableList<PastAppoinment?> = ArrayList()

    /**
     * Set by addFooterView and cleared by removeFooterLoading; getItemViewType reads it to decide
     * whether the last position is the footer.
     */
    private var loading: Boolean = false

    private val loadingViewType = 1

    private val detailsViewType = 2

    val isLoading: Boolean
        get() = loading

    /**
     * Add Footer View/ Loader Item for Pagination.
     */
    fun addFooterView() {
        // The flag is set before the insert is notified, so getItemViewType already reports the
        // new last item as the footer when the RecyclerView asks.
        loading = true
        pastAppoinmentList.add(PastAppoinment())
        // With 10 items before the add, the placeholder goes to index 10, which is size - 1 after
        // the add.
        notifyItemInserted(pastAppoinmentList.size - 1)
    }

    fun clearList() {
        pastAppoinmentList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pastAppoinmentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items and loading true, position 4 is the footer. With loading false, every
        // position, including 4, is a details row.
        return if (position == pastAppoinmentList.size - 1 && loading) loadingViewType else detailsViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == loadingViewType) {
            val loadingViewHolder = holder as LoadingViewHolder
            loadingViewHolder.itemView.visibility = View.VISIBLE
        } else {
            val consultaionModel = pastAppoinmentList[position]
            val listViewHolder = holder as ListViewHolder
            // The !! throws if the entry at this position is null.
            listViewHolder.bind(consultaionModel!!, position, clickListner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == loadingViewType) {
            // The view is inflated without a parent, so its layout params are set by hand on the
            // next line.
            val header = layoutInflater.inflate(R.layout.service_list_loading_more, null, false)
            header.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // The footer starts hidden; onBindViewHolder makes it visible when the footer is
            // bound.
            header.visibility = View.GONE
            return LoadingViewHolder(header)
        } else {
            val header = layoutInflater.inflate(R.layout.past_consultation_list_item_header, null, false)
            return ListViewHolder(header)
        }
    }

    /**
     * Remove the Loading footer item, if it is the last one.
     */
    fun removeFooterLoading() {
        // The flag is cleared first, so the last item is treated as a details row again even when
        // no footer is found to remove.
        loading = false
        if (this.pastAppoinmentList.size > 0) {
            val pos = this.pastAppoinmentList.size - 1
            val lastAppointmentId = this.pastAppoinmentList[pos]?.appointmentID
            // Only an id of -1 is removed. A null last entry yields null here and is kept.
            if (lastAppointmentId == -1) {
                this.pastAppoinmentList.removeAt(pos)
                notifyItemRemoved(pos)
            }
        }
    }

    fun updateList(list: List<PastAppoinment>) {
        // Items are appended at the end, so if the footer is still present, the new items follow
        // it. The whole list is refreshed even for an empty page.
        if (list.isNotEmpty()) {
            pastAppoinmentList.addAll(list)
        }
        notifyDataSetChanged()
    }


    class ListViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        init {
            ButterKnife.bind(this, view)
        }

        private fun loadProfileImage(profileImage:String,mImageView: ImageView){
            // Any pending load on this view is cancelled first, so a recycled view does not later
            // show an image requested for an earlier row.
            RecordImagesCache.cancelDisplayTask(mImageView)
            RecordImagesCache.displayImage(profileImage, mImageView, RecordImagesCache.getDisplayImageOption(RecordImagesCache.DISPLAY_PROFILE_OPTION_THUMBNAIL))
        }

        fun bind(model: PastAppoinment, position: Int, clickListner: IPastAppoinmentClickListner) {
            // A details row hides the header block and fills in the name, date, time, thumbnail
            // and status. Any other viewType shows only the header text.
            if (model.viewType == PastAppoinment.TYPE_DETAILS) {
                val patientDetails = PastAppoinment.getPatientModel(model.patientDetails)
                view.findViewById<RelativeLayout>(R.id.consultationItemDetailsLayout)
                        .setOnClickListener { clickListner.onItemClick(model, position) }
                view.findViewById<RelativeLayout>(R.id.consultationHeaderItem).visibility = View.GONE
                view.findViewById<RelativeLayout>(R.id.consultationItemDetailsLayout).visibility = View.VISIBLE
                view.findViewById<UbuntuMediumTextView>(R.id.pastConsultantName).text =
                        patientDetails!!.name
                view.findViewById<UbuntuMediumTextView>(R.id.pastConsultationDate).text =
                        DateUtils.format(Date(model.bookedAppointmentDate!!), DateUtils.commonFormat)
                view.findViewById<UbuntuMediumTextView>(R.id.pastConsultationTime).text =
                        model.bookedAppointmentTime

                val imgUri = patientDetails!!.profileImage
                val mImageView = view.findViewById<ImageView>(R.id.consultationProfileThumbnail)

                loadProfileImage(imgUri,mImageView)

                PastAppoinment.getPatientModel(model.patientDetails)
                val status = PastAppoinment.getStatus(model.appointmentStatus!!)
                view.findViewById<UbuntuMediumTextView>(R.id.statusTextView).text = status
                val statusId = PastAppoinment.getStatusId(model.appointmentStatus!!)
                // Status id 2 gets the confirmed colour, 6 gets the completed colour, and every
                // other id gets the cancelled colour.
                when (statusId) {
                    2 -> view.findViewById<UbuntuMediumTextView>(R.id.statusTextView).setTextColor(view.resources.getColor(R.color.confirmed_status_color))
                    2 -> view.findViewById<UbuntuMediumTextView>(R.id.statusTextView).setTextColor(view.resources.getColor(R.color.confirmed_status_color))
                    6 -> view.findViewById<UbuntuMediumTextView>(R.id.statusTextView).setTextColor(view.resources.getColor(R.color.completed_status_color))
                    else -> view.findViewById<UbuntuMediumTextView>(R.id.statusTextView).setTextColor(view.resources.getColor(R.color.cancelled_status_color))
                }
            } else {
                // The status text is cleared because this holder may be reused from a details row
                // that set it.
                view.findViewById<UbuntuMediumTextView>(R.id.statusTextView).text = ""
                view.findViewById<RelativeLayout>(R.id.consultationHeaderItem).visibility = View.VISIBLE
                view.findViewById<RelativeLayout>(R.id.consultationItemDetailsLayout).visibility = View.GONE
                view.findViewById<UbuntuMediumTextView>(R.id.consultationHeaderTextView).text =
                        model.headerText
            }
        }
    }


}

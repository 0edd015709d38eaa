/*
 * Shows one day's booking slots as a three-column grid of times, together with a title, hospital
 * name, fee line and slot count. PatientBookingSlotTimeAdapter draws the times and reports a
 * tapped time back to onSlotTimeSelected. That method records the choice and forwards it, with the
 * adapter's position, list and linked BookingSlotView, to the SlotClickListener. Before the first
 * tap, setListener and setBookSlotView must have been called, because the listener is lateinit and
 * the adapter's view reference is asserted non-null.
 */
package com.hh.rnhealthhub.features.patientbooking.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.patientbooking.model.AllBookingSlotsListDataModel

import java.util.ArrayList

import kotlinx.android.synthetic.main.slot_day_section.view.*

class BookingSlotView : RelativeLayout, PatientBookingSlotTimeAdapter.ISlotTimeSelector {
    // Only the one-argument constructor creates this, so every adapter-backed method needs a view
    // built that way.
    lateinit var mAdapter: PatientBookingSlotTimeAdapter
    lateinit var mContext: Context
    // Holds the last slot tapped in this view and stays uninitialised until the first tap.
    lateinit var mSelectedSlotListDataModel: AllBookingSlotsListDataModel
    // Copy of the hospital name, so getHospitalName does not have to read the TextView.
    var centerName: String = ""
    // The list last passed to setSlotsList, which is the same reference the adapter holds; null
    // until then.
    var bookingSlotList: ArrayList<AllBookingSlotsListDataModel>? = null
    private lateinit var consultClickListener: SlotClickListener
    constructor(context: Context) : super(context) {
        mContext = context
        initview(null, mContext)
        // The adapter starts with an empty list and gets this view as its selector, so taps come
        // back through onSlotTimeSelected.
        mAdapter = PatientBookingSlotTimeAdapter(ArrayList(), this)
        val llm = GridLayoutManager(mContext, 3)
        slots_list.layoutManager = llm
        // Cell spacing comes from the padding_5 dimension, truncated to whole pixels.
        slots_list.addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.padding_5).toInt()))
        slots_list.adapter = mAdapter
        // Turns off nested scrolling so the grid does not scroll separately from its scrolling
        // parent.
        ViewCompat.setNestedScrollingEnabled(slots_list, false)

    }

    // The attribute-set constructors only inflate the layout; they create no adapter or grid
    // manager.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initview(attrs, mContext)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initview(attrs, mContext)

    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context
        initview(attrs, mContext)
    }


    // attrs and the mContext parameter are not read; attaching to this (true) makes the inflated
    // children belong to this view, so synthetic references such as slots_list resolve.
    fun initview(attrs: AttributeSet?, mContext: Context) {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.slot_day_section, this, true)

    }

    fun setFees(fees: Double) {

        // Uses two decimals in the default locale, so 250.0 becomes 250.00 and 99.999 becomes
        // 100.00; some locales use a comma.
        val formattedFees: String = String.format("%.2f", fees)
        fees_text.text = StringBuilder().append(mContext.getString(R.string.fees) + " : " + mContext.getString(R.string.rupee_symbol) + formattedFees)

    }

    fun setNumberOfSlots(numerOfSlots: Int) {

        // For 4 this produces "(4 " followed by the slots string and ")".
        no_slots.text = StringBuilder().append("(").append(numerOfSlots).append(" " + mContext.getString(R.string.slots)).append(")")
    }

    fun setTitleText(headingText: String) {
        day_slot_title.text = headingText
    }

    fun setTitleText(headingText: Spannable) {
        day_slot_title.text = headingText
    }

    fun setListener(listener: SlotClickListener) {
        this.consultClickListener = listener

    }

    override fun onSlotTimeSelected(slotsListDataModel: AllBookingSlotsListDataModel) {
        mSelectedSlotListDataModel = slotsListDataModel
        // The adapter's bookingSlotView must already be set through setBookSlotView, or the !!
        // throws.
        consultClickListener.onSlotClicked(mSelectedSlotListDataModel, mAdapter.getPosition(), mAdapter.slotList, mAdapter.bookingSlotView!!)
    }

    // Returns the adapter's current list, which can differ from bookingSlotList if the adapter's
    // list was replaced elsewhere.
    fun getSlotList(): ArrayList<AllBookingSlotsListDataModel> {
        return mAdapter.slotList

    }

    fun setSlotsList(slotsList: ArrayList<AllBookingSlotsListDataModel>) {
        this.bookingSlotList = slotsList
        mAdapter.slotList = slotsList
        // Redraws the whole grid rather than only the changed items.
        mAdapter.notifyDataSetChanged()
    }

    fun setSelectedSlotsListAsNull() {
        // Clears only the adapter's selection; mSelectedSlotListDataModel here keeps its last
        // value.
        mAdapter.mSelectedSlotListDataModel = null
    }

    fun getInfoView(): ImageView {
        return infoView
    }

    fun setBookSlotView(bookingSlotView: BookingSlotView) {

        // Stores the view that the adapter passes to onSlotClicked; it must be set before any slot
        // is tapped.
        mAdapter.setBookSlotView(bookingSlotView)
    }

    // Expects a View visibility constant such as View.GONE.
    fun setNoSlotsVisibility(visibility: Int) {
        no_slots.visibility = visibility
    }

    fun setNoTitleVisibility(visibility: Int) {
        day_slot_title.visibility = visibility
    }

    fun getHospitalName(): String {
        return centerName
    }

    fun setHospitalName(hospital: String) {
        this.centerName = hospital
        hospital_title.text = hospital
    }

}

/*
 * Modal dialog that pages through photo-editing instructions in a ViewPager and closes only
 * through its dismiss label. The caller builds it with the instruction list, may register an
 * IEditPhotoGuideDialogListener, then shows it. Clicking dismiss closes the dialog and then
 * notifies that listener.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.viewpager.widget.ViewPager
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.editprofile.model.EditPhotoInstructionModel
import com.hh.rnhealthhub.newActivity.views.UbuntuBoldTextView

class EditPhotoInstructionsDialog(context: Context, data: List<EditPhotoInstructionModel>) :Dialog(
    context
), View.OnClickListener {

    private var dialogCallback: IEditPhotoGuideDialogListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mView = inflater.inflate(R.layout.edit_photo_instructions, null)
        // The no-title feature must be requested before setContentView. The transparent background
        // lets the inflated layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(mView)
        // Back press and outside touches are both disabled, so the dismiss label is the only way
        // to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val adapter = EditPhotoInstructionPagerAdapter(context, data)
        findViewById<ViewPager>(R.id.photos_viewpager).adapter = adapter
        findViewById<UbuntuBoldTextView>(R.id.tv_dismiss).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null && id == findViewById<UbuntuBoldTextView>(R.id.tv_dismiss).id) {
            dismiss()
            // The callback is read at click time, so it may be set after construction; with none
            // set, the dialog just closes.
            dialogCallback?.onDismissClicked()
        }
    }

    fun setDialogCallback(callback: IEditPhotoGuideDialogListener?) {
        this.dialogCallback = callback
    }
}

/*
 * Pager adapter that builds one page per EditPhotoInstructionModel, each showing the model's text
 * and image resource. The pager calls instantiateItem and destroyItem as pages come and go. The
 * inflated page itself is returned as the key object, which is why isViewFromObject compares by
 * identity.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.features.editprofile.model.EditPhotoInstructionModel

class EditPhotoInstructionPagerAdapter(
    mContext: Context,
    data: List<EditPhotoInstructionModel>
) : PagerAdapter() {

    private val context: Context = mContext
    /**
     * Holds the list passed to the constructor, and the page count follows its size.
     */
    private var instructions: List<EditPhotoInstructionModel> = ArrayList()

    init {
        this.instructions = data
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        val view = view as View
        collection.removeView(view)
    }

    override fun getCount(): Int {
        return instructions.size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val model = instructions[position]
        // Inflated with attachToRoot false and then added explicitly, so the page root can be
        // returned as the key.
        val layout = LayoutInflater.from(context).inflate(
                R.layout.edit_photo_guide_item_layout,
                collection, false
            ) as ViewGroup
        collection.addView(layout)
        layout.findViewById<TextView>(R.id.instruction_text).text = model.instructionText
        layout.findViewById<ImageView>(R.id.instruction_image).setImageResource(model.imageResId)
        return layout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}

/*
 * Compound view that shows a bold title, a medium-weight description and a bottom divider,
 * inflated from doctor_field_view into itself. Every constructor funnels into initview, which
 * reads the dfv_ XML attributes once. After that, the setters rewrite the same child views by id,
 * so text set in code replaces whatever the layout attributes supplied.
 */
package com.hh.rnhealthhub.features.editprofile.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.newActivity.views.UbuntuBoldTextView
import com.hh.rnhealthhub.newActivity.views.UbuntuMediumTextView
import com.hh.rnhealthhub.utils.StringUtils

class DoctorFieldView : LinearLayout {


    constructor(context: Context) :
            super(context) {
        initview(null)
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        initview(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initview(attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initview(attrs)
    }

    /**
     * The layout is inflated with attachToRoot true, so its children become children of this
     * LinearLayout and the findViewById calls below can reach them. attrs is null from the
     * code-only constructor; then both strings come back null and the border flag falls back to
     * true.
     */
    fun initview(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.doctor_field_view, this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.DoctorFieldView, 0, 0)
        val title = a.getString(R.styleable.DoctorFieldView_dfv_title)
        val desc = a.getString(R.styleable.DoctorFieldView_dfv_description)
        val bShowBoader = a.getBoolean(R.styleable.DoctorFieldView_dfv_showBorder, true)


        // Title and description are parsed as HTML, so markup in the attribute text renders; a
        // missing attribute leaves the layout's default text.
        if (title != null)
            findViewById<UbuntuBoldTextView>(R.id.titleTextView).text = Html.fromHtml(title)
        if (desc != null)
            findViewById<UbuntuMediumTextView>(R.id.descTextView).text = Html.fromHtml(desc)
        findViewById<View>(R.id.bottomView).visibility =
            if (bShowBoader) View.VISIBLE else View.GONE

        // The TypedArray is recycled only after every attribute has been read, since it must not
        // be used once recycled.
        a.recycle()
    }

    fun setDescText(descText: Spannable) {
        findViewById<UbuntuMediumTextView>(R.id.descTextView).text = descText
    }

    /**
     * Unlike the Spannable overload, an empty string is ignored here, so the previous description
     * stays on screen.
     */
    fun setDescText(descText: String) {
        if(StringUtils.isNotEmpty(descText)) {
            findViewById<UbuntuMediumTextView>(R.id.descTextView).text = Html.fromHtml(descText)
        }
    }

    fun setTitleText(headingText: Spannable) {
        findViewById<UbuntuBoldTextView>(R.id.titleTextView).text = headingText
    }

    /**
     * There is no emptiness check, so an empty string clears the title.
     */
    fun setTitleText(headingText: String) {
        findViewById<UbuntuBoldTextView>(R.id.titleTextView).text = Html.fromHtml(headingText)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden title takes no space in the layout.
     */
    fun setTitleVisibility(bVisible: Boolean) {
        findViewById<UbuntuBoldTextView>(R.id.titleTextView).visibility = if (bVisible) View.VISIBLE else View.GONE
    }


}

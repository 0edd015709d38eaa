/*
 * Shows a list of allergy strings as rounded text chips that wrap across lines inside a
 * FlowLayout, one chip per non-empty string. Strings that the MedicalInformationTypeEnm reports as
 * critical get an orange rounded background and extra padding. The constructor stores the items
 * and type and builds the whole layout once.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.enm.MedicalInformationTypeEnm;
import com.hh.rnhealthhub.newActivity.views.FlowLayout;
import com.hh.rnhealthhub.utils.StringUtils;
import com.hh.rnhealthhub.utils.StyleHelper;

import java.util.List;

public class AllergyComponent extends LinearLayout {
	private final LayoutInflater inflater;
	/**
	 * Replaced in the constructor by the view_padding_small dimension in pixels, before
	 * buildLayout uses it as each chip's horizontal spacing.
	 */
	private int spacing = 10;
	private List<String> items = null;
	private MedicalInformationTypeEnm type = null;

	public AllergyComponent(Context context, List<String> items, MedicalInformationTypeEnm type) {
		super(context);

		spacing = (int) getResources().getDimension(R.dimen.view_padding_small);
		// Spacing and inflater are set before buildLayout, which depends on both.
		inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		this.type = type;
		buildLayout();
	}

	private void buildLayout() {
		FlowLayout flowLayout = new FlowLayout(getContext(), null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);

		flowLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		flowLayout.removeAllViews();

		// A null or empty list still adds the empty FlowLayout, so this view always has one child.
		if (items != null && items.size() > 0) {
			flowLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < items.size(); i++) {
				addAllergyView(flowLayout, items.get(i));
			}
		}
		addView(flowLayout);
	}

	@SuppressLint("InflateParams")
	private void addAllergyView(FlowLayout flowLayout, String text) {

		// Empty strings produce no chip.
		if (StringUtils.isEmpty(text))
			return;

		FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.horizontalSpacing = spacing;

		View allergyView = inflater.inflate(R.layout.allergy_rounded_text_view, null);
		TextView tv = (TextView) allergyView.findViewById(R.id.allergy_round_corner_text_view);
		tv.setText(text);

		// type must be non-null once any non-empty item exists, since it is asked whether each
		// text is critical.
		if (type.isCritical(text)) {
			tv.setBackgroundResource(R.drawable.orange_round_image);
			StyleHelper.setPadding(tv, 5);
		}

		flowLayout.addView(allergyView);

	}
}

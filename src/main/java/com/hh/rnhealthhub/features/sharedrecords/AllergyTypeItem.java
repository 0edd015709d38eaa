/*
 * Section view for one allergy type: a vertical layout holding an inflated title and list
 * container, followed by a thin separator line. setData fills the title from the type's label and
 * adds an AllergyComponent with the items. When the list is empty, setData removes every child,
 * separator included, so the section shows nothing.
 */
package com.hh.rnhealthhub.features.sharedrecords;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.data.enm.MedicalInformationTypeEnm;
import com.hh.rnhealthhub.newActivity.utils.Tools;
import com.hh.rnhealthhub.utils.StyleHelper;

import java.util.List;

public class AllergyTypeItem extends LinearLayout{
	private LayoutInflater inflater;
	private LinearLayout itemView;
	private TextView titleView;
	private LinearLayout listContainer;
	
	
	public AllergyTypeItem(Context context) {
		super(context);
		initViews();
	}
	
	private void addSeparator(LinearLayout main) {
		LinearLayout line = new LinearLayout(getContext());
		// The line's height comes from hr_line_height, its padding from allergy_padding_line and
		// its colour from seperator_color.
		LinearLayout.LayoutParams hrparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.hr_line_height));
		line.setLayoutParams(hrparams);
		main.addView(line);
		int padding =(int) getResources().getDimension(R.dimen.allergy_padding_line);
		StyleHelper.setPadding(line, 0, padding, 0, padding);
		line.setBackgroundColor(getResources().getColor(R.color.seperator_color));
	}
	
	private void initViews() {
		this.setOrientation(LinearLayout.VERTICAL);
		inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		itemView = (LinearLayout)inflater.inflate(R.layout.allergy_type_item, null);
		titleView = (TextView) itemView.findViewById(R.id.allergyNameTitle);
		listContainer = (LinearLayout) itemView.findViewById(R.id.allergyTypesLinearLayout);
		addView(itemView);
		addSeparator(this);
	}
	
	/**
	 * items must be non-null. Each call with a non-empty list adds a new AllergyComponent without
	 * clearing earlier ones, and after an empty call the removed children are not restored.
	 */
	public void setData(MedicalInformationTypeEnm type, List<String> items) {
		if(items.size()>0)
		{
		titleView.setText(Tools.getAllergiesLabel(getContext(), type.getName()));
		AllergyComponent component = new AllergyComponent(getContext(), items, type);
		listContainer.addView(component);
		}
		else{
			//hide the view
			this.removeAllViews();
			
		}
	}
}

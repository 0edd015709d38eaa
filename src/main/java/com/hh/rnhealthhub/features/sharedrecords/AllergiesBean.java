package com.hh.rnhealthhub.features.sharedrecords;

/**
 * Row model for a single-choice list. It holds a display name, a selected flag, a critical flag,
 * and the asset path of the typeface used to draw the row.
 */
public class AllergiesBean {
	private String name = null;
	private boolean selected = false, isCritical = false;
	private String font = null;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the isSelected
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * @param isSelected
	 *            the isSelected to set
	 */
	public void setSelected(boolean isSelected) {
		this.selected = isSelected;
	}

	/**
	 * @return the font
	 */
	public String getFont() {
		return font;
	}

	/**
	 * @param font
	 *            the font to set
	 */
	public void setFont(String font) {
		// CategoriesListAdapter passes this path to Typeface.createFromAsset, so it must be set
		// before the row is drawn.
		this.font = font;
	}

	/**
	 * @return the isCritical
	 */
	public boolean isCritical() {
		return isCritical;
	}

	/**
	 * @param isCritical
	 *            the isCritical to set
	 */
	public void setIsCritical(boolean isCritical) {
		this.isCritical = isCritical;
	}

}

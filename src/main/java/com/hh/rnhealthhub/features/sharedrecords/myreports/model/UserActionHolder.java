/*
 * Bundles a folder id, parent folder id, display mode and selected category ids into one
 * Serializable object, which the static factory can build in a single call.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;

import java.io.Serializable;
import java.util.List;

public class UserActionHolder implements Serializable,IKeepAgainstProgaurd {

	private int folderId;
	private int displayMode;
	private int parentFolderId;
	private List<Integer> selectedCategoryList;

	public int getFolderId() {
		return folderId;
	}

	public void setFolderId(int folderId) {
		this.folderId = folderId;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getParentFolderId() {
		return parentFolderId;
	}

	public void setParentFolderId(int parentFolderId) {
		this.parentFolderId = parentFolderId;
	}

	public List<Integer> getSelectedCategoryList() {
		return selectedCategoryList;
	}

	public void setSelectedCategoryList(final List<Integer> selectedCategoryList) {
		this.selectedCategoryList = selectedCategoryList;
	}

	/**
	 * Arguments come in the order folderId, parentFolderId, displayMode, which differs from the
	 * setter order, so positional int arguments must follow this signature. The category list is
	 * stored by reference, not copied.
	 */
	public static UserActionHolder getUserActionHolder(int folderId,int parentFolderId,int displayMode, List<Integer> selectedCategoryList) {
		UserActionHolder obj = new UserActionHolder();
		obj.setFolderId(folderId);
		obj.setDisplayMode(displayMode);
		obj.setParentFolderId(parentFolderId);
		obj.setSelectedCategoryList(selectedCategoryList);
		return obj;
	}
}

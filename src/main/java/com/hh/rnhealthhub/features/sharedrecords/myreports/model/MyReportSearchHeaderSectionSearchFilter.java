/*
 * Pairs a section header string with one search result model for a sectioned search list. The
 * fields are public and also have getters and setters, so both paths change the same values.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.model;

import com.hh.rnhealthhub.anotation.IKeepAgainstProgaurd;

public class MyReportSearchHeaderSectionSearchFilter implements IKeepAgainstProgaurd {

    public String sectionHeader;
    public SearchHealthReportModel model;

    public String getSectionHeader() {
        return sectionHeader;
    }

    public void setSectionHeader(String sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public SearchHealthReportModel getModel() {
        return model;
    }

    public void setModel(SearchHealthReportModel model) {
        this.model = model;
    }
}

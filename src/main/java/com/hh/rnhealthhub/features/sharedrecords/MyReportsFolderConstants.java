/*
 * Holds shared keys and codes for the My Reports folder screens: string keys for passing folder
 * ids, names, filters, screen type and report details, and integer codes for sort orders and the
 * all-category filter.
 */
package com.hh.rnhealthhub.features.sharedrecords;

public class MyReportsFolderConstants {

    public static final String MY_REPORT_FOLDER_ID = "MyReportFolderId";
    public static final String INTENT_SELECTDED_FOLDER_ID = "intent_selected_folder_name_id";
    public static final String INTENT_SELECTDED_FOLDER_NAME = "intent_selected_folder_name";
    /**
     * The three sort codes are distinct values 1 to 3, so one int picks one order.
     */
    public static final int SORT_BY_NAME_A_TO_Z = 1;
    public static final int SORT_BY_NAME_Z_TO_A = 2;
    public static final int SORT_BY_DATE = 3;
    public static final String SCREEN_TYPE = "screenType";
    public static final String INTENT_FOLDER_NAME = "folder_name";
    public static final String FOLDER_ID = "folderId";
    public static final String PARENT_FOLDER_ID = "parentFolderId";
    public static final String FOLDER_FILTER_INTENT_DATA = "MyReportFilterModel";
    public static final String CATEGORY_ID = "categoryId";
    public static final String FOLDER_INTENT_DATA = "FOLDER";
    public static final String INTENT_REPORT_DETAILS = "intent_report_details";
    /**
     * ALL_CATEGORY_FILTER is a filter code and ALL_CATEGORY_LIST_INDEX a list position; they hold
     * different values and are not interchangeable.
     */
    public static final int ALL_CATEGORY_FILTER = 6;
    public static final int ALL_CATEGORY_LIST_INDEX = 0;


}

/*
 * Shared integer codes and string keys for the report folder screens. The list index, filter and
 * sort codes are compared as plain ints. Each string names an extra or argument passed between
 * components, so the sender and the receiver must both use the same constant.
 */
package com.hh.rnhealthhub.features.sharedrecords.myreports.util;

public class MyReportsFolderConstants {


    public static final int ALL_CATEGORY_LIST_INDEX = 0;

    public static final int ALL_CATEGORY_FILTER = 6;

    /**
     * The three sort codes are distinct and start at 1, so 0 is not a sort code here.
     */
    public static final int SORT_BY_NAME_A_TO_Z = 1;
    public static final int SORT_BY_NAME_Z_TO_A = 2;
    public static final int SORT_BY_DATE = 3;


    public static final String CATEGORY_ID = "categoryId";
    public static final String SCREEN_TYPE ="screenType";
    public static final String FOLDER_ID ="folderId";
    public static final String PARENT_FOLDER_ID ="parentFolderId";
    public static final String INTENT_SELECTDED_FOLDER_NAME ="intent_selected_folder_name";
    /**
     * Its value differs from the folder-name key only by the suffix, so both extras can travel in
     * one bundle without overwriting each other.
     */
    public static final String INTENT_SELECTDED_FOLDER_ID ="intent_selected_folder_name_id";
    public static final String INTENT_FOLDER_NAME ="folder_name";
    public static final String INTENT_REPORT_DETAILS ="intent_report_details";
    public static final String MY_REPORT_FOLDER_ID = "MyReportFolderId";
    public static final String FOLDER_INTENT_DATA="FOLDER";
    public static final String FOLDER_FILTER_INTENT_DATA="MyReportFilterModel";

}

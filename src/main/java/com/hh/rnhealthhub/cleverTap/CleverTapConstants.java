/*
 * Collects the fixed key names, property values and event labels that the app pairs with the
 * CleverTap service, along with notification, deep-link and offer keys and two small sets of
 * integer states. Plain literals are compile-time constants. The fields set through
 * Decoder.getStringValue are computed once, when the class is first initialized. Many labels are
 * public static but not final, so any class can reassign them, and later reads in the same process
 * can see the new text. Several differently named fields hold identical strings, so a value alone
 * does not show which field produced it.
 */
package com.hh.rnhealthhub.cleverTap;

import com.hh.rnhealthhub.encoding.Decoder;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and there are no instance
 * fields. Reading any member that is not a compile-time constant triggers initialization of the
 * whole class. That runs every Decoder.getStringValue call in declaration order before the read
 * completes.
 */
public class CleverTapConstants {
    /**
     * Has a space on each side of the bar. Joining "Home" and "Viewed" through it gives "Home |
     * Viewed", so any code that splits such a string must split on the full three-character
     * sequence.
     */
    public static final String SEPARATOR_FOR_EVENT = " | ";
    /**
     * The literal final strings here and below are constant expressions, so the compiler copies
     * their text into every class that reads them. After editing one, classes that use it must be
     * recompiled to pick up the change.
     */
    public static final String CHANNEL_ID = "HHClevertap";
    public static final String CHANNEL_NAME = "Clevertap";
    public static final String CHANNEL_DESC = "Clevertap Subscription";
    public static final String CLEVERTAP_NOTI_PROPERTY = "wzrk_acts";
    /**
     * These payload keys mix camelCase with the snake_case url_link, so each one has to be copied
     * exactly as written rather than derived from a naming pattern.
     */
    public static final String ICON_IMAGE = "iconImage";
    public static final String BACKGROUND_IMAGE = "backGroundImage";
    public static final String BANNER_IMAGE = "bannerImage";
    public static final String BUTTON_TEXT = "buttonText";
    public static final String KEY_URL_LINK = "url_link";
    public static final String BG_COLOR = "bgColor";
    public static final String NOTI_TEXT = "notiText";
    public static final String NOTI_TEXT_COLOR = "notiTextColor";
    public static final String BUTTON_TEXT_COLOR = "buttonTextColor";
    /**
     * Unlike the literals above, this field and every other one filled by Decoder.getStringValue
     * is not a constant expression. Its value comes from a method call during class
     * initialization, so it cannot be used as a switch case label or annotation value. Its text is
     * whatever that call returns.
     */
    public static final String CLEVER_TAP_NOTIFICATION_TYPE = Decoder.getStringValue("");

    public static final String IS_DEEP_LINK = Decoder.getStringValue("");

    /**
     * The three channel-permission keys are all produced by the same initialization call, so none
     * of them has a value until class initialization has run.
     */
    public static final String KEY_EMAIL_ALLOWED = Decoder.getStringValue("");
    public static final String KEY_PUSH_ALLOWED = Decoder.getStringValue("");
    public static final String KEY_SMS_ALLOWED = Decoder.getStringValue("");

    public static final String CLEVER_TAP_ACCOUNT_ID = Decoder.getStringValue("");
    public static final String CLEVER_TAP_ACCOUNT_TOKEN = Decoder.getStringValue("");
    // personal constants
    public static final String KEY_NAME = Decoder.getStringValue("");
    public static final String KEY_IDENTITY = Decoder.getStringValue("");
    public static final String KEY_GENDER = Decoder.getStringValue("");
    public static final String KEY_TIME_ZONE = Decoder.getStringValue("");
    public static final String KEY_ACTION = Decoder.getStringValue("");
    public static final String KEY_VALUE = Decoder.getStringValue("");
    public static final String KEY_UPDATED = Decoder.getStringValue("");
    public static final String KEY_YES = Decoder.getStringValue("");
    public static final String KEY_NO = Decoder.getStringValue("");
    public static final String KEY_BLOOD_GROUP = Decoder.getStringValue("");
    public static final String KEY_HEIGHT = Decoder.getStringValue("");
    public static final String KEY_WEIGHT = Decoder.getStringValue("");
    public static final String KEY_EMAILID = Decoder.getStringValue("");
    public static final String KEY_AGE_CONSENT = Decoder.getStringValue("");
    public static final String KEY_EC1 = Decoder.getStringValue("");
    public static final String KEY_EC2 = Decoder.getStringValue("");


    // property area
    public static final String KEY_ID = "Id";
    /**
     * Title-case literal property names resume here, after the decoded personal keys. They are
     * constants and are inlined at compile time.
     */
    public static final String KEY_EMAIL = "Email";
    public static final String KEY_TITLE = "Title";
    public static final String KEY_DOB = "DOB";
    public static final String KEY_AGE = "Age";
    public static final String KEY_USER_AGE = "UserAge";
    /**
     * Holds the five-letter word Empty, not a zero-length string, so isEmpty() on this value
     * returns false.
     */
    public static final String KEY_EMPTY = "Empty";

    /**
     * Unlike its final neighbours, this field is not final. It is read at run time rather than
     * inlined, and any class can store a different string in it.
     */
    public static String KEY_BANNER_ID = "Banner Id";
    public static final String KEY_LANGUAGE = "Language";

    /**
     * The registration property takes one of the three literal values that follow. Only the first
     * two steps also have an int state, and there is no int state for the profile value.
     */
    public static final String KEY_NEW_USER_REGIS_PROP = "Registered";
    public static final String VALUE_NEW_USER_REGIS_PROP_OTP = "OTP verified";
    public static final String VALUE_NEW_USER_REGIST_PROP_PIN = "PIN created";
    public static final String VALUE_NEW_USER_REGIST_BASIC_PROFILE = "PROFILE created";
    /**
     * The numbers follow the same order as the string values above, 1 then 2. A numeric comparison
     * such as state >= STATE_PIN_CREATED is therefore true only for the PIN state.
     */
    public static final int STATE_OTP_VERIFIED = 1;
    public static final int STATE_PIN_CREATED = 2;

    // property value
    public static final String ACTION_STORAGE_ALLOWED = Decoder.getStringValue("");
    /**
     * Storage allowed and denied come from the same initialization call as the other decoded keys,
     * so they are not compile-time constants.
     */
    public static final String ACTION_STORAGE_DENIED = Decoder.getStringValue("");
    public static final String KEY_CONDITION_NAME = "Condition Name";
    public static final String KEY_CONDITION_ID = "Condition Id";
    public static final String KEY_COMPONENT_SOURCE_PAGE = "Component Source Page";
    public static final String KEY_ITEM_NAME = "Item Name";
    public static final String KEY_ITEM_POSITION = "Item Position";
    /**
     * Category name and id are decoded, while the location keys right after them are plain
     * literals. The two groups therefore differ in when their values exist and in whether they can
     * appear in switch labels.
     */
    public static final String KEY_CATEGORY_NAME = Decoder.getStringValue("");
    public static final String KEY_CATEGORY_ID = Decoder.getStringValue("");
    public static final String KEY_CITY_NAME = "City Name";
    public static final String KEY_LOCALITY_NAME = "Locality Name";
    public static final String KEY_CITY_ID = "City Id";
    /**
     * This decoded chart key is a different field from the literal KEY_HEALTH_CHART_PARAM_ID
     * further down, which holds param_id.
     */
    public static final String KEY_HEALTH_CHART_PARAM = Decoder.getStringValue("");
    public static final String KEY_SHARED_APP_NAME = "Shared App Name";
    public static final String KEY_PACKAGE_SEARCH_ID = "Search Id";
    public static final String KEY_PACKAGE_SEARCH_NAME = "Search Name";
    public static final String KEY_LIST_ITEM_NUMBER = "List item number";
    public static final String KEY_PACKAGE_ID = "Package Id";
    public static final String KEY_PACKAGE_NAME = "Package Name";
    /**
     * The property name itself contains a slash, so it must be used whole and not split into two
     * names.
     */
    public static final String KEY_PAGE_TYPE = "Page Preview/Detailed";
    public static final String KEY_SEARCHED_TITLE = "Searched title";
    public static final String KEY_SECOND_OPINION = "Second Opinion";
    public static final String KEY_SO_PROVIDER_ID = "provider_id";

    // notification screen values
    public static final String KEY_NOTIFICATION_SCREEN = "Notifications Screen";
    public static final String KEY_NOTIFICATION_ITEM_CLICKED = "Notifications Item Clicked";
    public static final String KEY_NOTIFICATION_MARK_AS_READ_CLICKED = "Notifications Mark as Read Clicked";
    public static final String KEY_NOTIFICATION_BELL_CLICKED = "Notifications Bell Clicked";
    public static final String KEY_NOTIFICATION_TYPE = "Notification Type";

    // loaded screen name value
    public static final String KEY_LOADED_SCREEN_NAME = "self or others";

    // clicked value
    public static final String KEY_CLICKED = " Clicked";

    //viewed value
    public static String KEY_VIEWED = " Viewed";

    //medium shared value
    public static final String KEY_MEDIUM_SHARED = "Medium Shared";

    /**
     * Holds the full label. Since KEY_CLICKED starts with a space, "Article Share" + KEY_CLICKED
     * gives the same text, "Article Share Clicked", with equal content but built at run time.
     */
    public static String ACTION_ARTICLE_SHARE_CLICKED = "Article Share Clicked";


    /**
     * "Tutorial" + KEY_VIEWED also yields "Tutorial Viewed". Because KEY_VIEWED is not final, that
     * sum is computed at run time into a new String object, so comparing it with this field needs
     * equals(), not ==.
     */
    public static String KEY_TUTORIAL_VIEWED = "Tutorial Viewed";

    // SIGN IN VALUES
    public static String KEY_GET_STARTED_CLICKED = "Get Started Clicked";
    /**
     * From this group on, most labels are public static but not final. Each read fetches the
     * current field value instead of an inlined constant.
     */
    public static String KEY_SIGN_IN_VIEWED = "Sign In Viewed";
    public static String KEY_SIGN_IN_COUNTRY_SELECTION_CLICKED = "Sign In Country Selection Clicked";
    public static String KEY_SIGN_IN_MOBILE_NUMBER_ENTERED = "Sign In Mobile Number Entered";
    public static String KEY_SIGN_IN_GET_OTP_CLICKED = "Sign In Get OTP Clicked";
    public static String KEY_SIGN_IN_TANDC_CLICKED = "Sign In T&C Clicked";
    public static String KEY_SIGN_IN_VERIFY_OTP_CLICKED = "Sign In Verify OTP Clicked";
    public static String KEY_SIGN_IN_INVALID_OTP_ENTERED = "Sign In Invalid OTP Entered";
    public static String KEY_SIGN_IN_RESEND_OTP_CLICKED = "Sign In Resend OTP Clicked";
    public static String KEY_SIGN_IN_CHANGE_NUMBER_CLICKED = "Sign In Change Number Clicked";
    public static String KEY_PIN_VERIFIED = "PIN Verified";
    public static String KEY_DATA_INITIALIZING = "Data Initializing";

    // FORGOT PIN
    public static String KEY_FORGOT_PIN_CLICKED = "Forgot PIN Clicked";
    public static String KEY_FORGOT_PIN_INFO_MISMATCH_OCCURRED = "Forgot PIN Info Mismatch Occurred";
    public static String KEY_FORGOT_PIN_GET_OTP_CLICKED = "Forgot PIN Get OTP Clicked";
    public static String KEY_RESET_PIN_MISMATCH_OCCURRED = "Reset PIN Mismatch Occurred";
    public static String KEY_RESET_PIN_SAVE_CLICKED = "Reset PIN Save Clicked";


    // CREATE PIN VALUES
    public static String KEY_CREATE_PIN_VIEWED = "Create PIN Viewed";
    public static String KEY_CREATE_PIN_MISMATCH_OCCURRED = "Create PIN Mismatch Occurred";
    public static String KEY_CREATE_PIN_SUBMITTED = "Create PIN Submitted";

    // REGISTRATION FORM VALUES
    public static String KEY_REGISTRATION_FORM_VIEWED = "Registration Form Viewed";
    public static String KEY_REGISTRATION_FORM_PROFILE_PICTURE_UPLOADED = "Registration Form Profile Picture Uploaded";
    public static String KEY_REGISTRATION_UNDER_18_CONSENT_ACCEPTED = "Registration Under 18 Consent Accepted";
    public static String KEY_REGISTRATION_FORM_NEXT_CLICKED = "Registration Form Next Clicked";

    //HOME VALUES
    public static String KEY_HOME_VIEWED = "Home Viewed";
    public static String KEY_HOME_SCREEN_BANNER_CLICKED = "Home Screen Banner Clicked";
    public static String KEY_TIP_OF_THE_DAY_CLICKED = "Tip Of The Day Clicked";
    /**
     * The value drops the word Section, giving "Articles Viewed". The same holds for the services
     * and records entries below, so the event text must be taken from the value, not the field
     * name.
     */
    public static String KEY_ARTICLES_SECTION_VIEWED = "Articles Viewed";
    public static String KEY_SERVICES_SECTION_VIEWED = "Services Viewed";
    public static String KEY_RECORDS_SECTION_VIEWED = "Records Viewed";
    public static String KEY_MENU_VIEWED = "Menu Viewed";
    public static String KEY_SETTINGS_VIEWED = "Settings Viewed";
    public static String KEY_MY_ORDERS_VIEWED = "My Orders Viewed";
    public static String KEY_COMPLETE_YOUR_PROFILE_CLICKED = "Complete Your Profile Clicked";
    public static String KEY_FAQS_VIEWED = "FAQs Viewed";
    public static String KEY_HOME_PROFILE_PHOTO_CLICKED = "Home Profile Photo Clicked";


    // SETTINGS VALUES
    public static String KEY_BASIC_PROFILE_VIEWED = "Basic Profile Viewed";
    public static String KEY_MEDICAL_HISTORY_VIEWED = "Medical History Viewed";
    public static String KEY_PROFILE_EDIT_VIEWED = "Profile Edit Viewed";
    public static String KEY_ADDRESS_BOOK_VIEWED = "Address Book Viewed";
    public static String KEY_ADDRESS_UPDATED = "Address Updated";
    public static String KEY_ADDRESS_REMOVED = "Address Removed";
    public static String KEY_PHOTO_UPDATED = "Photo Updated";
    public static String KEY_PHOTO_REMOVED = "Photo Removed";
    public static String KEY_EMERGENCY_CONTACT_CALLED = "Emergency Contact Called";
    public static String KEY_INSURANCE_POLICY_UPDATED = "Insurance Policy Updated";
    public static String KEY_INSURANCE_POLICY_REMOVED = "Insurance Policy Removed";
    public static String KEY_EMAIL_VERIFICATION_RESENT = "Email Verification Resent";
    public static String KEY_SEND_AND_VIEW_SMS_ALLOWED = "Send & View SMS Allowed";
    public static String KEY_SEND_AND_VIEW_SMS_DENIED = "Send & View SMS Denied";
    public static String KEY_CAMERA_ALLOWED = "Camera Allowed";
    public static String KEY_CAMERA_DENIED = "Camera Denied";
    public static String KEY_CONTACTS_ALLOWED = "Contacts Allowed";
    public static String KEY_CONTACTS_DENIED = "Contacts Denied";
    public static String KEY_GPS_ALLOWED = "GPS Allowed";
    public static String KEY_GPS_DENIED = "GPS Denied";
    /**
     * The Shared By Me and Shared With Me groups mirror each other: viewed, search, record list,
     * record, profile, called and SMS. The one difference is Unshared Record on this side against
     * Deleted Record on the other.
     */
    public static String KEY_SHARED_BY_ME_VIEWED = "Shared By Me Viewed";
    public static String KEY_SHARED_BY_ME_SEARCH_VIEWED = "Shared By Me Search Viewed";
    public static String KEY_SHARED_BY_ME_RECORD_LIST_VIEWED = "Shared By Me Record List Viewed";
    public static String KEY_SHARED_BY_ME_RECORD_VIEWED = "Shared By Me Record Viewed";
    public static String KEY_SHARED_BY_ME_UNSHARED_RECORD = "Shared By Me Unshared Record";
    public static String KEY_SHARED_BY_ME_USER_PROFILE_VIEWED = "Shared By Me User Profile Viewed";
    public static String KEY_SHARED_BY_ME_USER_CALLED = "Shared By Me User Called";
    public static String KEY_SHARED_BY_ME_USER_SMS = "Shared By Me User SMS";
    public static String KEY_SHARED_WITH_ME_VIEWED = "Shared With Me Viewed";
    public static String KEY_SHARED_WITH_ME_RECORD_LIST_VIEWED = "Shared With Me Record List Viewed";
    public static String KEY_SHARED_WITH_ME_RECORD_VIEWED = "Shared With Me Record Viewed";
    public static String KEY_SHARED_WITH_ME_SEARCH_VIEWED = "Shared With Me Search Viewed";
    public static String KEY_SHARED_WITH_ME_DELETED_RECORD = "Shared With Me Deleted Record";
    public static String KEY_SHARED_WITH_ME_USER_PROFILE_VIEWED = "Shared With Me User Profile Viewed";
    public static String KEY_SHARED_WITH_ME_USER_CALLED = "Shared With Me User Called";
    public static String KEY_SHARED_WITH_ME_USER_SMS = "Shared With Me User SMS";
    public static String KEY_HEALTH_ACCOUNTS_VIEWED = "Health Accounts Viewed";
    public static String KEY_HEALTH_ACCOUNT_VERIFICATION_VIEWED = "Health Account Verification Viewed";
    public static String KEY_HEALTH_ACCOUNT_PARTNER_URL_CLICKED = "Health Account Partner URL Clicked";
    public static String KEY_SETTINGS_TANDC_VIEWED = "Settings T&C Viewed";
    public static String KEY_ABOUT_US_VIEWED = "About Us Viewed";
    public static String KEY_PRIVACY_POLICY_VIEWED = "Privacy Policy Viewed";
    public static String KEY_CHANGE_PIN_VIEWED = "Change PIN Viewed";
    public static String KEY_CHANGE_PIN_MISMATCH = "Change PIN Mismatch";
    public static String KEY_CHANGE_PIN_SUCCESSFUL = "Change PIN Successful";
    public static String KEY_LOG_OUT_CLICKED = "Log Out Clicked";
    public static String KEY_RATE_APP_CLICKED = "Rate App Clicked";
    public static String KEY_SHARE_APP_CLICKED = "Share App Clicked";
    public static String KEY_CONTACT_US_CLICKED = "Contact Us Clicked";


    // MY HEALTH DATA VALUES
    public static String KEY_MY_HEALTH_DATA_VIEWED = "My Health Data Viewed";
    public static String KEY_MARKED_RECORDS_VIEWED = "Marked Records Viewed";
    public static String KEY_RECORDS_GALLERY_VIEWED = "Records Gallery Viewed";
    public static String KEY_RECORDS_CATEGORY_SELECTED = "Records Category Selected";
    public static String KEY_RECORD_VIEWED = "Record Viewed";
    public static String KEY_FOLDER_VIEWED = "Folder Viewed";
    public static String KEY_FOLDER_EDITED = "Folder Edited";
    /**
     * Singular and plural outcomes are separate strings, for example "Folder Shared" and "Folders
     * Shared". Which one applies is left to the caller, probably based on how many items were
     * acted on.
     */
    public static String KEY_FOLDER_SHARED = "Folder Shared";
    public static String KEY_FOLDERS_SHARED = "Folders Shared";
    public static String KEY_RECORD_SHARED = "Record Shared";
    public static String KEY_RECORDS_SHARED = "Records Shared";
    public static String KEY_FOLDER_DOWNLOADED = "Folder Downloaded";
    public static String KEY_FOLDERS_DOWNLOADED = "Folders Downloaded";
    public static String KEY_FOLDER_DELETED = "Folder Deleted";
    public static String KEY_FOLDERS_DELETED = "Folders Deleted";
    public static String KEY_DICOM_PLAY_CLICKED = "Dicom Play Clicked";
    public static String KEY_RECORD_EDITED = "Record Edited";
    public static String KEY_RECORD_TITLE_EDITED = "Record Title Edited";
    public static String KEY_RECORD_CATEGORY_EDITED = "Record Category Edited";
    public static String KEY_RECORD_DATE_EDITED = "Record Date Edited";
    public static String KEY_RECORD_DESCRIPTION_EDITED = "Record Description Edited";
    public static String KEY_RECORD_MARKED = "Record Marked";
    public static String KEY_RECORDS_MARKED = "Records Marked";
    public static String KEY_RECORD_UNMARKED = "Record Unmarked";
    public static String KEY_RECORDS_UNMARKED = "Records Unmarked";
    public static String KEY_RECORD_ADD_ICON_CLICKED = "Record Add Icon Clicked";
    public static String KEY_RECORD_DOWNLOADED = "Record Downloaded";
    public static String KEY_RECORDS_DOWNLOADED = "Records Downloaded";
    public static String KEY_RECORD_MULTIPAGE_VIEW_CLICKED = "Record Multipage View Clicked";
    public static String KEY_RECORD_DELETED = "Record Deleted";
    public static String KEY_RECORDS_DELETED = "Records Deleted";
    public static String KEY_RECORD_MOVED = "Record Moved";
    public static String KEY_RECORDS_MOVED = "Records Moved";
    public static String KEY_RECORD_ADDED = "Record Added";
    public static String KEY_UPLOADED_FROM = "Uploaded From";
    public static String KEY_SCAN_A_RECORD = "Scan a Record";
    public static String KEY_PDF_UPLOAD = "PDF Upload";
    public static String KEY_MY_REPORT_STYLE = "My Report Style";
    /**
     * The display-mode property takes one of the two values that follow: "Grid View" or "List
     * View".
     */
    public static String KEY_DISPLAY_MODE = "Display Mode";
    public static String KEY_DISPLAY_MODE_GRID = "Grid View";
    public static String KEY_DISPLAY_MODE_LIST = "List View";
    /**
     * Same text as KEY_DISPLAY_MODE_LIST, but final and inlined. equals() between the two is true
     * only while nobody reassigns the non-final one.
     */
    public static final String LIST_VIEW = "List View";
    public static String KEY_GALLERY = "Gallery";
    public static String KEY_UPLOAD_PDF_CLICKED = "Upload PDF Clicked";
    public static String KEY_UPLOAD_FROM_GALLERY_CLICKED = "Upload From Gallery Clicked";
    public static String KEY_CAPTURE_RECORD_CLICKED = "Capture Record Clicked";
    public static String KEY_RECORDS_SEARCH_AND_FILTER_VIEWED = "Records Search & Filter Viewed";
    public static String KEY_RECORDS_APPLY_FILTERS_CLICKED = "Records Apply Filters Clicked";
    public static String KEY_RECORDS_RESET_FILTERS_CLICKED = "Records Reset Filters Clicked";
    public static String KEY_HEALTH_CHARTS_VIEWED = "Charts Viewed";
    public static String KEY_HEALTH_CHARTS_PANEL_VIEWED = "Charts Panel Viewed";
    public static String KEY_HEALTH_CHART_VALUE_ADDED = "Chart Value Added";
    public static String KEY_HEALTH_CHART_VALUE_DELETED = "Chart Value Deleted";
    /**
     * The value is "Chart Viewed", one letter away from KEY_HEALTH_CHARTS_VIEWED's "Charts
     * Viewed". The two labels are distinct strings and must not be swapped.
     */
    public static String KEY_HEALTH_CHARTS_GRAPH_MODE_VIEWED = "Chart Viewed";
    public static String KEY_PDF_UPLOAD_OPENED = "PDF Upload Opened";
    public static String KEY_PDF_UPLOAD_CATEGORY_SELECTED = "PDF Upload Category Selected";
    public static String KEY_PDF_UPLOAD_TITLE_EDITED = "PDF Upload Title Edited";
    /**
     * Final, unlike the non-final labels around it, so this label is a compile-time constant.
     */
    public static final String ACTION_PDF_UPLOAD_SAVE_CLICKED = "PDF Upload Save Clicked";

    // BOOK A TEST VALUES
    public static String KEY_BOOK_A_TEST_VIEWED = "Book A Test Viewed";
    /**
     * Every label in this group starts with the four characters "BAT ". The cart item label reads
     * "BAT Item Added To Cart", without the word Test that its field name carries.
     */
    public static String KEY_BAT_LOCATION_SELECTION_VIEWED = "BAT Location Selection Viewed";
    public static String KEY_BAT_PACKAGE_LIST_VIEWED = "BAT Package List Viewed";
    public static String KEY_BAT_PACKAGE_DETAILS_VIEWED = "BAT Package Details Viewed";
    public static String KEY_BAT_CART_VIEWED = "BAT Cart Viewed";
    public static String KEY_BAT_CONFIRMATION_DETAILS_VIEWED = "BAT Confirmation Details Viewed";
    public static String KEY_BAT_USE_CURRENT_LOCATION_CLICKED = "BAT Use Current Location Clicked";
    public static String KEY_BAT_SUGGESTED_SEARCHED = "BAT Suggested Searched";
    public static String KEY_BAT_CITY_SEARCHED = "BAT City Searched";
    public static String KEY_BAT_POPULAR_CITY_SELECTED = "BAT Popular City Selected";
    public static String KEY_BAT_LOCATION_CHANGED = "BAT Location Changed";
    public static String KEY_BAT_REORDER_CLICKED = "BAT Reorder Clicked";
    public static String KEY_BAT_SEE_DETAILS_CLICKED = "BAT See Details Clicked";
    public static String KEY_BAT_POPULAR_CONDITION_SELECTED = "BAT Popular Condition Selected";
    public static String KEY_BAT_FILTER_SELECTED = "BAT Filter Selected";
    public static String KEY_BAT_TEST_INCLUDES_EXPANDED = "BAT Test Includes Expanded";
    public static String KEY_BAT_TEST_ITEM_ADDED_TO_CART = "BAT Item Added To Cart";
    public static String KEY_BAT_ITEM_DELETED_FROM_CART = "BAT Item Deleted From Cart";
    public static String KEY_BAT_ADD_MORE_TEST_SELECTED = "BAT Add More Test Selected";
    public static String KEY_BAT_PAID_ONLINE = "BAT Paid Online";
    public static String KEY_BAT_PAID_BY_CASH = "BAT Paid By Cash";
    public static String KEY_BAT_CHANGE_ADDRESS = "BAT Change Address";
    public static String KEY_BAT_BOOK_ANOTHER_TEST_CLICKED = "BAT Book Another Test Clicked";
    public static String KEY_BAT_TRY_AGAIN_CLICKED = "BAT Try Again Clicked";
    public static String KEY_BAT_NO_RESULTS_FOUND = "BAT No Results Found";
    public static String KEY_BAT_LOCATION_SEARCHED_SELECTED = "BAT Location Searched and Selected";

    public static String KEY_MY_ORDERS_CLICKED_TO_SEE_REPORTS = "My Orders Clicked To See Reports";
    public static String KEY_ORDER_STATUS_VIEWED = "Order Status Viewed";
    /**
     * "Order Details Viewed" is also the value of KEY_SO_ORDER_DETAIL_VIEW in the second-opinion
     * group, so these two events share identical text.
     */
    public static String KEY_ORDER_DETAILS_VIEWED = "Order Details Viewed";
    public static String KEY_WIDGET_SETTINGS_VIEWED = "Widget Settings Viewed";
    public static String KEY_WIDGET_LOCKED_TOGGLED_OFF = "Widget Locked Toggled Off";
    public static String KEY_WIDGET_LOCKED_TOGGLED_ON = "Widget Locked Toggled On";
    public static String KEY_WIDGET_UNLOCKED_TOGGLED_OFF = "Widget Unlocked Toggled Off";
    public static String KEY_WIDGET_UNLOCKED_TOGGLED_ON = "Widget Unlocked Toggled On";
    public static String KEY_WIDGET_ADD_DETAILS_CLICKED = "Widget Add Details Clicked";
    public static String KEY_WIDGET_SOS_CLICKED = "Widget SOS Clicked";
    public static String KEY_WIDGET_PROFILE_AREA_CLICKED = "Widget Profile Area Clicked";
    public static String KEY_RECORD_SHARE_CLICKED = "Record Share Clicked";
    public static String KEY_RECORD_SHARE_USING_JIOHEALTHHUB_CLICKED = "Record Share Using Carenest Clicked";
    public static String KEY_RECORD_SHARE_USING_OTHER_APPS_CLICKED = "Record Share Using Other Apps Clicked";
    public static String KEY_RECORD_SHARED_USING_OTHER_APP = "Record Shared Using Other App";
    public static String KEY_HEALTH_DATA_SHARING_SETTINGS_VIEWED = "Health Data Sharing Settings Viewed";
    public static String KEY_HEALTH_DATA_SHARING_PASSCODE_TOGGLED_ON = "Health Data Sharing Passcode Toggled On";
    public static String KEY_HEALTH_DATA_SHARING_PASSCODE_TOGGLED_OFF = "Health Data Sharing Passcode Toggled Off";
    public static String KEY_HEALTH_DATA_SHARING_PASSCODE_UPDATED = "Health Data Sharing Passcode Updated";
    public static String KEY_RECORD_SHARE_USING_OTHER_APPS_PASSCODE_PASSED = "Record Share Using Other Apps Passcode Passed";
    public static String KEY_ARTICLES_SHOW_LESS_CLICKED = "Articles Show Less Clicked";
    public static String KEY_ARTICLES_SHOW_MORE_CLICKED = "Articles Show More Clicked";
    public static String KEY_ARTICLES_NEXT_CLICKED = "Articles Next Clicked";
    public static String KEY_ARTICLES_PREVIOUS_CLICKED = "Articles Previous Clicked";
    /**
     * The values spell out "Mandatory Permission Denied" and "Mandatory Permission Allowed", which
     * is longer than the field names suggest.
     */
    public static String KEY_MANDATORY_DENIED = "Mandatory Permission Denied";
    public static String KEY_MANDATORY_ALLOWED = "Mandatory Permission Allowed";
    public static String KEY_FORGOT_PIN_DIDNT_RECEIVE_OTP_CLICKED = "Forgot PIN Didn't Receive OTP Clicked";
    public static String KEY_PIN_CHANGE_NUMBER_CLICKED = "PIN Change Number Clicked";
    public static String KEY_PROFILE_EDITED = "Profile Edited";
    /**
     * A property value rather than a key. The literal "All" stands for selecting every records
     * category.
     */
    public static String VALUE_RECORDS_CATEGORY_SELECTED_ALL = "All";
    public static String ACTION_OFFERS_SHARE_CLICKED = "Offer Share Clicked";


    /**
     * Holds "Viewed" with no leading space. KEY_VIEWED is " Viewed" with one, so "Service" + this
     * field gives "ServiceViewed" while "Service" + KEY_VIEWED gives "Service Viewed". The same
     * text "Viewed" is also held by KEY_PL_VIEWED.
     */
    public static String KEY_SERVICE_LISTING_VIEWED = "Viewed";
    public static String KEY_HEALTH_CHART_GROUP_ID = "group_id";
    public static String KEY_HEALTH_CHART_PARAM_ID = "param_id";
    public static String KEY_HEALTH_CHART_PANEL_NAME = "Panel Name";
    /**
     * Holds category_id, the same text as KEY_OFFERS_CATEGORY_ID in the offers block, so both
     * fields name one property key.
     */
    public static String KEY_RECORD_CATEGORY_ID = "category_id";
    public static String KEY_ADD_A_RECORD_CLICKED = "Add A Record Clicked";
    public static String KEY_SOURCE = "Source";
    public static String KEY_MY_HEALTH_DATA = "My Health Data";
    public static String KEY_SCAN_A_RECORD_CLICKED = "Scan A Record Clicked";
    public static String KEY_ADD_RECORD_MANAGER_VIEWED = "Add Record Manager Viewed";
    public static String KEY_IMAGE_DELETED = "Image Deleted";
    public static String IMAGE_EDITED = "Image Edited";
    public static String KEY_IMAGE_ADDED = "Image Added";
    public static String KEY_IMAGE_REORDERED = "Image Reordered";
    public static String KEY_IMAGE_ADD_DETAILS_VIEWED = "Images Add Details Viewed";
    public static String KEY_IMAGE_UPLOADED = "Image Uploaded";
    public static String KEY_IMAGE_COUNT = "Image Count";
    /**
     * The value is "Upload Record Retry Clicked", which has more words than the field name
     * suggests.
     */
    public static String KEY_RECORD_RETRY_CLICKED = "Upload Record Retry Clicked";
    // action map
    public static final String CUSTOM_OVERRIDE = "custom_override";

   /*
  Deep link states
   */
    public static final int STATE_DEEP_LINK_DEFAULT = -1;
    /**
     * The destinations are numbered 0 to 3 with no gaps. The default of -1 sits outside that
     * range, so it never matches a real destination. A new destination would take 4 to keep the
     * run unbroken.
     */
    public static final int STATE_DEEP_LINK_BOOK_A_TEST_CART = 0;
    public static final int STATE_DEEP_LINK_BOOK_A_TEST_PACKAGE_DETAILS = 1;
    public static final int STATE_DEEP_LINK_BOOK_A_TEST_FILTER = 2;
    public static final int STATE_DEEP_LINK_BOOK_A_TEST_SEARCH = 3;

    //offers constants
    public static final String KEY_DEEP_LINK_STATE = "deep_link_state";
    /**
     * The offer read and detail keys are decoded at class initialization, while the category key
     * just after them is a literal.
     */
    public static final String KEY_OFFERS_READ_BROADCAST_ID = Decoder.getStringValue("");
    public static final String KEY_OFFERS_DETAIL_ID = Decoder.getStringValue("");
    public static final String KEY_OFFERS_CATEGORY_ID = "category_id";


    // DEEP LINK SHARE APP PARAM
    public static final String IS_DEEP_LINK_SHARE_APP = Decoder.getStringValue("");

    // service listing
    public static String KEY_SL_LOCATION_SEARCH_SELECTED = "Location Search & Selected";
    /**
     * These labels carry no screen prefix, and several match the pharmacy-locator labels below.
     * "Filter Applied", "Call Clicked" and "Details Viewed" appear in both groups, so the screen
     * has to be told apart by context rather than by the text.
     */
    public static String KEY_SL_POPULAR_CITY_SELECTED = "Popular City Selected";
    public static String KEY_SL_USE_MY_CURRENT_LOCATION_CLICKED = "Use My Current Location";
    public static String KEY_SL_FILTER_APPLIED = "Filter Applied";
    public static String KEY_SL_DETAILS_VIEWED = "Details Viewed";
    public static String KEY_SL_CALL_CLICKED = "Call Clicked";
    public static String KEY_SL_EMAIL_CLICKED = "E-mail ID Clicked";
    public static String KEY_SL_WEBSITE_VIEWED = "Website Viewed";
    public static String KEY_SL_SHARED = "Shared";
    public static String KEY_SL_MAP_VIEWED = "Map Viewed";
    public static String KEY_SL_MAP_DIRECTION_VIEWED = "Direction Viewed";
    public static String KEY_SL_SERVICE_NAME = "Name";
    /**
     * "Id" is the same text as KEY_ID in the property area, and "Name" is a bare word, so these
     * service properties are not distinct from other keys that hold the same string.
     */
    public static String KEY_SL_SERVICE_ID = "Id";

    // pharmacy locator
    public static String KEY_PL_VIEWED = "Viewed";
    public static String KEY_PL_LOCATION_SELECTED = "Location Selected";
    public static String KEY_PL_MAP_VIEW_TOGGLED = "Map View Toggled";
    public static String KEY_PL_LIST_VIEW_TOGGLED = "List View Toggled";
    public static String KEY_PL_MAP_MARKER_CLICKED = "Map Marker Clicked";
    public static String KEY_PL_MAP_CURRENT_LOCATION_CLICKED = "Map Current Location Clicked";
    public static String KEY_PL_DETAILS_VIEWED = "Details Viewed";
    public static String KEY_PL_FILTER_APPLIED = "Filter Applied";
    public static String KEY_PL_HOURS_VIEWED = "Hours Viewed";
    public static String KEY_PL_CALL_CLICKED = "Call Clicked";
    public static String KEY_PL_SHARED = "Details Shared";
    public static String KEY_PL_DETAILS_MAP_CLICKED = "Details Map Clicked";
    public static String KEY_PL_MAP_DIRECTION_CLICKED = "Directions Clicked";
    /**
     * Location-type values, one of which describes how a location was chosen: typed by the user,
     * from the current location, from popular cities or from recent locations.
     */
    public static String KEY_PL_LOCATIONTYPE_USER_INPUT = "User Input";
    public static String KEY_PL_LOCATIONTYPE_CURRENT_LOCATION = "Current Location";
    public static String KEY_PL_LOCATIONTYPE_POPULAR_CITIES = "Popular Cities";
    public static String KEY_PL_LOCATIONTYPE_RECENT_LOCATION = "Recent Locations";

    // permission related
    public static String KEY_PERMISSION_INFO_VIEWED = "Permission Info Viewed";

    //second opinion
    public static final String KEY_SO_USER_DETAILS_NEXT_PRESSED = "SO User Details Attach Reports Clicked";
    public static final String KEY_SO_ORDER_ID = "Order Id";
    public static final String KEY_SO_USER_DETAILS_BACK_PRESSED = "SO User Details Back Clicked";
    /**
     * The value reads "Report Attachment Attach Clicked" even though the field name says NEXT. The
     * earlier user-details field likewise holds "SO User Details Attach Reports Clicked", so the
     * recorded text follows the values.
     */
    public static final String KEY_SO_REPORT_ATTACHMENT_NEXT_CLICKED = "Report Attachment Attach Clicked";
    public static final String KEY_SO_REPORT_ATTACHMENT_BACK_CLICKED = "Report Attachment Back Clicked";
    public static final String KEY_SO_REPORT_ATTACHMENT_PAGE_LOADED = "Report Attachment Page Loaded";
    public static final String KEY_SO_REVIEW_DETAILS_ADD_REPORTS_CLICKED = "SO Review Details Add Reports Clicked";
    public static final String KEY_SO_REVIEW_DETAILS_EDIT_CLICKED = "SO Review Details Edit Clicked";
    public static final String KEY_SO_REVIEW_DETAILS_BACK_CLICKED = "SO Review Details Back Clicked";
    public static final String KEY_SO_REVIEW_DETAILS_SUBMITTED = "SO Review Details Submitted";
    public static final String KEY_SO_MAIN_PAGE_LOADED = "SO Mainpage Loaded";
    public static final String KEY_SO_MAIN_PAGE_BACK_CLICKED = "SO Mainpage Back Clicked";
    public static final String KEY_SO_MAIN_PAGE_SEARCH_CLICKED = "SO Mainpage Search Clicked";
    /**
     * From here the order labels drop the "SO " prefix that most labels in this group carry, for
     * example "Track Order Clicked" and "All Orders Viewed".
     */
    public static final String KEY_SO_TRACK_ORDER_CLICK = "Track Order Clicked";
    public static final String KEY_SO_ALL_ORDERS_VIEWED = "All Orders Viewed";
    public static final String KEY_SO_ALL_ORDERS_BACK_CLICKED = "All Orders Back Clicked";
    public static final String KEY_SO_ALL_ORDER_CLICKED = "All Order Clicked";
    public static final String KEY_SO_ALL_ORDER_DETAIL_CLICKED = "Order Details Clicked";
    public static final String KEY_SO_ORDER_DETAIL_BACK_CLICK = "Order Details Back Clicked";
    public static final String KEY_SO_PARTNER_CLICKED = "Partner Strip Clicked";
    /**
     * Same text as KEY_ORDER_DETAILS_VIEWED, so this event and that one cannot be told apart by
     * their label.
     */
    public static final String KEY_SO_ORDER_DETAIL_VIEW = "Order Details Viewed";
    public static final String KEY_SO_REVIEW_DETAILS_PAGE_LOADED = "SO Review Details Page Loaded";
    public static final String KEY_SO_REVIEW_DETAILS_REPORT_DELETE_CLICKED = "SO Review Details Report Delete Clicked";
    public static final String KEY_SO_DETAILS_PAGE_LOADED = "SO User Details Loaded";
    public static final String KEY_SO_PARTNER_DETAILS_BACK = "SO Partner Details Back Clicked";
    public static final String KEY_SO_PARTNER_DETAILS_LOADED = "SO Partner Details Loaded";
    /**
     * Property names that sit alongside the event labels in this group: partner name, service
     * type, search text and specialty name.
     */
    public static final String KEY_SO_PARTNER_NAME = "Partner Name";
    public static final String KEY_SO_ABOUT_VIEWED = "SO Partner Details About Viewed";
    public static final String KEY_SO_DESCRIPTION_VIEWED = "SO Partner Details Description Viewed";
    public static final String KEY_SO_PRICING_VIEWED = "SO Partner Details Pricing Viewed";
    public static final String KEY_SO_TAT_VIEWED = "SO Partner Details Tat Viewed";
    public static final String KEY_SO_SPECIALITY_VIEWED = "SO Partner Details Specialties Viewed";
    public static final String KEY_SO_TANDC_VIEWED = "SO Partner Details T&C Viewed";
    public static final String KEY_SO_SERVICE_TYPE = "Service Type";
    public static final String KEY_SO_SPECIALTIES_CLICKED = "Specialties Clicked";
    public static final String KEY_SO_SEARCH_TEXT = "Search Text";
    public static final String KEY_SO_SPECIALTY_NAME = "Specialty Name";
    /**
     * "Order Placed" has no "SO " prefix and shares the unprefixed style of the order labels
     * above.
     */
    public static final String KEY_SO_ORDER_PLACED = "Order Placed";
}
